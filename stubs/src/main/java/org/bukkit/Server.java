// Stand-in for the Bukkit 1.12 API: a server in one thread, with Vault's bank registered,
// and the actions players take (join, click, kill) that a real server gets from clients.
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {

	/** Where what players see is printed, or null. */
	public PrintStream out;
	public final CommandSender console = new CommandSender("CONSOLE", true);
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();

	public Server() {
		Bukkit.server = this;
		// A real server has an Economy provider only when an economy plug-in registers one; this
		// stub always registers the in-memory Bank.
		servicesManager.register(Economy.class, new Economy.Bank());
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public Player getPlayer(String name) {
		Player exact = getPlayerExact(name);
		if (exact != null) return exact;
		// This takes the first prefix match in join order; Bukkit picks the match whose name
		// length is closest to the query.
		for (Player p : players.values())
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())) return p;
		return null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void log(String line) {
		if (out != null) out.println(ChatColor.stripColor(line));
	}

	public Player join(String name, boolean op) {
		Player player = new Player(name, op);
		players.put(name.toLowerCase(), player);
		return player;
	}

	public void click(Player player, int slot) {
		InventoryView view = player.getOpenInventory();
		pluginManager.callEvent(new InventoryClickEvent(view, slot, view.getTopInventory().getItem(slot), view.getTopInventory(), player));
	}

	public void kill(Player killer, LivingEntity victim) {
		victim.killer = killer;
		pluginManager.callEvent(new EntityDeathEvent(victim));
	}
}
