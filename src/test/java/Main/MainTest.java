/*
 * Loads the built plug-in from target/classes with a fresh temporary plugins folder, then checks
 * that enabling writes the bundled config.yml, that each permission gets its chat format, and that
 * No-Chat blocks chat except for the bypass permission.
 */
package Main;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final Server server = new Server();

	private void start() throws Exception {
		// The plug-in's data folder takes its name from plugin.yml, which these paths expect to be
		// Messages.
		server.load(new File("target/classes"), plugins.getRoot());
	}

	@Test
	public void enablingWritesTheBundledConfig() throws Exception {
		start();
		assertEquals(Files.readString(Path.of("target/classes/config.yml")), Files.readString(plugins.getRoot().toPath().resolve("Messages/config.yml")));
	}

	@Test
	public void eachRankChatsInItsFormat() throws Exception {
		start();
		assertEquals("§7[Player] §7Steve §8» §7hello", server.chat("Steve - hello"));
		assertEquals("§a[Donator] §aAlex §8» §fhi", server.chat("Alex messages.donator hi"));
		assertEquals("§9[Moderator] §9Alex §8» §bhi", server.chat("Alex messages.moderator hi"));
		assertEquals("§c[Admin] §cAlex §8» §ehi", server.chat("Alex messages.admin hi"));
		assertEquals("§4§l[Owner] §4Alex §8» §6hi", server.chat("Alex messages.owner hi"));
		// Holding several permissions, in any order, is expected to give the owner format.
		assertEquals("§4§l[Owner] §4Alex §8» §6hi", server.chat("Alex messages.owner,messages.donator,messages.admin hi"));
	}

	@Test
	public void noChatLocksChatButForTheBypass() throws Exception {
		// Written before start, so only this file's values, overlaid on the bundled defaults,
		// decide whether chat is off.
		Files.writeString(plugins.newFolder("Messages").toPath().resolve("config.yml"), "No-Chat: true\n");
		start();
		// A cancelled line comes back as what the player was sent.
		assertEquals("§cChat is turned off.", server.chat("Steve - hello"));
		assertEquals("§7[Player] §7Alex §8» §7hi", server.chat("Alex messages.off.bypass hi"));
	}
}
