/*
 * Moves a player between normal play and a game. save and load keep slots 0 to 35, armour and game
 * mode in the invs config under the player's name, and prepare resets the player for a match. The
 * menu methods build items whose display names the click listener matches.
 */
package hexagon.skywars.inventory;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.arena.arena;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.yaml;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class inventory {
	/**
	 * Stores slots 0 to 35, armour and game mode under the player's name, then writes to disk.
	 */
	public static void save(Player player) {
		
		PlayerInventory inv = player.getInventory();
		
				for (int i = 0;i<36;i++) {
        			yaml.invs.set(player.getName() + ".inv.cell" + i, inv.getItem(i));
        		}
				
				yaml.invs.set(player.getName() + ".inv.armor.helmet", inv.getHelmet());
				yaml.invs.set(player.getName() + ".inv.armor.chestplate", inv.getChestplate());
				yaml.invs.set(player.getName() + ".inv.armor.leggings", inv.getLeggings());
				yaml.invs.set(player.getName() + ".inv.armor.boots", inv.getBoots());
				yaml.invs.set(player.getName() + ".other.gamemode", player.getGameMode().getValue());
				
				yaml.save();
	}
	
	/**
	 * Restores what save stored. An entry that was never saved reads as null and empties that
	 * slot, and a missing game mode reads as 0, which maps to survival.
	 */
	public static void load(Player player) {
		PlayerInventory inv = player.getInventory();
		
				for (int i = 0;i<36;i++) {
        			inv.setItem(i,yaml.invs.getItemStack(player.getName() + ".inv.cell" + i));
        		}
				
				inv.setHelmet(yaml.invs.getItemStack(player.getName() + ".inv.armor.helmet"));
				inv.setChestplate(yaml.invs.getItemStack(player.getName() + ".inv.armor.chestplate"));
				inv.setLeggings(yaml.invs.getItemStack(player.getName() + ".inv.armor.leggings"));
				inv.setBoots(yaml.invs.getItemStack(player.getName() + ".inv.armor.boots"));
				player.setGameMode(GameMode.getByValue(yaml.invs.getInt(player.getName() + ".other.gamemode")));
				
	}
	/**
	 * Readies a player for a match with an empty inventory, full health and food, no experience,
	 * no flight, and adventure mode.
	 */
	public static void prepare(Player player) {
		player.getInventory().clear();
		player.setHealth(20);
		player.setFoodLevel(20);
		player.setExp(0);
		player.setAllowFlight(false);
		player.setGameMode(GameMode.ADVENTURE);
	}
	
	/**
	 * Builds a three-page written help book for admins and places it in the held slot, replacing
	 * whatever item was there.
	 */
	public static void giveBook(Player player) {
		ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta meta = (BookMeta) book.getItemMeta();
		
		// The literal §l sets bold, which lasts until the next colour code, because a colour code
		// resets formatting.
		String page1 = ChatColor.DARK_RED+"§lSkyWars help for admins\n"+ChatColor.DARK_BLUE+"English version \n\n"+
		"§l1. What is SkyWars?\n"+ChatColor.BLACK+"Skywars is a pvp mini-game on flying islands with filled chests. The last team or player wins.\n\n"
				+ ChatColor.DARK_BLUE+"§l2. How to setup a map?\n"+ChatColor.BLACK+"Follow the instructions:\n  1. Create new void world\n  3. Make a selection like in worldedit:";
		String page2 = "   - Type '"+ChatColor.DARK_GREEN+"/sw pos1" + ChatColor.BLACK+"' in low corner of your map." +
				"\n   - Type '"+ChatColor.DARK_GREEN+"/sw pos2"+ChatColor.BLACK+"' in high corner of your map." +
				"\n  4. Type '"+ChatColor.DARK_GREEN+"/sw new [Your map name] [Players per team]"+ChatColor.BLACK+"' to create the map.\n "+ChatColor.GRAY+"Note: set players per team to 1 to make solo maps.\n"+ChatColor.BLACK+
				"  4. Type '"+ChatColor.DARK_GREEN+"/sw setspawn"+ChatColor.BLACK+"' to spawnpoint.";
		String page3 = ChatColor.DARK_BLUE+"§l3. Map management"+ChatColor.BLACK+"\nType '"+ChatColor.DARK_GREEN+"/sw [start/stop/remove] [Your map name]"+ChatColor.BLACK+"' to start/stop/remove the map."
						+ChatColor.DARK_BLUE+"\n\n§l4. How to play?"+ChatColor.BLACK+"\nType '"+ChatColor.DARK_GREEN+"/sw join {Your map name?}"+ChatColor.BLACK+"' to join the map.\nAlso you can jump into the end portal to play.";
		ArrayList<String> pages = new ArrayList<String>();
		
		pages.add(page1);
		pages.add(page2);
		pages.add(page3);
		
		meta.setTitle("SkyWars help " + ChatColor.DARK_BLUE + "[EN]");
		meta.setAuthor("SkyWars");
		meta.setPages(pages);
		
		book.setItemMeta(meta);
		
		player.getInventory().setItemInHand(book);
	}
	
	/**
	 * Opens an 18-slot team menu only for players in a game, with one grass item for each team of
	 * the player's arena.
	 */
	public static void select(Player player) {
		PlayerData pd = new getPlayerData(player);
		if (pd.inGame()) {
		Inventory inv = Bukkit.createInventory(null, 18, ChatColor.DARK_BLUE + yaml.mess.getString("teamselecttitle"));
		
		Arena a = new arena(pd.getArenaName());
		for (int i = 0;i<a.getTeamsAmount();i++) {
			ItemStack item = new ItemStack(Material.GRASS, 1);
			ItemMeta itemMeta = item.getItemMeta();
			// Teams are shown from 1, so team index 0 is named like team #1 0/4, with the online
			// count over the team size; the click listener parses the number after the # sign.
			itemMeta.setDisplayName(ChatColor.YELLOW + yaml.mess.getString("team") + " #" + Integer.toString(i + 1) + " " + ChatColor.GRAY + String.valueOf(a.getTeam(i).getOnline()) + "/" + String.valueOf(a.getTeamSize()));
			item.setItemMeta(itemMeta);
        	inv.addItem(item);
		}
		player.openInventory(inv);
	}
	}
	
	/**
	 * Places the two menu items in the first and last hotbar slots, 0 and 8; the click listener
	 * cancels clicks on their yellow and red display names.
	 */
	public static void hotbarMenu(Player player) {
		PlayerInventory inv = player.getInventory();
		
		ItemStack item0 = new ItemStack(Material.IRON_SWORD, 1);
		ItemMeta itemMeta0 = item0.getItemMeta();
		itemMeta0.setDisplayName(ChatColor.YELLOW + yaml.mess.getString("selectteam"));
		item0.setItemMeta(itemMeta0);
        
        inv.setItem(0,item0);
        
        ItemStack item1 = new ItemStack(Material.BED, 1);
		ItemMeta itemMeta1 = item1.getItemMeta();
		itemMeta1.setDisplayName(ChatColor.RED + yaml.mess.getString("quit"));
		item1.setItemMeta(itemMeta1);
        
        inv.setItem(8,item1);

	}
}
