/*
 * Handles inventory clicks for players in a game, joining the clicked team from the team menu and
 * cancelling clicks on the hotbar menu items. It matches items by display name against the same
 * message strings that inventory.select and inventory.hotbarMenu use to build them, so the two
 * sides must stay in step.
 */
package hexagon.skywars.events.inventory;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.api.game.Team;
import hexagon.skywars.arena.arena;
import hexagon.skywars.main;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.yaml;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class click implements Listener{
	
	@SuppressWarnings("unused")
	private final main m;
	public click(main m) {
		this.m=m;
	}
	
	@EventHandler
	public void event(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		PlayerData pd = new getPlayerData(p);
		
		Arena a = new arena(pd.getArenaName());
		
		if (pd.inGame() && e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()
				&& e.getCurrentItem().getItemMeta().hasDisplayName()) {
			String dn = e.getCurrentItem().getItemMeta().getDisplayName();
			// With a one-word team label, a name like team #2 1/4 splits so that sp[1] is #2,
			// which gives id 2 and team index 1, because the menu numbers teams from 1.
			if (dn.startsWith(ChatColor.YELLOW + yaml.mess.getString("team") + " #")) {
				String[] sp = dn.split(" ");
				int tid = Integer.parseInt(sp[1].replace("#",""));
				Team t = a.getTeam(tid -1);
				if (t.getOnline() < t.getSize()) {
					t.add(p);
				}else {
					p.sendMessage(ChatColor.RED + yaml.mess.getString("teamfull"));
				}
				e.setCancelled(true);
				p.closeInventory();
			}
			if (dn.equals(ChatColor.YELLOW + yaml.mess.getString("selectteam"))) {
				e.setCancelled(true);
			}
			if (dn.equals(ChatColor.RED + yaml.mess.getString("quit"))) {
				e.setCancelled(true);
			}
		}
	}

}
