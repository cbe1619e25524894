/*
 * Runs the compiled plug-in end to end on org.bukkit.Server: each test starts a fresh server
 * through run, plays scripted player and console acts, and checks the captured console text or the
 * warrior class file on disk. Ops can make class signs and edit classes by command while others
 * are refused, and right-clicking a coloured sign replaces the clicker's inventory with the class
 * kit and can teleport them. The class file outlives each run, so it carries state between runs
 * and between tests.
 */
package me.zalraro.classsigns;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class ClassSignsTest {
	/**
	 * Relative to the working directory; the tests read the warrior class's saved settings from
	 * here.
	 */
	static final File WARRIOR = new File("plugins/ClassSigns/warrior");
	static final String PREFIX = ChatColor.GREEN + "[ClassSigns] " + ChatColor.BLUE;
	/**
	 * Ends in a newline because Player.sendMessage prints each message with println.
	 */
	static final String NO_PERM = PREFIX + "You do not have the permission to do that!\n";

	// Plays the acts on the stand-in server with the plug-in loaded by its plugin.yml; returns what was printed.
	static String run(String... acts) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Both the stream and the decoding at the end use UTF-8, so the non-ASCII colour codes
		// from ChatColor survive the trip through bytes.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// A new Server has no players, worlds or signs, so every run must make alice op again.
		Server server = new Server();
		// target/classes is the compiled main code, and Server reads plugin.yml from it.
		server.load(new File("target/classes").toURI().toURL());
		for(String act : acts) {
			server.act(act);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void signsAreColouredForOpsOnly() throws Exception {
		String out = run("alice op", "alice sign s new classSign|warrior|true|", "alice sign t new classSign|../x||",
				"alice sign u ClassSigns|warrior||", "bob sign v ClassSigns|warrior||");
		String sign = ChatColor.GREEN + "ClassSigns|" + ChatColor.BLUE + "warrior||\n";
		assertTrue(out.contains("[s] " + sign));
		assertTrue(out.contains("[alice] " + PREFIX + "Invalid class name '../x'"));
		// endsWith also fixes the order: op alice's plain "ClassSigns" sign is coloured as well,
		// while non-op bob is refused and his sign is printed just as typed.
		assertTrue(out.endsWith("[u] " + sign + "[bob] " + NO_PERM + "[v] ClassSigns|warrior||\n"));
	}

	@Test
	public void commandsEditTheClass() throws Exception {
		run("alice op", "alice set 2 BREAD", "alice sign s new classSign|warrior||", "alice at arena 1 2 3",
				"alice /classsigns setLocation warrior", "alice /classsigns setTP warrior yes");
		FileConfiguration fc = YamlConfiguration.loadConfiguration(WARRIOR);
		assertEquals("arena", fc.getString("TeleportLocation.World"));
		assertEquals(new ItemStack(Material.BREAD), fc.get("Inventory.2.Item"));
		// Only "setTP warrior yes" was given, so that word is stored as true.
		assertTrue(fc.getBoolean("UseTeleport"));
		// This is a fresh server, so only the saved file links it to the first run.
		run("alice op", "alice /classsigns setTP warrior FALSE");
		assertFalse(YamlConfiguration.loadConfiguration(WARRIOR).getBoolean("UseTeleport"));
	}

	@Test
	public void commandWithoutArgumentsShowsHelpAndUsage() throws Exception {
		// The usage from plugin.yml with <command> replaced by the typed alias classsign; Server
		// prints it when onCommand returns false.
		String usage = "/classsign setLocation <class> | /classsign setTP <class> <true|false>\n";
		String out = run("alice op", "alice /classsign", "/classsign", "bob /classsigns setTP warrior true");
		// With no arguments an op gets a help line, then the usage, since onCommand returned
		// false.
		assertTrue(out.contains("[alice] " + PREFIX + "/ClassSign setLocation <class>\n[alice] " + usage));
		// The console's refusal carries no colour codes and is also followed by the usage.
		assertTrue(out.contains("[console] [ClassSigns] You have to be a Player to use the command\n[console] " + usage));
		// Non-op bob gets only the refusal; endsWith shows that no usage follows, so onCommand
		// returned true.
		assertTrue(out.endsWith("[bob] " + NO_PERM));
	}

	@Test
	public void rightClickingAClassSignGivesTheClass() throws Exception {
		// bob clicks s first with teleport on, then after setTP false, then carol's non-op sign t,
		// then the sign m for mage.
		String out = run("alice op", "alice set 0 DIAMOND_SWORD", "alice set 1 SIGN", "alice set 2 BREAD", "alice set 39 IRON_HELMET",
				"alice at arena 1 2 3", "alice sign s new classSign|warrior|true|", "bob set 5 BREAD", "bob click s", "bob inv",
				"bob at world 4 5 6", "alice /classsigns setTP warrior false", "bob click s", "bob inv",
				"bob set 5 BREAD", "carol sign t ClassSigns|warrior||", "bob click t",
				"alice sign m ClassSigns|mage||", "bob click m", "bob inv");
		// The slot 1 sign is not part of the kit, and bob's own slot 5 bread is gone after each
		// class change.
		String kit = "0 DIAMOND_SWORD\n2 BREAD\n";
		assertTrue(out.contains(kit + "39 IRON_HELMET\narena 1.0 2.0 3.0\n"));
		assertTrue(out.contains(kit + "39 IRON_HELMET\nworld 4.0 5.0 6.0\n"));
		// Neither click on t nor click on m changed bob: his slot 5 bread is still there and he
		// stays where he stood.
		assertTrue(out.endsWith(kit + "5 BREAD\n39 IRON_HELMET\nworld 4.0 5.0 6.0\n"));
	}
}
