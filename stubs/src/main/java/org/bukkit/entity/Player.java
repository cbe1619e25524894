// Stand-in for Bukkit's Player; an op holds every permission.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	final String name;
	final PlayerInventory inventory = new PlayerInventory();
	Location location;
	boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	public PlayerInventory getInventory() { return inventory; }
	public Location getLocation() { return location; }
	public boolean hasPermission(String permission) { return op; }
	public void setOp(boolean op) { this.op = op; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public void teleport(Location location) { this.location = location; }
	/**
	 * Does nothing; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {}
}
