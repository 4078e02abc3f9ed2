/*
 * Handles the /secon command for players with the simpleeconomy.admin permission. With no
 * arguments it opens the main economy GUI. With one online player name it also stores that name
 * under the "name" config key and resets "status" and "way", so a later Add or Remove Money click
 * in the GUI targets that player.
 */
package mc.tillmidnight.simpleeconomymanager.commands;

import mc.tillmidnight.simpleeconomymanager.Main;
import mc.tillmidnight.simpleeconomymanager.ui.MainUI;
import mc.tillmidnight.simpleeconomymanager.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class secon implements CommandExecutor {

	private Main plugin;

	/**
	 * Registers itself as the executor for "secon", so that command must be declared for the
	 * plugin; otherwise getCommand returns null and there is nothing to register on.
	 */
	public secon(Main plugin) {
		this.plugin = plugin;
		plugin.getCommand("secon").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
            sender.sendMessage("This command is for players only!");
            return true;
        }
        Player p = (Player) sender;
        if(p.hasPermission("simpleeconomy.admin")){
        	if(args.length == 0){
        		p.openInventory(MainUI.GUI(p));
        		return true;
        	}
        	if(args.length == 1){
        		// getPlayerExact needs the full name, though case does not matter; a partial name
        		// yields null and the error below.
        		Player target = Bukkit.getPlayerExact(args[0]);
        		if (target == null) {
        			p.sendMessage(Utils.chat("&cThis player isnt online or the name is incorrect!"));
        			return true;
        		} else {
        			p.openInventory(MainUI.GUI(p));
        			Main.instance().getConfig().set("name", args[0]);
        			Main.instance().getConfig().set("status", "false");
        			Main.instance().getConfig().set("way", "none");
        			Main.instance().saveConfig();
        			p.sendMessage("Test message to test the new auto updater!!!");
        			return true;
        		}
        	} else {
        		p.sendMessage(Utils.chat("&cToo many arguments! Usage: /secon {player name}"));
        		return true;
        	}
        }
        else {
        	p.sendMessage(Utils.chat("&cYou dont have permissions!"));
        	return true;
        }
	}

}
