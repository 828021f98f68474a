/*
 * Stops players in a game from throwing away the team selector and quit items. Those items are
 * recognised by display name alone, and every other item drops normally.
 */
package hexagon.skywars.events.entity;

import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.main;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.yaml;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class playerItemDrop implements Listener {

    private final main m;

    public playerItemDrop(main m) {
        this.m = m;
    }

    @EventHandler
    public void event(PlayerDropItemEvent e) {

        Player p = e.getPlayer();

        PlayerData pd = new getPlayerData(p);

        if (pd.inGame()) {

            // Items without meta have no display name to compare, so they are skipped.
            if (e.getItemDrop().getItemStack().hasItemMeta()) {

                String dn = e.getItemDrop().getItemStack().getItemMeta().getDisplayName();

                // The configured names of the menu items, as on interact and click.
                if (dn.equals(ChatColor.YELLOW + yaml.mess.getString("selectteam"))) {
                    // Cancelling leaves the item in the player's inventory.
                    e.setCancelled(true);
                }

                if (dn.equals(ChatColor.RED + yaml.mess.getString("quit"))) {
                    e.setCancelled(true);
                }
            }

        }
    }
}
