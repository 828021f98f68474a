/*
 * Looks up arenas by name and gives the lobby spawn.
 */
package hexagon.skywars.api.game;

public interface GameManager {

	Arena getArena(String name);

	boolean hasArena(String name);

	Spawn getSpawn();
}
