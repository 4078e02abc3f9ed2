/*
 * Drives the admin economy GUI and the kill rewards through shared plugin config keys. A click in
 * the player-selection inventory stores the chosen head's name under "name". A click in the main
 * GUI is cancelled and passed to MainUI.clicked, which arms a chat prompt by setting "status" to
 * "true", "admin" to the clicker and "way" to the action. The next chat line from that admin is
 * parsed and applied, the keys are reset and the GUI is reopened. Closing the main GUI clears
 * "name", "status" and "way", and entity deaths pay the killer the amounts stored under "animal",
 * "monster" and "player".
 */
package mc.tillmidnight.simpleeconomymanager.listeners;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import mc.tillmidnight.simpleeconomymanager.Main;
import mc.tillmidnight.simpleeconomymanager.ui.MainUI;
import mc.tillmidnight.simpleeconomymanager.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerChatEvent;

public class Listeners implements Listener {
	
	private Main plugin;

	/**
	 * Registers all handlers on construction, so a second instance would run each handler twice
	 * per event.
	 */
	public Listeners(Main plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
    
        @EventHandler
        public void onClick(InventoryClickEvent e) {
        	Player player = (Player) e.getWhoClicked();
        	// Handles the selection inventory opened by MainUI's Set Player button. A head's
        	// display name is the plain player name, so it is stored as the target. The main GUI
        	// is then reopened, and the click is cancelled so the head is not taken.
        	if(e.getView().getTitle().equalsIgnoreCase(Utils.chat("&6&lSelect a Player")) && e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.SKULL_ITEM){
        		String itemName = e.getCurrentItem().getItemMeta().getDisplayName();
        		Main.instance().getConfig().set("name", itemName + "");
    			Main.instance().saveConfig();
        		player.openInventory(MainUI.GUI(player));
        		e.setCancelled(true);
        	}
        	
        	
            //checking if the inventory clicked was my custom one
        	String title = e.getView().getTitle();
            // The comparison is exact, against the coloured title set by MainUI.initialize, so
            // clicks in the selection inventory never reach this branch.
            if(title.equals(MainUI.inventory_name)){
                //this will do 2 things: will prevent the players from actually getting the item in their inventory & will
                //prevent them from placing any item in your custom inventory
                e.setCancelled(true);
                //checking the current item
                //it will return null if they are clicking an empty slot
                if(e.getCurrentItem() == null){ return; }
                //checking if the same inventory is clicked and error checking
                if(title.equals(MainUI.inventory_name)){
                	MainUI.clicked(player, e.getSlot(), e.getCurrentItem(), e.getInventory());
                }
            }
        }
       
        @EventHandler
        public void onPlayerChat (PlayerChatEvent event) {
                // Without the admin permission the chat passes through untouched, even if this
                // player's name is stored under "admin".
                if (!event.getPlayer().hasPermission("simpleeconomy.admin")) {
                	return;
                }
                final FileConfiguration config = Main.instance().getConfig();
                // A message is consumed only while "status" is "true" and the sender is the admin
                // recorded by MainUI.clicked, so one admin's prompt never takes another player's
                // chat.
                if (config.getString("status") != null && config.getString("status").equals("true") && event.getPlayer().getName().equals(config.getString("admin"))) {
                	try {
                		// Every way except "name" needs a whole number. Parsing once here lets the
                		// branches below call Integer.valueOf again without a try. For example
                		// "250" passes, while "2.5", "ten" or an overflowing "3000000000" resets
                		// the prompt and reopens the GUI.
                		if (!config.getString("way").equals("name")) Integer.valueOf(event.getMessage());
                	} catch (NumberFormatException e) {
                		Main.instance().getConfig().set("status", "false");
                		Main.instance().getConfig().set("way", "none");
           			 	Main.instance().saveConfig();
           			 	event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
                		event.getPlayer().sendMessage(Utils.chat("&cThe amount must be a whole number!"));
                		// Cancelling the chat event keeps the typed answer out of public chat.
                		event.setCancelled(true);
                		return;
                	}
                	// Name mode accepts only an exact online name and, on success, stores it as
                	// the target, the same way /secon does with an argument.
                	if (config.getString("way").equals("name")) {
                		Player target = Bukkit.getPlayerExact(event.getMessage());
                		if (target == null) {
                			Main.instance().getConfig().set("status", "false");
                			Main.instance().getConfig().set("way", "none");
               			 	Main.instance().saveConfig();
               			 	event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
                			event.getPlayer().sendMessage(Utils.chat("&cThis player isnt online or the name is incorrect!"));
                			event.setCancelled(true);
                			return;
                		} else {
                			event.getPlayer().sendMessage(Utils.chat("&aThe player has been selected!"));
                			Main.instance().getConfig().set("name", event.getMessage());
                			Main.instance().getConfig().set("status", "false");
                			Main.instance().getConfig().set("way", "none");
               			 	Main.instance().saveConfig();
               			 	event.setCancelled(true);
                			event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
                			return;
                		}
                    }
                	else if (config.getString("way").equals("add")) {
                		// The amount goes to the account named in "name", and the action bar goes
                		// to the online player found by that same name.
                		Main.instance().eco.depositPlayer(config.getString("name"), Integer.valueOf(event.getMessage()));
                		Player target = Bukkit.getServer().getPlayer(config.getString("name"));
                		ActionBarAPI.sendActionBar(target, Utils.chat("&e&l$" + Integer.valueOf(event.getMessage()) + " has been added to your account!"));
                		event.getPlayer().sendMessage(Utils.chat("&aThe money has been added!"));
                		Main.instance().getConfig().set("status", "false");
            			Main.instance().getConfig().set("way", "none");
           			 	Main.instance().saveConfig();
           			 	event.setCancelled(true);
           			 	event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
                		return;
                    }
                	else if (config.getString("way").equals("remove")) {
                		// Same flow as add, but it withdraws. For example "40" takes 40 from the
                		// stored player's account and shows "$40 has been taken from your
                		// account!".
                		Main.instance().eco.withdrawPlayer(config.getString("name"), Integer.valueOf(event.getMessage()));
                		Player target = Bukkit.getServer().getPlayer(config.getString("name"));
                		ActionBarAPI.sendActionBar(target, Utils.chat("&e&l$" + Integer.valueOf(event.getMessage()) + " has been taken from your account!"));
                		event.getPlayer().sendMessage(Utils.chat("&aThe money has been removed!"));
                		Main.instance().getConfig().set("status", "false");
            			Main.instance().getConfig().set("way", "none");
           			 	Main.instance().saveConfig();
           			 	event.setCancelled(true);
           			 	event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
                		return;
                    }
                	else if (config.getString("way").equals("animal")) {
                		event.getPlayer().sendMessage(Utils.chat("&aThe money has been set!"));
                		Main.instance().getConfig().set("status", "false");
            			Main.instance().getConfig().set("way", "none");
            			// Stored as an integer; onKill later reads it back with getString and
            			// parses it again.
            			Main.instance().getConfig().set("animal", Integer.valueOf(event.getMessage()));
           			 	Main.instance().saveConfig();
           			 	event.setCancelled(true);
           			 	event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
                	}
                	else if (config.getString("way").equals("monster")) {
                		event.getPlayer().sendMessage(Utils.chat("&aThe money has been set!"));
                		Main.instance().getConfig().set("status", "false");
            			Main.instance().getConfig().set("way", "none");
            			Main.instance().getConfig().set("monster", Integer.valueOf(event.getMessage()));
           			 	Main.instance().saveConfig();
           			 	event.setCancelled(true);
           			 	event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
                	}
                	else if (config.getString("way").equals("player")) {
                		event.getPlayer().sendMessage(Utils.chat("&aThe money has been set!"));
                		Main.instance().getConfig().set("status", "false");
            			Main.instance().getConfig().set("way", "none");
            			Main.instance().getConfig().set("player", Integer.valueOf(event.getMessage()));
           			 	Main.instance().saveConfig();
           			 	event.setCancelled(true);
           			 	event.getPlayer().openInventory(MainUI.GUI(event.getPlayer()));
                	}
                }
        }
       
        @EventHandler
        public void onInventoryClose(InventoryCloseEvent event) {
                String title = event.getView().getTitle ();
                if (title.equals(MainUI.inventory_name)) {
                	// Clears the prompt state whenever the main GUI closes, including the close
                	// done by MainUI.clicked. That is why clicked captures "name" before closing
                	// and writes it back afterwards.
                	Main.instance().getConfig().set("name", null);
                	Main.instance().getConfig().set("status", null);
                	Main.instance().getConfig().set("way", null);
       			 	Main.instance().saveConfig();
                }
        }
        
        @EventHandler
        public void onKill(EntityDeathEvent e) 
        {
        	if (e.getEntity() instanceof Animals) {
        		// getKiller is null for deaths not caused by a player, such as falls or mob
        		// attacks, so no reward is paid then.
        		final Player p = e.getEntity().getKiller();
                if(p == null) return;
        		// A stored value of "0" turns the reward off. Any other value is parsed and
        		// deposited; for example "5" pays 5 and shows "$5 has been added to your
        		// account!".
        		if(Main.instance().getConfig().getString("animal").equals("0")) return;
        		final String cash = Main.instance().getConfig().getString("animal");
	               Main.instance().eco.depositPlayer(p, Integer.valueOf(cash));
	            	ActionBarAPI.sendActionBar(p, Utils.chat("&e&l$" + cash + " has been added to your account!"));
        	}
        	// The three type checks are separate ifs, so an entity matching more than one type
        	// would be paid once per match.
        	if (e.getEntity() instanceof Monster) {
        		final Player p = e.getEntity().getKiller();
                if(p == null) return;
        		if(Main.instance().getConfig().getString("monster").equals("0")) return;
        		final String cash = Main.instance().getConfig().getString("monster");
	               Main.instance().eco.depositPlayer(p, Integer.valueOf(cash));
	            	ActionBarAPI.sendActionBar(p, Utils.chat("&e&l$" + cash + " has been added to your account!"));
        	}
        	// Player kills use the "player" key; a player who dies without a player killer pays
        	// nothing.
        	if (e.getEntity() instanceof Player) {
        		final Player p = e.getEntity().getKiller();
                if(p == null) return;
        		if(Main.instance().getConfig().getString("player").equals("0")) return;
        		final String cash = Main.instance().getConfig().getString("player");
	               Main.instance().eco.depositPlayer(p, Integer.valueOf(cash));
	            	ActionBarAPI.sendActionBar(p, Utils.chat("&e&l$" + cash + " has been added to your account!"));
        	}
        }
}
