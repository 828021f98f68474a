/*
 * Replaces normal chat for players in a game or spectating, so messages reach only people in the
 * same match. An in-game sender's team-tagged line goes to every online player whose data names
 * the same arena. A spectator's gray line goes to everyone whose stored spectate target matches
 * the sender's. Cancelling the event keeps the server from broadcasting the message itself.
 */
package hexagon.skywars.events.chat;

import hexagon.skywars.main;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.yaml;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class asyncPlayerChat implements Listener {

    private final main m;

    public asyncPlayerChat(main m) {
        this.m = m;
    }

    @EventHandler
    public void event(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();

        if (new getPlayerData(p).inGame()) {

            e.setCancelled(true);

            // Team ids are shown one-based, so team id 0 appears as [1].
            String message = ChatColor.GOLD + "[" + (new getPlayerData(p).getTeamId() + 1) + "] " + ChatColor.WHITE + e.getPlayer().getName() + ChatColor.GRAY + ": " + e.getMessage();
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (new getPlayerData(Bukkit.getPlayer(player.getName())).getArenaName().equals(new getPlayerData(p).getArenaName())) {

                    Bukkit.getPlayer(player.getName()).sendMessage(message);

                }
            }

        }

        if (new getPlayerData(p).isSpectator()) {

            e.setCancelled(true);

            String message = ChatColor.GRAY + e.getPlayer().getName() + ChatColor.DARK_GRAY + ": " + e.getMessage();
            for (Player player : Bukkit.getOnlinePlayers()) {
                // Compares the spectate.target values stored in yaml.data, so spectators of the
                // same target share one chat.
                if (yaml.data.getString(p.getName() + ".spectate.target").equals(yaml.data.getString(Bukkit.getPlayer(player.getName()).getName() + ".spectate.target"))) {
                    Bukkit.getPlayer(player.getName()).sendMessage(message);
                }
            }
        }
    }

}
