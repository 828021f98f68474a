/*
 * Listens to every entity damage event; damage to non-players, and to players outside a game,
 * passes unchanged.
 */
package hexagon.skywars.events.entity;

import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.arena.enumerations.State;
import hexagon.skywars.game.manager;
import hexagon.skywars.main;
import hexagon.skywars.player.getPlayerData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class entityDamage implements Listener {

    private final main m;

    public entityDamage(main m) {
        this.m = m;
    }

    @EventHandler
    public void event(EntityDamageEvent e) {
        // Players in a game take no damage until its arena has started.
        if (e.getEntity() instanceof Player) {
            PlayerData pd = new getPlayerData((Player) e.getEntity());
            // Each event builds a new manager and arena view. Starting and Ending count as not
            // started, so players waiting in cages or after a win take no damage.
            if (pd.inGame() && new manager().getArena(pd.getArenaName()).getState() != State.Started) {
                e.setCancelled(true);
            }
        }
    }
}
