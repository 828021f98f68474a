/*
 * Stores an arena's region corners in yaml.maps under <name>.corners: one posN block per corner
 * id, plus the world name. Nothing is saved to disk here.
 */
package hexagon.skywars.arena;

import hexagon.skywars.api.game.Corners;
import hexagon.skywars.yaml;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class corners implements Corners {

	private final String name;

	public corners(String name) {
		this.name = name;
	}

	@Override
	public void setCornerLocation(int id, int x, int y, int z) {
		yaml.maps.set(name + ".corners.pos" + id + ".x", x);
		yaml.maps.set(name + ".corners.pos" + id + ".y", y);
		yaml.maps.set(name + ".corners.pos" + id + ".z", z);
	}

	@Override
	public Location getCornerLocation(int id) {
		String pos = name + ".corners.pos" + id + ".";
		return new Location(getWorld(), yaml.maps.getInt(pos + "x"), yaml.maps.getInt(pos + "y"), yaml.maps.getInt(pos + "z"));
	}

	@Override
	public void setWorld(World world) {
		yaml.maps.set(name + ".corners.world", world.getName());
	}

	@Override
	public World getWorld() {
		// Resolved by name on each call; Bukkit.getWorld returns null when no such world is
		// loaded.
		return Bukkit.getWorld(yaml.maps.getString(name + ".corners.world"));
	}
}
