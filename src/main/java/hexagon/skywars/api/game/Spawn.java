/*
 * Gets or sets the lobby spawn, from a world and block coordinates or a Location.
 */
package hexagon.skywars.api.game;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * The lobby spawn.
 */
public interface Spawn {

	Location getLocation();

	void setLocation(World world, int x, int y, int z);

	void setLocation(Location loc);
}
