/*
 * Saves a player's inventory, armour, teleport flag and location as a YAML file per class name
 * under plugins/ClassSigns, and later restores them onto a player. Each method resolves the name
 * through classFile first and stops if it returns null. createClass writes the full snapshot, and
 * setLocation and setTP rewrite only their own keys. changeClass reads the same keys back:
 * UseTeleport, TeleportLocation.X/Y/Z/Pitch/Yaw/World, Inventory.<slot>.Item and
 * Inventory.Helmet/Chestplate/Leggings/Boots.
 */
package me.zalraro.classsigns;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClassManager {

	/**
	 * The name is used as a file name with no extension added, relative to the working directory.
	 * Comparing canonical paths accepts "warrior" (plugins/ClassSigns/warrior) but returns null
	 * for "../config.yml", which resolves outside the folder. The appended separator stops a
	 * sibling such as plugins/ClassSignsX from passing the prefix test, and an IOException also
	 * yields null.
	 */
	private static File classFile(String name) {
		File base = new File("plugins/ClassSigns");
		File file = new File(base, name);
		try {
			String basePath = base.getCanonicalPath();
			if(!file.getCanonicalPath().startsWith(basePath + File.separator)) {
				return null;
			}
		}catch(IOException e) {
			return null;
		}
		return file;
	}

	/**
	 * Replaces the player's whole inventory and armour with what createClass stored. Does nothing
	 * if the name is rejected or has no class file. Clearing first means any slot with no stored
	 * item ends up empty.
	 */
	public static void changeClass(Player player, String Class) {
		File file = classFile(Class);
		if(file == null || !file.exists()) {
			return;
		}
		FileConfiguration fc = YamlConfiguration.loadConfiguration(file);
		
		
		player.getInventory().clear();
		player.getInventory().setHelmet(null);
		player.getInventory().setChestplate(null);
		player.getInventory().setLeggings(null);
		player.getInventory().setBoots(null);
		
		
		// The location is built whether or not teleporting is on, but it is only used at the end,
		// after the inventory has been restored.
		boolean useTP = fc.getBoolean("UseTeleport");
		
		double x = fc.getDouble("TeleportLocation.X");
		double y = fc.getDouble("TeleportLocation.Y");
		double z = fc.getDouble("TeleportLocation.Z");
		// createClass stores pitch and yaw widened to double, so they are narrowed back to float
		// here.
		float pitch = (float) fc.getDouble("TeleportLocation.Pitch");
		float yaw = (float) fc.getDouble("TeleportLocation.Yaw");
		String worldname = fc.getString("TeleportLocation.World");
		World world = Bukkit.getWorld(worldname);
		
		Location location = new Location(world, x, y, z);
		location.setPitch(pitch);
		location.setYaw(yaw);
		
		// Slots 0 to 35 match the range createClass saves; armour is restored separately. A slot
		// with no stored key gets null from get, so it stays empty after the clear above.
		for(int i = 0; i <= 35; i++) {
			try {
				ItemStack item = (ItemStack) fc.get("Inventory." + i + ".Item");
				player.getInventory().setItem(i, item);
				
			}catch(NullPointerException e) {
				continue;
			}
		}
		
		player.getInventory().setHelmet((ItemStack) fc.get("Inventory.Helmet"));
		player.getInventory().setChestplate((ItemStack) fc.get("Inventory.Chestplate"));
		player.getInventory().setLeggings((ItemStack) fc.get("Inventory.Leggings"));
		player.getInventory().setBoots((ItemStack) fc.get("Inventory.Boots"));
		
		// Sends the changed inventory to the client.
		player.updateInventory();
		
		if(useTP) {
			player.teleport(location);
		}
		
	}
	
	/**
	 * Any existing file of the same name is loaded first, so its keys are overwritten but keys not
	 * written here survive.
	 */
	public static void createClass(String name, Player player, boolean useTP) {
		File file = classFile(name);
		if(file == null) {
			Messages.sendPlayer(player, "Invalid class name '" + name + "'");
			return;
		}
		FileConfiguration fc = YamlConfiguration.loadConfiguration(file);
		
		// Every sign stack is taken out of the player's inventory before the snapshot, so signs
		// are not stored, and they are not given back.
		player.getInventory().remove(Material.SIGN);
		
		fc.set("#Do not change anything here if you don't know how it works", "");
		fc.set("#Use the ingame commands instead", "");
		fc.set("---------------------------------------------", "");
		
		fc.set("CreatedBy", player.getName());
		
		fc.set("UseTeleport", useTP);
		
		
		Location loc = player.getLocation();
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		// Pitch and yaw are floats widened to double for storage.
		double pitch = loc.getPitch();
		double yaw = loc.getYaw();
		String world = loc.getWorld().getName();
		
		fc.set("TeleportLocation.X", x);
		fc.set("TeleportLocation.Y", y);
		fc.set("TeleportLocation.Z", z);
		fc.set("TeleportLocation.Pitch", pitch);
		fc.set("TeleportLocation.Yaw", yaw);
		fc.set("TeleportLocation.World", world);
		
		for(int i = 0; i <= 35; i++) {
			ItemStack item = player.getInventory().getItem(i);
			try {
				fc.set("Inventory." + i + ".Item", item);
			}catch(NullPointerException e) {
				continue;
			}
		}
		ItemStack helmet = player.getInventory().getHelmet();
		ItemStack chestplate = player.getInventory().getChestplate();
		ItemStack leggings = player.getInventory().getLeggings();
		ItemStack boots = player.getInventory().getBoots();
		
		fc.set("Inventory.Helmet", helmet);
		fc.set("Inventory.Chestplate", chestplate);
		fc.set("Inventory.Leggings", leggings);
		fc.set("Inventory.Boots", boots);
		
		// If saving fails, the player and the console get the same error and no success message is
		// sent.
		try {
			fc.save(file);
			Messages.sendConsole("Created the new Class '" + name + "'", Level.INFO);
			Messages.sendPlayer(player, "Created the new Class '" + name + "'");
		}catch(IOException e) {
			Messages.sendConsole("An error occured while saving the class file", Level.INFO);
			Messages.sendPlayer(player, "An error occured while saving the class file");
		}
		
		
	}

	/**
	 * Only the TeleportLocation keys change. The rest of the file is loaded and written back
	 * unchanged, and if no file exists yet, saving creates one holding just these keys.
	 */
	public static void setLocation(String Class, Location loc, Player player) {
		File file = classFile(Class);
		if(file == null) {
			Messages.sendPlayer(player, "Invalid class name '" + Class + "'");
			return;
		}
		FileConfiguration fc = YamlConfiguration.loadConfiguration(file);
		
		
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		double pitch = loc.getPitch();
		double yaw = loc.getYaw();
		String world = loc.getWorld().getName();
		
		fc.set("TeleportLocation.X", x);
		fc.set("TeleportLocation.Y", y);
		fc.set("TeleportLocation.Z", z);
		fc.set("TeleportLocation.Pitch", pitch);
		fc.set("TeleportLocation.Yaw", yaw);
		fc.set("TeleportLocation.World", world);
		
		try {
			fc.save(file);
			Messages.sendPlayer(player, "Set the Location of the class " + Class);
		} catch (IOException e) {
			Messages.sendPlayer(player, "An error occurred while saving the file!");
			e.printStackTrace();
		}
	}

	/**
	 * Rewrites only UseTeleport, keeping the file's other keys.
	 */
	public static void setTP(String Class, boolean tp, Player player) {
		File file  = classFile(Class);
		if(file == null) {
			Messages.sendPlayer(player, "Invalid class name '" + Class + "'");
			return;
		}
		FileConfiguration fc = YamlConfiguration.loadConfiguration(file);
		
		fc.set("UseTeleport", tp);
		
		try {
			fc.save(file);
			Messages.sendPlayer(player, "Set Teleport of the class " + Class + " to " + tp);
		} catch (IOException e) {
			Messages.sendPlayer(player, "An error occurred while saving the file!");
			e.printStackTrace();
		}
	}

}
