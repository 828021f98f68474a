/*
 * Handles one player hitting another. While the attacker is in a game, a hit on a teammate is
 * cancelled. Any other hit records the attacker's name on the victim, so the death handler can
 * name the killer.
 */
package hexagon.skywars.events.entity;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.GameManager;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.game.manager;
import hexagon.skywars.main;
import hexagon.skywars.player.getPlayerData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class entityDamagebyEntity implements Listener {

    private final main m;

    public entityDamagebyEntity(main m) {
        this.m = m;
    }

    @EventHandler
    public void event(EntityDamageByEntityEvent e) {
        if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {

            Player dm = (Player) e.getDamager();
            Player p = (Player) e.getEntity();

            PlayerData dmpd = new getPlayerData(dm);
            PlayerData pd = new getPlayerData(p);

            GameManager gm = new manager();
            // The arena comes from the attacker's data, and teammate status is checked there, not
            // in the victim's arena.
            Arena a = gm.getArena(dmpd.getArenaName());

            if (dmpd.inGame()) {
                if (a.isTeammate(dm, p)) {
                    e.setCancelled(true);
                } else {
                    pd.setLastDamager(dm.getName());
                }
            }
        }
    }
}
