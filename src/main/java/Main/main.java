package Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry class that also serves as its own chat listener, so the same instance owns the
 * config every handler reads.
 */
public class main extends JavaPlugin implements Listener{
	
	@Override
	public void onEnable() {
		
		PluginManager pm = getServer().getPluginManager();
		
		// Registering this instance is what makes the annotated handlers below receive chat
		// events.
		pm.registerEvents(this, this);
		
		getConfig().options().copyDefaults(true);
		// saveDefaultConfig writes the bundled config.yml to the plugin folder only when no file
		// exists there yet, so an edited config is not overwritten on restart.
		saveDefaultConfig();
		
		System.out.println("Join+ :)");
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void RegularPlayerChat(final AsyncPlayerChatEvent e) {
		// Each value is read fresh from config on every chat message, so config changes apply once
		// the config is reloaded. The %>>% token is swapped first, then & codes are translated:
		// for example "&7%>>%" becomes "&7»" and then the gray color code followed by ». All four
		// keys must resolve to strings for the format to be built.
		String messagecolor = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Regular-Message-Color").replaceAll("%>>%", "»"));
		String color = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Regular-Player-Name-Color").replaceAll("%>>%", "»"));
		String suffix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Regular-Suffix-Player-Name").replaceAll("%>>%", "»"));
		String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Regular-Prefix-Player-Name").replaceAll("%>>%", "»"));
		// The handlers run from the lowest rank up, so the highest rank held runs last.
		// The whole format is replaced, not added to, so when a player holds several rank
		// permissions, whichever handler runs last decides. Config text enters the format as-is,
		// so a lone % in it would be read as a format specifier. %1$s is the display name and %2$s
		// the message.
		e.setFormat(prefix + " " + color + "%1$s" + suffix + " " + messagecolor + "%2$s");
	}
	
	/**
	 * Runs second, after the regular format is set. If the player lacks messages.donator, nothing
	 * changes and the regular format stays.
	 */
	@EventHandler(priority = EventPriority.LOW)
	public void DonatorPlayerChat(final AsyncPlayerChatEvent e) {
        final Player player = e.getPlayer();
        if (player.hasPermission("messages.donator")) {
		String messagecolor = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Donator-Message-Color").replaceAll("%>>%", "»"));
		String color = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Donator-Player-Name-Color").replaceAll("%>>%", "»"));
		String suffix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Donator-Suffix-Player-Name").replaceAll("%>>%", "»"));
		String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Donator-Prefix-Player-Name").replaceAll("%>>%", "»"));
        e.setFormat(prefix + " " + color + "%1$s" + suffix + " " + messagecolor + "%2$s");
        }
	}

	/**
	 * With no priority given this runs at NORMAL, between the donator (LOW) and admin (HIGH)
	 * handlers.
	 */
	@EventHandler
	public void ModeratorPlayerChat(final AsyncPlayerChatEvent e) {
        final Player player = e.getPlayer();
        if (player.hasPermission("messages.moderator")) {
		String messagecolor = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Moderator-Message-Color").replaceAll("%>>%", "»"));
		String color = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Moderator-Player-Name-Color").replaceAll("%>>%", "»"));
		String suffix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Moderator-Suffix-Player-Name").replaceAll("%>>%", "»"));
		String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Moderator-Prefix-Player-Name").replaceAll("%>>%", "»"));
        e.setFormat(prefix + " " + color + "%1$s" + suffix + " " + messagecolor + "%2$s");
        } else return;
	}
	
	/**
	 * Runs after the moderator handler, so an admin who also holds messages.moderator ends up with
	 * the admin format.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void AdminPlayerChat(final AsyncPlayerChatEvent e) {
        final Player player = e.getPlayer();
        if (player.hasPermission("messages.admin")) {
		String messagecolor = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Admin-Message-Color").replaceAll("%>>%", "»"));
		String color = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Admin-Player-Name-Color").replaceAll("%>>%", "»"));
		String suffix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Admin-Suffix-Player-Name").replaceAll("%>>%", "»"));
		String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Admin-Prefix-Player-Name").replaceAll("%>>%", "»"));
        e.setFormat(prefix + " " + color + "%1$s" + suffix + " " + messagecolor + "%2$s");
        } else return;
	}
	
	/**
	 * Runs last of the rank handlers, so messages.owner wins over every other rank permission the
	 * player holds.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void OwnerPlayerChat(final AsyncPlayerChatEvent e) {
        final Player player = e.getPlayer();
        if (player.hasPermission("messages.owner")) {
		String messagecolor = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Owner-Message-Color").replaceAll("%>>%", "»"));
		String color = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Owner-Player-Name-Color").replaceAll("%>>%", "»"));
		String suffix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Owner-Suffix-Player-Name").replaceAll("%>>%", "»"));
		String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Owner-Prefix-Player-Name").replaceAll("%>>%", "»"));
        e.setFormat(prefix + " " + color + "%1$s" + suffix + " " + messagecolor + "%2$s");
        } else return;
	}
	
	/**
	 * Cancelling here does not stop the rank handlers, because none of them sets ignoreCancelled.
	 * They may still set a format, but a cancelled event is not broadcast.
	 */
	@EventHandler
	public void NoChat(final AsyncPlayerChatEvent e){
		// getBoolean gives false when No-Chat is absent, so chat stays open by default.
		boolean cancel = getConfig().getBoolean("No-Chat");
		if(cancel == true){
			Player p = e.getPlayer();
			// Players with messages.off.bypass fall through the empty branch and keep chatting
			// while chat is off.
			if(p.hasPermission("messages.off.bypass")){}else{
			e.setCancelled(true);
			// The notice goes only to the sender. Unlike the format strings, it gets no %>>%
			// substitution, only & color translation.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Message-On-Chat")));
	    }
	}
  }
}
