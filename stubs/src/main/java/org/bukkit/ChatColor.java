// Stand-in for Bukkit's ChatColor, as Minecraft's colour codes.
package org.bukkit;

public enum ChatColor {
	GREEN('a'), BLUE('9');

	final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }

	public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
}
