// Stand-in for ActionBarAPI: the text goes on the stand-in player's action bar.
package com.connorlinfoot.actionbarapi;

import org.bukkit.entity.Player;

public class ActionBarAPI {

	public static void sendActionBar(Player player, String message) {
		player.actionBar = message;
		player.getServer().log(player.getName() + " action bar: " + message);
	}
}
