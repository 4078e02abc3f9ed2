// Stand-in for Vault's Economy interface (the members the plug-in calls), and, as Bank,
// for an economy plug-in behind it: balances kept by player name, in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public interface Economy {

	double getBalance(Player player);

	/**
	 * Returns void here; Vault's returns an EconomyResponse.
	 */
	void depositPlayer(String playerName, double amount);

	void depositPlayer(Player player, double amount);

	void withdrawPlayer(String playerName, double amount);

	class Bank implements Economy {

		private final Map<String, Double> balances = new HashMap<>();

		public double getBalance(Player player) {
			return balances.getOrDefault(player.getName().toLowerCase(), 0.0);
		}

		public void depositPlayer(String playerName, double amount) {
			balances.merge(playerName.toLowerCase(), amount, Double::sum);
		}

		public void depositPlayer(Player player, double amount) {
			depositPlayer(player.getName(), amount);
		}

		public void withdrawPlayer(String playerName, double amount) {
			depositPlayer(playerName, -amount);
		}
	}
}
