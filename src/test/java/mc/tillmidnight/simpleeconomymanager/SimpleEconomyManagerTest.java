/*
 * JUnit tests that start the plug-in afresh before each test, loading it from plugin.yml into a
 * temporary plugins folder, and join an op Admin and a non-op Bob. Each test drives the plug-in
 * only through server actions: dispatched commands, slot clicks, chat lines, kills and closes.
 * Results are checked through what players see, namely open inventory titles, item names and lore,
 * the last chat message and the action bar, together with Vault balances and the config.yml text
 * on disk. Helpers strip colour codes so that assertions compare plain text.
 */
package mc.tillmidnight.simpleeconomymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//the plug-in as the stand-in server loads it: /secon, its GUI, chat steps and kill rewards
public class SimpleEconomyManagerTest {

	/**
	 * A new empty folder for each test, so saveDefaultConfig always writes config.yml afresh and
	 * no test sees another's saved target or rewards.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	Server server;
	Player admin;
	Player bob;

	@Before
	public void start() throws ReflectiveOperationException {
		server = new Server();
		// Reads plugin.yml from the test class path and calls onEnable, so Main.instance() and eco
		// point at this test's plug-in once this returns.
		JavaPlugin.load(server, getClass().getClassLoader(), plugins.getRoot());
		// Admin is op and passes the permission check; Bob is not, which the refusal test relies
		// on.
		admin = server.join("Admin", true);
		bob = server.join("Bob", false);
	}

	String config() throws IOException {
		// Reads the file on disk, so it shows only what the plug-in has saved, not unsaved
		// getConfig changes.
		return new String(Files.readAllBytes(new File(plugins.getRoot(), "SimpleEconomyManager/config.yml").toPath()));
	}

	String title(Player p) {
		return ChatColor.stripColor(p.getOpenInventory().getTitle());
	}

	String last(CommandSender sender) {
		// Throws if the sender has received no message yet.
		return ChatColor.stripColor(sender.messages.get(sender.messages.size() - 1));
	}

	double balance(Player p) {
		return Main.instance().eco.getBalance(p);
	}

	ItemMeta item(Player p, int slot) {
		// slot is a 0-based index into the top inventory, the same numbering that click uses.
		return p.getOpenInventory().getTopInventory().getItem(slot).getItemMeta();
	}

	@Test
	public void startWritesConfigAndSeconOpensGui() throws IOException {
		// The whole text must match, so the bundled config.yml must hold exactly these three keys,
		// each at 0, in this order.
		assertEquals("animal: 0\nmonster: 0\nplayer: 0\n", config());
		server.dispatchCommand(admin, "secon");
		assertEquals("SimpleEconomy", title(admin));
		assertEquals("Add Money", ChatColor.stripColor(item(admin, 11).getDisplayName()));
		assertEquals("Close", ChatColor.stripColor(item(admin, 49).getDisplayName()));
	}

	@Test
	public void seconRefusesConsoleAndPlayersWithoutPermission() {
		// The console is not a Player, so it is refused before any permission check.
		server.dispatchCommand(server.console, "secon");
		assertEquals("This command is for players only!", last(server.console));
		server.dispatchCommand(bob, "secon");
		assertEquals("You dont have permissions!", last(bob));
		// The refusal must not open the GUI, so Bob's view stays null.
		assertNull(bob.getOpenInventory());
	}

	@Test
	public void seconWithPlayerSetsTargetOrRefuses() throws IOException {
		server.dispatchCommand(admin, "secon Nobody");
		assertEquals("This player isnt online or the name is incorrect!", last(admin));
		server.dispatchCommand(admin, "secon Bob Nobody");
		assertEquals("Too many arguments! Usage: /secon {player name}", last(admin));
		// Neither failed form opens the GUI.
		assertNull(admin.getOpenInventory());
		server.dispatchCommand(admin, "secon Bob");
		assertEquals("SimpleEconomy", title(admin));
		// A valid target is saved to disk at once under the key name.
		assertTrue(config().contains("name: Bob\n"));
	}

	@Test
	public void setPlayerListsOnlinePlayersAndSelectsOne() throws IOException {
		// Deposits by name before the GUI is built, so the head's lore shows the balance as a
		// double, 7.0.
		Main.instance().eco.depositPlayer("Bob", 7);
		server.dispatchCommand(admin, "secon");
		server.click(admin, 13);
		assertEquals("Select a Player", title(admin));
		ItemMeta head = item(admin, 1);
		// Compared without stripping, so the head's name must carry no colour codes.
		assertEquals("Bob", head.getDisplayName());
		assertEquals("Balance: 7.0", ChatColor.stripColor(head.getLore().get(1)));
		// Clicking a head selects that player and returns to the main GUI.
		server.click(admin, 1);
		assertEquals("SimpleEconomy", title(admin));
		assertTrue(config().contains("name: Bob\n"));
	}

	@Test
	public void addAndRemoveMoneyForTarget() {
		server.dispatchCommand(admin, "secon Bob");
		// Slot 11 starts an add-money step that waits for Admin's next chat line.
		server.click(admin, 11);
		// Another op's line must not complete Admin's step: Bob ends at 100, not 150.
		server.join("Mod", true).chat("50");
		// Cleared after Mod's broadcast line, so the final isEmpty check proves Admin's amount
		// lines were cancelled and never reached Bob.
		bob.messages.clear();
		admin.chat("100");
		assertEquals(100, balance(bob), 0);
		assertEquals("$100 has been added to your account!", ChatColor.stripColor(bob.actionBar));
		assertEquals("The money has been added!", last(admin));
		assertEquals("SimpleEconomy", title(admin));
		server.click(admin, 15);
		// A non-integer is rejected and moves no money, so the later removal of 30 leaves 100 - 30
		// = 70.
		admin.chat("ten");
		assertEquals("The amount must be a whole number!", last(admin));
		server.click(admin, 15);
		admin.chat("30");
		assertEquals(70, balance(bob), 0);
		assertEquals("$30 has been taken from your account!", ChatColor.stripColor(bob.actionBar));
		assertEquals("The money has been removed!", last(admin));
		assertTrue(bob.messages.isEmpty());
	}

	@Test
	public void setDropsStoresAndShowsRewards() throws IOException {
		server.dispatchCommand(admin, "secon");
		String[] keys = { "monster", "animal", "player" };
		// Slots 29, 31 and 33 set monster, animal and player to 5, 6 and 7. Each value is saved to
		// disk and shown in the third lore line of the same slot.
		for (int i = 0; i < keys.length; i++) {
			server.click(admin, 29 + 2 * i);
			admin.chat("" + (5 + i));
			assertEquals("The money has been set!", last(admin));
			assertTrue(config().contains(keys[i] + ": " + (5 + i) + "\n"));
			assertEquals("Current Reward: " + (5 + i), ChatColor.stripColor(item(admin, 29 + 2 * i).getLore().get(2)));
		}
	}

	@Test
	public void killsPayConfiguredRewardButNotZero() {
		// Set in memory only, so a paid reward shows the kill handling reads the live config, not
		// the file.
		Main.instance().getConfig().set("monster", 2);
		Main.instance().getConfig().set("player", 10);
		server.kill(bob, new Animals());
		// The animal reward is still the default 0, and a zero reward sends no action bar at all.
		assertNull(bob.actionBar);
		server.kill(bob, new Monster());
		assertEquals("$2 has been added to your account!", ChatColor.stripColor(bob.actionBar));
		server.kill(bob, admin);
		// 2 for the monster plus 10 for killing Admin gives 12; the animal added nothing.
		assertEquals(12, balance(bob), 0);
	}

	@Test
	public void closingClearsTargetAndPendingStep() throws IOException {
		server.dispatchCommand(admin, "secon Bob");
		// Slot 49 closes the view and clears the target, so the next Add Money click asks for a
		// player.
		server.click(admin, 49);
		assertNull(admin.getOpenInventory());
		server.dispatchCommand(admin, "secon");
		server.click(admin, 11);
		assertEquals("You need to type in a player by using /secon {PlayerName} or by clicking in the gui Set Player!", last(admin));
		server.dispatchCommand(admin, "secon Bob");
		// A close from outside the GUI also fires the close event and clears the target.
		admin.closeInventory();
		server.dispatchCommand(admin, "secon");
		server.click(admin, 11);
		assertEquals("You need to type in a player by using /secon {PlayerName} or by clicking in the gui Set Player!", last(admin));
		server.dispatchCommand(admin, "secon");
		// Slot 29 starts a monster-reward step. Reopening /secon and closing must end it, so
		// Admin's "5" reaches chat and monster stays 0 on disk.
		server.click(admin, 29);
		server.dispatchCommand(admin, "secon");
		admin.closeInventory();
		admin.chat("5");
		assertEquals("<Admin> 5", last(bob));
		assertTrue(config().contains("monster: 0\n"));
	}
}
