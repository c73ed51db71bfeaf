// Stand-in for the Minecraft 1.11 server: a plug-in's config.yml, with defaults, read and written with SnakeYAML.
package org.bukkit.configuration;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Configuration extends ConfigurationSection {
	/**
	 * Unlike Bukkit, reads never fall back to these defaults; they reach values only when save
	 * copies them in.
	 */
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults = false;

	public Configuration() {
		super(new LinkedHashMap<>());
	}

	public void addDefault(String path, Object value) {
		set(defaults, path, value);
	}

	public Configuration options() {
		return this;
	}

	/**
	 * When on, saving writes every default that has no value of its own.
	 */
	public Configuration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void load(File file) throws IOException {
		values.clear();
		// A missing file leaves the config empty here, where Bukkit's load(File) throws
		// FileNotFoundException.
		if(file.exists()) {
			try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Object loaded = new Yaml().load(reader);
				if(loaded instanceof Map) {
					values.putAll(withTextKeys((Map<?, ?>) loaded));
				}
			}
		}
	}

	public void save(File file) throws IOException {
		if(copyDefaults) {
			merge(defaults, values);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(values).getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private static void set(Map<String, Object> map, String path, Object value) {
		int dot = path.indexOf('.');
		if(dot < 0) {
			map.put(path, value);
		} else {
			Object child = map.computeIfAbsent(path.substring(0, dot), key -> new LinkedHashMap<String, Object>());
			set((Map<String, Object>) child, path.substring(dot + 1), value);
		}
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> from, Map<String, Object> into) {
		for(Map.Entry<String, Object> entry : from.entrySet()) {
			Object own = into.get(entry.getKey());
			if(own == null) {
				into.put(entry.getKey(), entry.getValue());
			} else if(own instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) own);
			}
		}
	}

	private static Map<String, Object> withTextKeys(Map<?, ?> map) {
		Map<String, Object> copy = new LinkedHashMap<>();
		for(Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			copy.put(String.valueOf(entry.getKey()), value instanceof Map ? withTextKeys((Map<?, ?>) value) : value);
		}
		return copy;
	}
}
