/*
 * Formats plugin output: chat messages get a green tag and blue text, and console messages go to
 * the "Minecraft" logger with the same tag at the given level.
 */
package me.zalraro.classsigns;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Messages {
	public static void sendPlayer(Player player, String message) {
		player.sendMessage(ChatColor.GREEN + "[ClassSigns] " + ChatColor.BLUE + message);
	}
	
	public static void sendConsole(String message, Level level) {
		Logger.getLogger("Minecraft").log(level, "[ClassSigns] " + message);
	}
	
	public static void sendNoPerm(Player player) {
		sendPlayer(player, "You do not have the permission to do that!");
	}

	/**
	 * Only the setLocation subcommand is listed.
	 */
	public static void sendHelp(Player player) {
		sendPlayer(player, "Use this command to set the Location of a Class:");
		sendPlayer(player, "/ClassSign setLocation <class>");
		
	}
}
