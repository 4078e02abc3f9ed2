package mc.tillmidnight.simpleeconomymanager;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//the jobs of ../shared/jobs.md, with the plug-in loaded by the stand-in server
public class JobsTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	Server server;
	Player admin;
	Player bob;

	@Before
	public void start() throws ReflectiveOperationException {
		server = new Server();
		JavaPlugin.load(server, getClass().getClassLoader(), plugins.getRoot());
		admin = server.join("Admin", true);
		bob = server.join("Bob", false);
	}

	String config() throws IOException {
		return new String(Files.readAllBytes(new File(plugins.getRoot(), "SimpleEconomyManager/config.yml").toPath()));
	}

	String title(Player p) {
		return ChatColor.stripColor(p.getOpenInventory().getTitle());
	}

	ItemMeta item(Player p, int slot) {
		return p.getOpenInventory().getTopInventory().getItem(slot).getItemMeta();
	}

	@Test
	public void startWritesConfigAndSeconOpensGui() throws IOException {
		assertEquals("animal: 0\nmonster: 0\nplayer: 0\n", config());
		server.dispatchCommand(admin, "secon");
		assertEquals("SimpleEconomy", title(admin));
		assertEquals("Add Money", ChatColor.stripColor(item(admin, 11).getDisplayName()));
		assertEquals("Close", ChatColor.stripColor(item(admin, 49).getDisplayName()));
	}
}
