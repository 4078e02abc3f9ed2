/*
 * Plug-in entry point: onEnable keeps the instance for static access and writes the default config
 * if none exists. It then fetches Vault's Economy into eco, builds the GUI, and registers the
 * command and listeners.
 */
package mc.tillmidnight.simpleeconomymanager;

import mc.tillmidnight.simpleeconomymanager.commands.secon;
import mc.tillmidnight.simpleeconomymanager.listeners.Listeners;
import mc.tillmidnight.simpleeconomymanager.ui.MainUI;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;

	public Economy eco;

	public static Main instance() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		eco = getServer().getServicesManager().load(Economy.class);
		MainUI.initialize();
		new secon(this);
		new Listeners(this);
	}
}
