// Stand-in for Bukkit's plug-in base class and its config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	// set by the server that loads the plug-in
	public FileConfiguration config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}

	public static class FileConfiguration {
		final File file;
		final Map<String, Object> defaults;
		final Map<String, Object> values = new LinkedHashMap<>();

		public FileConfiguration(File file, InputStream defaults) throws IOException {
			this.file = file;
			this.defaults = new Yaml().load(defaults);
			if (file.exists())
				values.putAll(new Yaml().load(Files.readString(file.toPath())));
		}

		public FileConfiguration options() {
			return this;
		}

		public void copyDefaults(boolean value) {
			if (value)
				defaults.forEach(values::putIfAbsent);
		}

		/**
		 * Flat keys only: no dotted sections or fall-back to defaults, unlike Bukkit.
		 */
		public Object get(String path) {
			return values.get(path);
		}

		/**
		 * Throws on a non-string value; Bukkit's returns its text.
		 */
		public String getString(String path) {
			return (String) get(path);
		}

		public void set(String path, Object value) {
			values.put(path, value);
		}

		void save() {
			file.getParentFile().mkdirs();
			try {
				Files.writeString(file.toPath(), new Yaml().dump(values));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
