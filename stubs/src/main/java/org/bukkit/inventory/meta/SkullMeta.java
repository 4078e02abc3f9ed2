// Stand-in for the Bukkit 1.12 API: a head's meta, with the player whose head it is.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {

	private Player owner;

	public void setOwningPlayer(Player owner) {
		this.owner = owner;
	}
}
