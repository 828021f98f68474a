/*
 * Limits players in a game or spectating to a short list of commands, and turns /lobby and /hub
 * into leaving the arena. Spectators have every command cancelled. In-game players with
 * skywars.cmds skip the limit. Leaving removes the player from the arena, runs the termination
 * check and saves the YAML data.
 */
package hexagon.skywars.events.chat;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.GameManager;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.game.manager;
import hexagon.skywars.main;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.yaml;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class commandPreprocess implements Listener {

    private final main m;

    public commandPreprocess(main m) {
        this.m = m;
    }

    @EventHandler
    public void event(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        if ((new getPlayerData(p).inGame()) || (new getPlayerData(p).isSpectator())) {

            String[] allowedCmds = {"sw leave", "leave", "lobby", "hub"};
            boolean block = true;

            for (String allowedCmd : allowedCmds) {
                // Only an exact match passes: "/sw leave" is allowed, but "/sw leave now" is
                // blocked.
                if (e.getMessage().equals("/" + allowedCmd)) {
                    block = false;
                }
            }

            if ((new getPlayerData(p).isSpectator())) {
                e.setCancelled(true);
                if (block) {
                    // Cleared so the general check below does not send the hub message a second
                    // time.
                    block = false;
                    p.sendMessage(yaml.mess.getString("hub"));
                } else {
                    new getPlayerData(p).checkForTerminate();
                }
            }

            if (p.hasPermission("skywars.cmds")) {
                block = false;
            }

            if (block) {
                e.setCancelled(true);
                p.sendMessage(yaml.mess.getString("hub"));
            }

            // For in-game players these commands were not cancelled above, so the server still
            // runs them after the arena removal.
            if (e.getMessage().equals("/lobby") || e.getMessage().equals("/hub")) {

                GameManager gm = new manager();
                PlayerData pd = new getPlayerData(p);

                Arena a = gm.getArena(pd.getArenaName());

                a.remove(p, false);
                pd.checkForTerminate();

                yaml.save();

            }

        }
    }
}
