// Stand-in for Bukkit's PlayerInventory: 36-39 hold the armour.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
	final ItemStack[] items = new ItemStack[40];

	public void clear() { Arrays.fill(items, null); }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack getHelmet() { return items[39]; }
	public ItemStack getChestplate() { return items[38]; }
	public ItemStack getLeggings() { return items[37]; }
	public ItemStack getBoots() { return items[36]; }
	public void setHelmet(ItemStack item) { items[39] = item; }
	public void setChestplate(ItemStack item) { items[38] = item; }
	public void setLeggings(ItemStack item) { items[37] = item; }
	public void setBoots(ItemStack item) { items[36] = item; }

	public void remove(Material type) { for(int i = 0; i < 36; i++) if(items[i] != null && items[i].type == type) items[i] = null; }
}
