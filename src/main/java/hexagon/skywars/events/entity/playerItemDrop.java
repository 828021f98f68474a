package hexagon.skywars.events.entity;

import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.game.manager;
import hexagon.skywars.main;
import hexagon.skywars.player.getPlayerData;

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

        new manager();

        // Only items with meta dropped by in-game players are checked.
        if (pd.inGame()) {

            if (e.getItemDrop().getItemStack().hasItemMeta()) {

                String dn = e.getItemDrop().getItemStack().getItemMeta().getDisplayName();

                // These names are fixed text, not the configured messages used on interact, so
                // both must stay equal.
                if (dn.equals(ChatColor.YELLOW + "Выбрать остров")) {
                    e.setCancelled(true);
                }

                if (dn.equals(ChatColor.RED + "Выйти")) {
                    e.setCancelled(true);
                }
            }

        }
    }
}
