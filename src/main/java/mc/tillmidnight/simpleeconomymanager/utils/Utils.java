/*
 * Helpers for building GUI items. chat turns &-codes into colour codes. createItemByte builds an
 * item from a numeric material id and data value, colours its name and each lore line, and puts it
 * in an inventory slot numbered from 1.
 */
package mc.tillmidnight.simpleeconomymanager.utils;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {

	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	/**
	 * Same as createItemByte with data value 0.
	 */
	public static void createItem(Inventory inv, int materialId, int amount, int invSlot, String displayName, String... loreString) {
		createItemByte(inv, materialId, 0, amount, invSlot, displayName, loreString);
	}

	//invSlot counts from 1
	public static void createItemByte(Inventory inv, int materialId, int byteId, int amount, int invSlot, String displayName, String... loreString) {
		ItemStack item = new ItemStack(Material.getMaterial(materialId), amount, (short) byteId);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(chat(displayName));
		ArrayList<String> lore = new ArrayList<>();
		for (String s : loreString) {
			lore.add(chat(s));
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
		// Converts the 1-based slot to the inventory's 0-based index, so invSlot 12 fills index
		// 11.
		inv.setItem(invSlot - 1, item);
	}
}
