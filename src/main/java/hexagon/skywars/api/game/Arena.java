/*
 * Contract for one arena: creating it, joining and leaving, starting and stopping, messaging its
 * players and looking up teams; arena implements it over stored map and player data.
 */
package hexagon.skywars.api.game;

import hexagon.skywars.arena.enumerations.State;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * One arena: its map, its teams and the players in its game.
 */
public interface Arena {

	void create(Player player, int teamSize);

	State getState();

	void add(Player player);

	void remove(Player player, boolean dead);

	/**
	 * The two-argument remove in arena calls this with the stored leave message.
	 */
	void remove(Player player, String message, boolean dead);

	void start();

	void stop();

	int getOnline();

	void broadcastMessage(String message);

	void playSound(Sound sound);

	int getTeamSize();

	int getTeamsAmount();

	String getName();

	Corners getCorners();

	Team getTeam(int id);

	boolean isTeammate(Player player, Player other);
}
