/*
 * Gives access to arenas and the lobby spawn, building a new arena or spawnpoint object on every
 * call over the shared config.
 */
package hexagon.skywars.game;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.GameManager;
import hexagon.skywars.api.game.Spawn;
import hexagon.skywars.arena.arena;
import hexagon.skywars.yaml;

public class manager implements GameManager{

	@Override
	public Arena getArena(String name) {
		return new arena(name);
	}

	@Override
	public boolean hasArena(String name) {
		// The spawn section written by spawnpoint lives in the same config, so the name spawn also
		// counts as an arena here.
		return yaml.maps.contains(name);
	}

	@Override
	public Spawn getSpawn() {
		return new spawnpoint();
	}
}
