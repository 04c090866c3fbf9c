// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>(), defaults = new HashMap<>();
	public FileConfiguration() {}
	public FileConfiguration(FileConfiguration from) { values.putAll(from.values); }
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	/**
	 * Returns the configuration itself, unlike Bukkit, which returns a separate options object.
	 */
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) { if(copy) defaults.forEach(values::putIfAbsent); }
	public Object get(String path) { return get(path, defaults.get(path)); }
	public Object get(String path, Object def) { return values.getOrDefault(path, def); }
	public void set(String path, Object value) { values.put(path, value); }
}
