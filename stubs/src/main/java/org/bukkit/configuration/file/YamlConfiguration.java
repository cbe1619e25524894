// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if(file.exists()) {
			try(Reader reader = new FileReader(file)) {
				config.root = yaml().load(reader);
			}catch(IOException e) {
				// Throws here; Bukkit logs a read error instead.
				throw new RuntimeException(e);
			}
		}
		return config;
	}
}
