// Stand-in for the Bukkit 1.12 API: an online player; it shows what opens on its screen and keeps its action bar.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Player extends LivingEntity {

	public String actionBar;
	private InventoryView view;

	public Player(String name, boolean op) {
		super(name, op);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Null when nothing is open; Bukkit instead returns the player's own inventory view.
	 */
	public InventoryView getOpenInventory() {
		return view;
	}

	public void closeInventory() {
		if (view == null) return;
		InventoryView closed = view;
		view = null;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		view = new InventoryView(inventory);
		getServer().log(getName() + " sees " + inventory.getTitle());
		ItemStack[] items = inventory.getContents();
		for (int slot = 0; slot < items.length; slot++) {
			ItemMeta meta = items[slot] == null ? null : items[slot].getItemMeta();
			if (meta != null && !ChatColor.stripColor(meta.getDisplayName()).trim().isEmpty())
				getServer().log("  " + slot + " " + meta.getDisplayName() + " " + meta.getLore());
		}
	}

	public void chat(String message) {
		PlayerChatEvent event = new PlayerChatEvent(this, message);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled())
			for (Player player : getServer().getOnlinePlayers()) player.sendMessage("<" + getName() + "> " + message);
	}
}
