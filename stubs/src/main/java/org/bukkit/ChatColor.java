// Stand-in for the Minecraft server's API: turns & style colour codes into the § codes chat shows.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
