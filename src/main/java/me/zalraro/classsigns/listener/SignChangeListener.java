/*
 * Turns sign text into class signs. A player with cs.create who writes "new classSign" on the
 * first line creates a class named by the second line from their own inventory, and "true" on the
 * third line turns teleporting on. The sign header is then rewritten in colour.
 */
package me.zalraro.classsigns.listener;

import me.zalraro.classsigns.ClassManager;
import me.zalraro.classsigns.Messages;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChangeListener implements Listener {

	@EventHandler
	public void onSignChange(SignChangeEvent e) {
		Player player = e.getPlayer();
		
		String line0 = e.getLine(0);
		String line1 = e.getLine(1);
		String line2 = e.getLine(2);
		
		boolean useTP = false;
		
		if(player.hasPermission("cs.create")) {
			// Matching is case-insensitive, so "NEW CLASSSIGN" also works.
			if(line0.equalsIgnoreCase("new classSign")) {
				if(line2.equalsIgnoreCase("true")) {
					useTP = true;
					// The third line is blanked only when it held "true"; any other text stays on
					// the sign.
					e.setLine(2, "");
				}
				// The second line is passed unchanged as the class name, and ClassManager rejects
				// names that escape its folder.
				ClassManager.createClass(line1, player, useTP);
				
				
				
				e.setLine(0, ChatColor.GREEN + "ClassSigns");
				e.setLine(1, ChatColor.BLUE + line1);
				
					
			}else if (line0.equalsIgnoreCase("ClassSigns")) {
				e.setLine(0, ChatColor.GREEN + "ClassSigns");
				e.setLine(1, ChatColor.BLUE + line1);
			}
		}else if(line0.equalsIgnoreCase("new classSign") || line0.equalsIgnoreCase("ClassSigns")) {
			Messages.sendNoPerm(player);
		}
	}
}
