// Stand-in for the Bukkit 1.12 API: a player clicked a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final InventoryView view;
	private final int slot;
	private final ItemStack currentItem;
	private final Inventory inventory;
	private final Player whoClicked;

	public InventoryClickEvent(InventoryView view, int slot, ItemStack currentItem, Inventory inventory, Player whoClicked) {
		this.view = view;
		this.slot = slot;
		this.currentItem = currentItem;
		this.inventory = inventory;
		this.whoClicked = whoClicked;
	}

	public InventoryView getView() {
		return view;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Returns Player here; Bukkit's getWhoClicked returns HumanEntity, which handlers must cast.
	 */
	public Player getWhoClicked() {
		return whoClicked;
	}
}
