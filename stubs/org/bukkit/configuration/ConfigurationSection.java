// Bukkit API stand-in.
package org.bukkit.configuration;

import java.util.*;
import lombok.AllArgsConstructor;

@AllArgsConstructor
public class ConfigurationSection {
	Map<String, Object> map;

	Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	/**
	 * The deep flag is ignored and only top-level keys come back, whereas Bukkit with deep true
	 * also lists nested paths such as a.b.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }

	public boolean contains(String path) { return get(path) != null; }

	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }

	public String getString(String path) { return contains(path) ? get(path).toString() : null; }

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map ? new ConfigurationSection((Map<String, Object>) get(path)) : null; }
}
