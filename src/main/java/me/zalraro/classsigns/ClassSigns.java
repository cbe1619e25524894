/*
 * Runs the plugin: it registers the two sign listeners on enable and handles the classsigns
 * command, whose subcommands edit a stored class through ClassManager.
 */
package me.zalraro.classsigns;

import java.util.logging.Level;

import me.zalraro.classsigns.listener.RightClickBlockListener;
import me.zalraro.classsigns.listener.SignChangeListener;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ClassSigns extends JavaPlugin{
	
	public void onDisable() {
		
	}
	
	public void onEnable() {
		registerEvents();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = sender instanceof Player ? (Player) sender : null;
		if(cmd.getName().equalsIgnoreCase("classsigns")) {
			// non-players fall through to the "must be a player" message
			if(player == null || player.hasPermission("cs.create")) {
				if(sender instanceof Player) {
					if(args.length >= 2 && args[0].equalsIgnoreCase("setLocation")) {
						ClassManager.setLocation(args[1], player.getLocation(), player);
						return true;
					} else if(args.length >= 3 && args[0].equalsIgnoreCase("setTP")) {
						boolean tp = true;
						if(args[2].equalsIgnoreCase("false")) {
							tp=false;
						}
						ClassManager.setTP(args[1], tp, player);
						return true;
					} else {
						Messages.sendHelp(player);
						// Returning false makes Bukkit also show the command's usage text.
						return false;
					}
				}
				else {
					Messages.sendConsole("You have to be a Player to use the command", Level.INFO);
					return false;
				}
			} else {
				// Players without cs.create get a message, and the method then returns true.
				Messages.sendNoPerm(player);
			}
		}
		// Commands with other names are not handled here but still report success.
		return true;
	}

	
	public void registerEvents() {
		PluginManager pm=getServer().getPluginManager();
		
		pm.registerEvents(new RightClickBlockListener(), this);
		pm.registerEvents(new SignChangeListener(), this);
	}
}
