// Stand-in for the Minecraft server's API: a player, the permissions it holds and what it was sent.
package org.bukkit.entity;

import java.util.List;

public record Player(String name, List<String> permissions, List<String> sent) {
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		sent.add(message);
	}
}
