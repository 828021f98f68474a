/*
 * One player's game record: arena name, team id, spectator flag, last damager, and the check for a
 * pending return.
 */
package hexagon.skywars.api.game;

import hexagon.skywars.player.enumerations.Direction;

public interface PlayerData {

	boolean inGame();

	boolean isSpectator();

	String getArenaName();

	String getLastDamager();

	void setLastDamager(String damager);

	int getTeamId();

	void setSelection(int id);

	int getSelection(int id, Direction direction);

	boolean checkForTerminate();
}
