/*
 * When a player disconnects, removes them from the arena named in their player data and sends the
 * configured leave message. No in-game or spectator check comes first, so the lookup runs for
 * every quitting player.
 */
package hexagon.skywars.events.entity;

import hexagon.skywars.api.game.GameManager;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.game.manager;
import hexagon.skywars.main;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.yaml;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class playerQuit implements Listener {

    private final main m;

    public playerQuit(main m) {
        this.m = m;
    }

    @EventHandler
    public void event(PlayerQuitEvent e) {
        Player p = e.getPlayer();

        PlayerData pd = new getPlayerData(p);
        GameManager gm = new manager();

        gm.getArena(pd.getArenaName()).remove(p, yaml.mess.getString("leaved"), false);
    }
}
