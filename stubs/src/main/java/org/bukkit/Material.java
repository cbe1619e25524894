// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	SIGN, BREAD, DIAMOND_SWORD, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS
}
