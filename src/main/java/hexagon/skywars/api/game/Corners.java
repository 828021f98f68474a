package hexagon.skywars.api.game;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * The two corners of an arena's region, 1 and 2, and its world.
 */
public interface Corners {

	void setCornerLocation(int id, int x, int y, int z);

	Location getCornerLocation(int id);

	void setWorld(World world);

	World getWorld();
}
