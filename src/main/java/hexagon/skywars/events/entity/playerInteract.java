/*
 * Turns clicks with the two menu items into actions for in-game players. The team selector opens
 * the team selection inventory, and the quit item removes the player from their arena. An item is
 * recognised only by its display name, a color plus the configured message text. A match cancels
 * the item's normal use.
 */
package hexagon.skywars.events.entity;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.arena.arena;
import hexagon.skywars.inventory.inventory;
import hexagon.skywars.main;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.yaml;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class playerInteract implements Listener {

    private final main m;

    public playerInteract(main m) {
        this.m = m;
    }

    @EventHandler
    public void event(PlayerInteractEvent e) {

        Player p = e.getPlayer();

        PlayerData pd = new getPlayerData(p);
        // Built before the in-game check, from whatever arena name the player data holds.
        Arena a = new arena(pd.getArenaName());

        if (pd.inGame()) {

            if (e.hasItem()) {

                if (e.getItem().hasItemMeta()) {

                    if (e.getItem().getItemMeta().getDisplayName().equals(ChatColor.YELLOW + yaml.mess.getString("selectteam"))) {
                        e.setCancelled(true);
                        inventory.select(p);
                    }

                    if (e.getItem().getItemMeta().getDisplayName().equals(ChatColor.RED + yaml.mess.getString("quit"))) {
                        e.setCancelled(true);
                        a.remove(p, false);
                    }
                }

            }

        }
    }
}
