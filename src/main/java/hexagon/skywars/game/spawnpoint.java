/*
 * Reads and writes the lobby spawn as a world name plus whole block coordinates under the spawn
 * section of the maps config; neither setter saves the file.
 */
package hexagon.skywars.game;

import hexagon.skywars.api.game.Spawn;
import hexagon.skywars.yaml;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class spawnpoint implements Spawn{

	@Override
	public Location getLocation() {
		// An unset world name falls back to the empty string, and the integer coordinates place
		// the location at the block's corner.
		return new Location(Bukkit.getWorld(yaml.maps.getString("spawn.world", "")), yaml.maps.getInt("spawn.x"), yaml.maps.getInt("spawn.y"), yaml.maps.getInt("spawn.z"));
	}

	@Override
	public void setLocation(World world, int x, int y, int z) {
		yaml.maps.set("spawn.world", world.getName());
		yaml.maps.set("spawn.x", x);
		yaml.maps.set("spawn.y", y);
		yaml.maps.set("spawn.z", z);
	}

	@Override
	public void setLocation(Location loc) {
		World world = loc.getWorld();
		int x = loc.getBlockX();
		int y = loc.getBlockY();
		int z = loc.getBlockZ();
		
		yaml.maps.set("spawn.world", world.getName());
		yaml.maps.set("spawn.x", x);
		yaml.maps.set("spawn.y", y);
		yaml.maps.set("spawn.z", z);
	}
	
}
