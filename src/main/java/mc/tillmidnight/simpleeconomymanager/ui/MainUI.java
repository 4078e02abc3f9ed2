/*
 * Builds the 54-slot economy admin GUI and turns clicks on it into chat prompts. initialize must
 * run first: it sets the title that Listeners matches and creates the shared template inventory.
 * GUI fills that template on every call and copies it into a fresh titled inventory. clicked
 * identifies buttons by their coloured display name. The money and reward buttons close the GUI
 * and write "status", "admin" and "way", so the next chat line from that admin is taken as an
 * amount. Set Player instead opens an inventory with one head per online player, whose clicks
 * Listeners handles.
 */
package mc.tillmidnight.simpleeconomymanager.ui;

import java.util.ArrayList;

import mc.tillmidnight.simpleeconomymanager.Main;
import mc.tillmidnight.simpleeconomymanager.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class MainUI {


	/**
	 * Shared template refilled by each GUI call; it has no title and only the titled copy is ever
	 * opened.
	 */
	public static Inventory inv;

    /**
     * Null until initialize runs. Listeners compares view titles with it exactly, so changing it
     * changes which inventory is treated as the GUI.
     */
    public static String inventory_name;
    
    public static int inv_size = 54;

    public static void initialize() {
        //chat support for &<color code>
    	inventory_name = Utils.chat("&e&lSimpleEconomy");
        // Created without a title, since GUI only copies its contents out.
        inv = Bukkit.createInventory(null, inv_size);
    }
    
	public static Inventory GUI(Player p) {
		// A new inventory is made per call, so each admin gets their own view while the template
		// is refilled and shared.
		Inventory toReturn = Bukkit.createInventory(null, inv_size, inventory_name);
        // The position arguments run from 1 to 54 across the calls below, one per slot of the
        // 54-slot inventory. Filler items carry the display name "&0" and no lore.
        Utils.createItemByte(inv, 160, 15, 1, 1, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 2, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 3, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 4, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 5, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 6, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 7, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 8, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 9, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 10, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 11, "&0");
        Utils.createItem(inv, 266, 1, 12, "&aAdd Money", "&7Click here to add money", "&7to the player.");
        Utils.createItemByte(inv, 160, 15, 1, 13, "&0");
        Utils.createItem(inv, 314, 1, 14, "&bSet Player", "&7Click here to set player", "&7to add or remove money.");
        Utils.createItemByte(inv, 160, 15, 1, 15, "&0");
        Utils.createItem(inv, 371, 1, 16, "&cRemove Money", "&7Click here to remove money", "&7to the player.");
        Utils.createItemByte(inv, 160, 15, 1, 17, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 18, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 19, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 20, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 21, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 22, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 23, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 24, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 25, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 26, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 27, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 28, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 29, "&0");
        // The reward lines read the config at build time, so the GUI shows a changed reward only
        // when it is rebuilt, as Listeners does after each chat answer.
        Utils.createItemByte(inv, 383, 54, 1, 30, "&dSet Monster Drop", "&7Click here to set money", "&7for killing a monster.", "&7Current Reward: &a" + Main.instance().getConfig().getString("monster"));
        Utils.createItemByte(inv, 160, 15, 1, 31, "&0");
        Utils.createItemByte(inv, 383, 90, 1, 32, "&dSet Animal Drop", "&7Click here to set money", "&7for killing an animal.", "&7Current Reward: &a" + Main.instance().getConfig().getString("animal"));
        Utils.createItemByte(inv, 160, 15, 1, 33, "&0");
        Utils.createItemByte(inv, 397, 3, 1, 34, "&dSet Player Drop", "&7Click here to set money", "&7for killing a player.", "&7Current Reward: &a" + Main.instance().getConfig().getString("player"));
        Utils.createItemByte(inv, 160, 15, 1, 35, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 36, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 37, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 38, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 39, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 40, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 41, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 42, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 43, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 44, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 45, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 46, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 47, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 48, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 49, "&0");
        // Its display name must stay "&cClose" because clicked matches buttons by display name,
        // not by slot.
        Utils.createItemByte(inv, 160, 14, 1, 50, "&cClose", "&7Click here to close.");
        Utils.createItemByte(inv, 160, 15, 1, 51, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 52, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 53, "&0");
        Utils.createItemByte(inv, 160, 15, 1, 54, "&0");
        
        
        
        toReturn.setContents(inv.getContents());
        return toReturn;
	}
	
    /**
     * Each button check is a separate if on the display name, compared case-insensitively after
     * colour translation. Items without meta or a display name are ignored.
     */
    public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv) {
    	if(clicked.getItemMeta() == null || clicked.getItemMeta().getDisplayName() == null) return;
    	// Closing fires Listeners.onInventoryClose, which already clears "name", "status" and
    	// "way" before the resets below.
    	if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cClose"))){
    		p.closeInventory();
    		Main.instance().getConfig().set("name", null);
        	Main.instance().getConfig().set("status", null);
   			 	Main.instance().saveConfig();
        }
    	
    	if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&aAdd Money"))){
    		// Add and Remove Money need a target in "name". It is set by /secon with an argument,
    		// by a head in the Set Player inventory, or by a chat answer in name mode; without it
    		// the admin is told to pick one.
    		if(Main.instance().getConfig().getString("name") == null){
    			p.closeInventory();
    			p.sendMessage(Utils.chat("&cYou need to type in a player by using /secon {PlayerName} or by clicking in the gui Set Player!"));
    			Main.instance().getConfig().set("name", null);
            	Main.instance().getConfig().set("status", null);
       			 	Main.instance().saveConfig();
       			 	return;
    			
    		} else {
    			// Read before closeInventory because closing the GUI fires
    			// Listeners.onInventoryClose, which sets "name", "status" and "way" to null. The
    			// saved value is then written back; in the reverse order the target would be lost.
    			final String nameplayer = Main.instance().getConfig().getString("name");
        		p.closeInventory();
        		p.sendMessage(Utils.chat("&aSend in the chat the amount of money to add:"));
        		Main.instance().getConfig().set("name", nameplayer);
        		// These keys arm the chat prompt in Listeners.onPlayerChat: status "true", the
        		// admin's name so only that admin's next line is taken, and the way that selects
        		// the branch.
        		Main.instance().getConfig().set("status", "true");
        		Main.instance().getConfig().set("admin", p.getName());
    			Main.instance().getConfig().set("way", "add");
       			 	Main.instance().saveConfig();
    		}
    	}
    	
    	// Same checks and order as Add Money, with way "remove".
    	if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&cRemove Money"))){
    		if(Main.instance().getConfig().getString("name") == null){
    			p.closeInventory();
    			p.sendMessage(Utils.chat("&cYou need to type in a player by using /secon {PlayerName} or by clicking in the gui Set Player!"));
    			Main.instance().getConfig().set("name", null);
            	Main.instance().getConfig().set("status", null);
       			 	Main.instance().saveConfig();
       			 	return;
    			
    		} else {
    			final String nameplayer = Main.instance().getConfig().getString("name");
        		p.closeInventory();
        		p.sendMessage(Utils.chat("&aSend in the chat the amount of money to remove:"));
        		Main.instance().getConfig().set("name", nameplayer);
        		Main.instance().getConfig().set("status", "true");
        		Main.instance().getConfig().set("admin", p.getName());
    			Main.instance().getConfig().set("way", "remove");
       			 	Main.instance().saveConfig();
    		}
    	}
    	
    	// Reward buttons need no target player. "name" is still captured and restored around the
    	// close, so a chosen target survives setting a reward.
    	if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&dSet Monster Drop"))){
    		    final String nameplayer = Main.instance().getConfig().getString("name");
        		p.closeInventory();
        		p.sendMessage(Utils.chat("&aSend in the chat the amount of money to set when killing a monster:"));
        		Main.instance().getConfig().set("name", nameplayer);
        		Main.instance().getConfig().set("status", "true");
        		Main.instance().getConfig().set("admin", p.getName());
    			Main.instance().getConfig().set("way", "monster");
       			 	Main.instance().saveConfig();
    	}
    	
    	if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&dSet Animal Drop"))){
	    		final String nameplayer = Main.instance().getConfig().getString("name");
        		p.closeInventory();
        		p.sendMessage(Utils.chat("&aSend in the chat the amount of money to set when killing an animal:"));
        		Main.instance().getConfig().set("name", nameplayer);
        		Main.instance().getConfig().set("status", "true");
        		Main.instance().getConfig().set("admin", p.getName());
    			Main.instance().getConfig().set("way", "animal");
       			 	Main.instance().saveConfig();
	    }
    	
    	if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&dSet Player Drop"))){
		    	final String nameplayer = Main.instance().getConfig().getString("name");
        		p.closeInventory();
        		p.sendMessage(Utils.chat("&aSend in the chat the amount of money to set when killing a player:"));
        		Main.instance().getConfig().set("name", nameplayer);
        		Main.instance().getConfig().set("status", "true");
        		Main.instance().getConfig().set("admin", p.getName());
    			Main.instance().getConfig().set("way", "player");
       			 	Main.instance().saveConfig();
    }
    	
    	if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(Utils.chat("&bSet Player"))){
    		// Copies the online players into an indexed list for the loop below. Heads are added
    		// in that order, each into the first free slot.
    		final ArrayList<Player> player_list = new ArrayList<Player>(p.getServer().getOnlinePlayers());
    		// Its title "&6&lSelect a Player" is what Listeners.onClick matches, so the two must
    		// change together.
    		final Inventory online = Bukkit.createInventory(p, inv_size, Utils.chat("&6&lSelect a Player"));
    		for(int i = 0; i < player_list.size(); i++) {
				final ItemStack playerHead = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
				final SkullMeta skullMeta = (SkullMeta)playerHead.getItemMeta();
	            skullMeta.setOwningPlayer(Bukkit.getPlayer(player_list.get(i).getName()));
				playerHead.setItemMeta(skullMeta);
				ItemMeta meta = playerHead.getItemMeta();
			    // The display name is the plain player name because Listeners.onClick stores it
			    // unchanged as the target in "name".
			    meta.setDisplayName(player_list.get(i).getName());
			    ArrayList<String> lore = new ArrayList<>();
			    lore.add(Utils.chat("&7Click here to select this player!"));
			    // The balance comes from the economy provider when the inventory is built and is
			    // not refreshed while it is open.
			    lore.add(Utils.chat("&7Balance: &a" + Main.instance().eco.getBalance(player_list.get(i))));
			    meta.setLore(lore);
			    playerHead.setItemMeta(meta);
			    //set the item in the inventory
			    online.addItem(playerHead);
			}
    		p.openInventory(online);
    		return;
    	}
    }
}
