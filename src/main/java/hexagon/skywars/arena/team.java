/*
 * A team view built from its arena and id; membership lives in each online player's record, not
 * here. getOnline counts players whose arena name and team id both match. add writes the id and
 * then teleports the player into the spawn cage.
 */
package hexagon.skywars.arena;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.api.game.Team;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.yaml;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Team id counts from 0; its spawn is stored under teams.team(id + 1).
 */
public class team implements Team {

	private final Arena arena;
	private final int id;

	public team(Arena arena, int id) {
		this.arena = arena;
		this.id = id;
	}

	@Override
	public int getOnline() {
		int online = 0;
		for (Player player : Bukkit.getOnlinePlayers()) {
			PlayerData pd = new getPlayerData(player);
			if (arena.getName().equals(pd.getArenaName()) && pd.getTeamId() == id) {
				online++;
			}
		}
		return online;
	}

	@Override
	public int getSize() {
		return arena.getTeamSize();
	}

	/**
	 * Puts the player into the team's cage, in the middle of its block.
	 */
	@Override
	public void add(Player player) {
		yaml.data.set(player.getName() + ".team", id);
		String spawn = arena.getName() + ".teams.team" + (id + 1) + ".spawn.";
		// Example: id 0 reads teams.team1.spawn, and a stored 5008 65 0 gives a teleport to 5008.5
		// 65 0.5.
		player.teleport(new Location(arena.getCorners().getWorld(), yaml.maps.getInt(spawn + "x") + 0.5, yaml.maps.getInt(spawn + "y"), yaml.maps.getInt(spawn + "z") + 0.5));
	}
}
