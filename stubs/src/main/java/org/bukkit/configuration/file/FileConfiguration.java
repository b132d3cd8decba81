// Stand-in for the Minecraft server's API: a plug-in's config.yml, over the bundled one's values as defaults.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	// Copying defaults in matters only to a save, which nothing here makes.
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) {}
	public String getString(String path) { return Objects.toString(values.get(path), null); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
}
