/*
 * When a player in a game dies, tells them and removes them from their arena with a cause text.
 * The text is the plain death message, or the kill message followed by the last recorded
 * attacker's name.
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
import org.bukkit.event.entity.PlayerDeathEvent;

public class playerDeath implements Listener {

    private final main m;

    public playerDeath(main m) {
        this.m = m;
    }

    @EventHandler
    public void event(PlayerDeathEvent e) {
        Player p = e.getEntity();

        PlayerData pd = new getPlayerData(p);
        GameManager gm = new manager();

        if (pd.inGame()) {

            p.sendMessage(yaml.mess.getString("youdead"));

            // "none" is the stored value when no player has hit them. Any other value is treated
            // as an attacker name set by the damage handler.
            if (pd.getLastDamager().equals("none")) {
                gm.getArena(pd.getArenaName()).remove(p, yaml.mess.getString("dead"), true);
            } else {
                gm.getArena(pd.getArenaName()).remove(p, yaml.mess.getString("killedby") + " " + pd.getLastDamager(), true);
            }

        }
    }
}
