// Stand-in for Bukkit's FileConfiguration: dotted paths into nested sections, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.introspector.BeanAccess;

public class FileConfiguration {
	Map<Object, Object> root = new LinkedHashMap<>();

	// Item stacks are saved with their class tag, which loading must then allow.
	static Yaml yaml() {
		LoaderOptions options = new LoaderOptions();
		options.setTagInspector(tag -> true);
		Yaml yaml = new Yaml(new Constructor(options));
		yaml.setBeanAccess(BeanAccess.FIELD);
		return yaml;
	}

	public Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	// Null removes the key; a missing section is made only to hold a value.
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<Object, Object> section = root;
		for(int i = 0; i < keys.length - 1 && section != null; i++) {
			section = (Map<Object, Object>) (value == null ? section.get(keys[i]) : section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>()));
		}
		if(value != null) {
			section.put(keys[keys.length - 1], value);
		} else if(section != null) {
			section.remove(keys[keys.length - 1]);
		}
	}

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public double getDouble(String path) { return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
	public String getString(String path) { return Objects.toString(get(path), null); }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try(Writer writer = new FileWriter(file)) {
			yaml().dump(root, writer);
		}
	}
}
