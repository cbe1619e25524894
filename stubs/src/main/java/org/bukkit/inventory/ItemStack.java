// Stand-in for Bukkit's ItemStack, saved by its fields.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	Material type;
	int amount = 1;

	ItemStack() {}

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }

	public boolean equals(Object o) {
		return o instanceof ItemStack && ((ItemStack) o).type == type && ((ItemStack) o).amount == amount;
	}
}
