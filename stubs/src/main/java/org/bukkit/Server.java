// Stand-in for the Minecraft server: loads a plug-in jar, then chats through it each
// "<player> <permission>[,<permission>...] <message>" line typed on standard input.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	public void load(File jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public String chat(String line) throws Exception {
		String[] part = line.split(" ", 3);
		List<String> permissions = part[1].equals("-") ? List.of() : Arrays.asList(part[1].split(","));
		Player player = new Player(part[0], permissions, new ArrayList<>());
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, part.length > 2 ? part[2] : "");
		pluginManager.callEvent(event);
		// Formats with the player's name, where a Bukkit server passes the display name, and a
		// cancelled line returns the player's sent messages.
		return event.isCancelled() ? String.join("\n", player.sent()) : String.format(event.getFormat(), player.name(), event.getMessage());
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) System.out.println(server.chat(line));
	}
}
