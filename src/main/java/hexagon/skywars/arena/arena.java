/*
 * Implements an arena as a view over shared yaml stores, with settings in yaml.maps under its name
 * and player records in yaml.data. Only the name is held, so each call re-reads the stores. add
 * fills the first open team and starts the countdown. remove clears a record and ends a started
 * game once at most one team still has players. stop removes everyone and then resets the map.
 */
package hexagon.skywars.arena;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.Corners;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.api.game.Team;
import hexagon.skywars.arena.enumerations.State;
import hexagon.skywars.counter.countdown;
import hexagon.skywars.inventory.inventory;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.scoreboard.scoreboard;
import hexagon.skywars.world.map;
import hexagon.skywars.yaml;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * A view over yaml.maps under the arena's name. Its players are the online players whose ".arena"
 * in yaml.data is that name.
 */
public class arena implements Arena {

	private final String name;

	public arena(String name) {
		this.name = name;
	}

	@Override
	public void create(Player player, int teamSize) {
		yaml.maps.set(name + ".teamsize", teamSize);
		yaml.maps.set(name + ".state", State.Waiting.name());
		map.reset(name, true, player.getName(), 0);
	}

	/**
	 * Ending and Starting are flags set beside the stored Waiting or Started.
	 */
	@Override
	public State getState() {
		if (!yaml.maps.contains(name)) {
			return State.Undefined;
		}
		// Ending is checked first: in the 100 ticks after a win, .state still says Started, yet
		// the arena reports Ending.
		if (yaml.maps.getBoolean(name + ".ending")) {
			return State.Ending;
		}
		if (yaml.maps.getBoolean(name + ".counting")) {
			return State.Starting;
		}
		return State.valueOf(yaml.maps.getString(name + ".state"));
	}

	/**
	 * Puts the player on the first team with room, or tells them that there is none.
	 */
	@Override
	public void add(Player player) {
		// Teams are tried in id order. With team size 1, the second joiner gets id 1, because team
		// 0 already holds 1 of 1.
		for (int i = 0; i < getTeamsAmount(); i++) {
			Team team = getTeam(i);
			if (team.getOnline() < team.getSize()) {
				// .arena is written before the broadcast so that players() already includes the
				// joiner, who then sees his own join line.
				inventory.save(player);
				inventory.prepare(player);
				yaml.data.set(player.getName() + ".arena", name);
				team.add(player);
				inventory.hotbarMenu(player);
				scoreboard.invoke(player);
				broadcastMessage(player.getName() + " " + yaml.mess.getString("join"));
				countdown.start(this);
				return;
			}
		}
		// Reached when each team has getOnline() at or above getSize(), or when teams.amount is 0.
		player.sendMessage(ChatColor.RED + yaml.mess.getString("teamfull"));
	}

	@Override
	public void remove(Player player, boolean dead) {
		remove(player, yaml.mess.getString("leaved"), dead);
	}

	/**
	 * A dead player stays to spectate; anyone else goes back to the lobby at once. In a started
	 * game the last team with players wins, and the arena is stopped 100 ticks later.
	 */
	@Override
	public void remove(Player player, String message, boolean dead) {
		PlayerData pd = new getPlayerData(player);
		if (!pd.inGame() || !pd.getArenaName().equals(name)) {
			return;
		}
		// Sent before .arena is cleared, so the leaving player gets the message too.
		broadcastMessage(player.getName() + " " + message);
		yaml.data.set(player.getName() + ".arena", "none");
		yaml.data.set(player.getName() + ".team", "none");
		yaml.data.set(player.getName() + ".damager", "none");
		if (dead) {
			yaml.data.set(player.getName() + ".spectator", true);
			yaml.data.set(player.getName() + ".spectate.target", name);
			player.setGameMode(GameMode.SPECTATOR);
		} else {
			yaml.data.set(player.getName() + ".terminate", true);
			pd.checkForTerminate();
		}
		// The leaver's .arena is already none, so he is not counted below; outside Started, no
		// winner is decided.
		if (getState() == State.Started) {
			// Example: three teams with 1, 0 and 0 players online give teamsLeft 1, a win; with 1,
			// 1 and 0 they give 2, and play goes on.
			int teamsLeft = 0;
			for (int i = 0; i < getTeamsAmount(); i++) {
				if (getTeam(i).getOnline() > 0) {
					teamsLeft++;
				}
			}
			if (teamsLeft <= 1) {
				for (Player winner : players()) {
					winner.sendTitle(yaml.mess.getString("wintitle"), "");
				}
				// With .ending set, getState returns Ending, so later removals before stop skip
				// this branch.
				yaml.maps.set(name + ".ending", true);
				// First runs after 100 ticks, five seconds at 20 ticks per second, to stop the
				// arena and save.
				Bukkit.getServer().getScheduler().runTaskTimer(Bukkit.getPluginManager().getPlugin("SkyWars"), new Runnable() {
					@Override
					public void run() {
						stop();
						yaml.save();
					}
				}, 100L, -1L);
			}
		}
		yaml.save();
	}

	/**
	 * Opens the cages.
	 */
	@Override
	public void start() {
		map.reset(name, false, null, 1);
		yaml.maps.set(name + ".state", State.Started.name());
		for (Player player : players()) {
			player.sendTitle(yaml.mess.getString("starttitle"), "");
			player.sendMessage(yaml.mess.getString("gamestarted"));
			player.getInventory().clear();
			player.setGameMode(GameMode.SURVIVAL);
		}
	}

	/**
	 * Sends everyone back without a winner, then copies the region again.
	 */
	@Override
	public void stop() {
		// Waiting is stored first so that each remove below skips the win check. The list from
		// players() is built before the loop, so remove clearing .arena does not change it.
		yaml.maps.set(name + ".state", State.Waiting.name());
		for (Player player : players()) {
			remove(player, false);
		}
		map.reset(name, false, null, 0);
	}

	private List<Player> players() {
		List<Player> players = new ArrayList<Player>();
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (name.equals(yaml.data.getString(player.getName() + ".arena"))) {
				players.add(player);
			}
		}
		return players;
	}

	@Override
	public int getOnline() {
		return players().size();
	}

	@Override
	public void broadcastMessage(String message) {
		for (Player player : players()) {
			player.sendMessage(message);
		}
	}

	@Override
	public void playSound(Sound sound) {
		for (Player player : players()) {
			player.playSound(player.getLocation(), sound, 1, 1);
		}
	}

	@Override
	public int getTeamSize() {
		return yaml.maps.getInt(name + ".teamsize");
	}

	@Override
	public int getTeamsAmount() {
		return yaml.maps.getInt(name + ".teams.amount");
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Corners getCorners() {
		return new corners(name);
	}

	/**
	 * Ids count from 0; the stored teams from 1.
	 */
	@Override
	public Team getTeam(int id) {
		return new team(this, id);
	}

	@Override
	public boolean isTeammate(Player player, Player other) {
		PlayerData pd = new getPlayerData(player);
		PlayerData otherpd = new getPlayerData(other);
		// Both players must be in this arena, because equal team ids would also match across
		// arenas.
		return name.equals(pd.getArenaName()) && name.equals(otherpd.getArenaName()) && pd.getTeamId() == otherpd.getTeamId();
	}
}
