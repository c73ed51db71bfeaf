// Stand-in for the Minecraft 1.11 server: a section of a configuration, read by dotted paths.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> values;

	ConfigurationSection(Map<String, Object> values) {
		this.values = values;
	}

	/**
	 * The keys of this section, in file order.
	 */
	public Set<String> getKeys(boolean deep) {
		// The deep flag is ignored, where Bukkit lists nested dotted paths when it is true.
		return values.keySet();
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object value = values;
		for(String key : path.split("\\.")) {
			if(!(value instanceof Map)) {
				return null;
			}
			value = ((Map<String, Object>) value).get(key);
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}
}
