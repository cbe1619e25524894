// Stand-in for a Minecraft server: loads plugins/*.jar, then plays the README's acts from standard input.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.logging.*;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	static final CommandSender console = message -> System.out.println("[console] " + message);
	// The console shows the shared "Minecraft" logger; held here so that it is not collected.
	static final Logger log = Logger.getLogger("Minecraft");
	static {
		log.setUseParentHandlers(false);
		log.addHandler(new Handler() {
			public void publish(LogRecord record) { console.sendMessage(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
	}

	final PluginManager pluginManager = new PluginManager();
	final Map<String, World> worlds = new HashMap<>();
	final Map<String, Player> players = new HashMap<>();
	final Map<String, Block> blocks = new HashMap<>();
	// Each command name and alias to {plug-in, command, usage}.
	final Map<String, Object[]> commands = new HashMap<>();

	public Server() { Bukkit.server = this; }

	public PluginManager getPluginManager() { return pluginManager; }

	public World getWorld(String name) { return worlds.get(name); }

	@SuppressWarnings("unchecked")
	public void load(URL url) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {url}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		// The plug-in is built and enabled straight away; unlike Bukkit, no onLoad call, data
		// folder or description is set up first.
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, declared) -> {
			Object[] command = {plugin, new Command(name), declared.get("usage")};
			commands.put(name, command);
			for(String alias : (List<String>) declared.getOrDefault("aliases", Collections.emptyList())) {
				commands.put(alias, command);
			}
		});
		plugin.onEnable();
	}

	// A command that returns false gets its usage line, with <command> replaced by the label typed.
	void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Object[] command = commands.get(words[0].toLowerCase());
		// Unlike Bukkit, a permission declared for the command in plugin.yml is not checked before
		// onCommand runs.
		if(command != null && !((JavaPlugin) command[0]).onCommand(sender, (Command) command[1], words[0], Arrays.copyOfRange(words, 1, words.length)) && command[2] != null) {
			sender.sendMessage(((String) command[2]).replace("<command>", words[0]));
		}
	}

	public void act(String line) throws Exception {
		String[] words = line.split(" ");
		if(line.startsWith("/")) {
			dispatch(console, line.substring(1));
			return;
		}
		Player player = players.computeIfAbsent(words[0], name -> new Player(name, new Location(worlds.computeIfAbsent("world", World::new), 0, 64, 0)));
		if(words[1].startsWith("/")) {
			dispatch(player, line.substring(line.indexOf('/') + 1));
		} else if(words[1].equals("op")) {
			player.setOp(true);
		} else if(words[1].equals("at")) {
			player.teleport(new Location(worlds.computeIfAbsent(words[2], World::new), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
		} else if(words[1].equals("set")) {
			player.getInventory().setItem(Integer.parseInt(words[2]), words.length > 3 ? new ItemStack(Material.valueOf(words[3])) : null);
		} else if(words[1].equals("sign")) {
			// Splitting with -1 keeps trailing empty lines, and because the listeners edit this
			// same array, the stored Sign shows their changes.
			String[] lines = line.split(" ", 4)[3].split("\\|", -1);
			pluginManager.callEvent(new SignChangeEvent(player, lines));
			blocks.put(words[2], new Block(new Sign(lines)));
			System.out.println("[" + words[2] + "] " + String.join("|", lines));
		} else if(words[1].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, blocks.get(words[2])));
		} else if(words[1].equals("inv")) {
			for(int slot = 0; slot < 40; slot++) {
				if(player.getInventory().getItem(slot) != null) {
					System.out.println(slot + " " + player.getInventory().getItem(slot).getType());
				}
			}
			Location at = player.getLocation();
			System.out.println(at.getWorld().getName() + " " + at.getX() + " " + at.getY() + " " + at.getZ());
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for(File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
			server.load(jar.toURI().toURL());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			server.act(line);
		}
	}
}
