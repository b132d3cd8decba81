// Stand-in for the Minecraft server's API: a plug-in's base class, with its server and its config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private Server server;
	private File config;
	private FileConfiguration loaded;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.config = new File(dataFolder, "config.yml");
	}

	public void onEnable() {}

	public Server getServer() { return server; }

	public FileConfiguration getConfig() {
		if (loaded == null) try {
			Map<String, Object> values = new HashMap<>(new Yaml().<Map<String, Object>>load(bundled()));
			// Overlays only top-level keys, so a nested section in the file hides all bundled
			// children, unlike Bukkit's per-path defaults.
			if (config.exists()) values.putAll(new Yaml().load(Files.readString(config.toPath())));
			loaded = new FileConfiguration(values);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return loaded;
	}

	public void saveDefaultConfig() {
		config.getParentFile().mkdirs();
		try {
			if (!config.exists()) Files.copy(bundled(), config.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private InputStream bundled() {
		return getClass().getClassLoader().getResourceAsStream("config.yml");
	}
}
