/*
 * Reacts when a player right-clicks a block whose state is a sign, and passes a class sign's class
 * name to ClassManager.changeClass so that the clicking player takes that class.
 */
package me.zalraro.classsigns.listener;

import me.zalraro.classsigns.ClassManager;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class RightClickBlockListener implements Listener {

	@EventHandler
	public void onRightClickBlock(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
			Sign sign = (Sign) e.getClickedBlock().getState();
			
			// Only a sign that SignChangeListener coloured is a class sign; line 1 names the class.
			if(sign.getLine(0).equals(ChatColor.GREEN + "ClassSigns")) {
				ClassManager.changeClass(e.getPlayer(), ChatColor.stripColor(sign.getLine(1)));
			}
		}
	}
}
