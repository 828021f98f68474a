/*
 * Builds a sidebar showing the online count and map name of the player's arena and keeps it
 * current by rescheduling itself. Each call rebuilds the sidebar while the player is in a game. It
 * then schedules a task 20 ticks later that calls this method again only if the sidebar was built,
 * so the refresh chain ends once the player leaves the game or goes offline.
 */
package hexagon.skywars.scoreboard;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.GameManager;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.game.manager;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.yaml;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.ScoreboardManager;

public class scoreboard{
	
	public static void invoke(final Player player) {
		if (player.isOnline()) {
			PlayerData pd = new getPlayerData(player);
			GameManager gm = new manager();
			Arena arena = gm.getArena(pd.getArenaName());
			Plugin plug = Bukkit.getPluginManager().getPlugin("SkyWars");
			final ScoreboardManager scoreboardManager = Bukkit.getScoreboardManager();
			final boolean allow;
			if(pd.inGame()) {
				// A fresh scoreboard each pass drops the previous lines, which are keyed by their
				// text and would otherwise pile up as the online count changes.
				player.setScoreboard(scoreboardManager.getNewScoreboard());
				final Objective sbo = player.getScoreboard().registerNewObjective("SkyWars", "dummy");
				sbo.setDisplaySlot(DisplaySlot.SIDEBAR);
				sbo.setDisplayName(ChatColor.GOLD + yaml.mess.getString("scoreboard.title"));
				// Higher scores sit higher in the sidebar, so the online line (1) shows above the
				// map line (0).
				sbo.getScore(ChatColor.GRAY + yaml.mess.getString("scoreboard.online") + ": " + ChatColor.WHITE + arena.getOnline()).setScore(1);
				sbo.getScore(ChatColor.GRAY + yaml.mess.getString("scoreboard.map") + ": " + ChatColor.WHITE + arena.getName()).setScore(0);
				allow = true;
				player.setScoreboard(player.getScoreboard());
			}
			else {
				player.getScoreboard().getObjective("SkyWars").unregister();
				player.setScoreboard(player.getScoreboard());
				allow = false;
			}
			Bukkit.getServer().getScheduler().runTaskTimer(plug, new Runnable(){
				public void run() {
					if (allow == true) {
						scoreboard.invoke(player);
					}
				}
			}, 20 , -1);
		}
	}	
	
}
