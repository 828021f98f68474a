/*
 * Builds play copies of arenas and spawn cages in a Bukkit world. reset takes an arena's two
 * corners and normalises them to a box. In create mode the corners come from a player's selection
 * and are stored; otherwise they are read from the saved corners. Unless action is 1, every block
 * is copied 5000 blocks along x and copied chests are registered. It then finds each beacon in the
 * source box and builds a cage around the matching copy position, or removes that cage when action
 * is 1, recording team spawns in create mode.
 */
package hexagon.skywars.world;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.Corners;
import hexagon.skywars.api.game.GameManager;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.game.manager;
import hexagon.skywars.inventory.chest;
import hexagon.skywars.player.enumerations.Direction;
import hexagon.skywars.player.getPlayerData;
import hexagon.skywars.yaml;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Chest;

public class map {
	/**
	 * Puts a 3x3 floor one block below y, an eight-block ring around the centre at y, y+1 and y+2,
	 * and a 3x3 roof at y+3, leaving the centre blocks at y+1 and y+2 untouched; with remove set,
	 * every one of those blocks is cleared instead.
	 */
	public static void cage(World world,int x,int y,int z,boolean remove) {
		Material mainMaterial = Material.GLASS;
		int wallBlockId = 102;
		// Removal swaps both the material and the numeric wall id, so every block the build step
		// sets gets the removal values.
		if (remove == true){
			mainMaterial = Material.AIR;
			wallBlockId = 0;
		}
		// The centre block is cleared in both modes; when called on a copied beacon this replaces
		// the beacon with the open space at the recorded spawn.
		world.getBlockAt(x, y, z).setType(Material.AIR);
		world.getBlockAt(x, y - 1, z).setType(mainMaterial);
		world.getBlockAt(x + 1, y - 1, z).setType(mainMaterial);
		world.getBlockAt(x - 1, y - 1, z).setType(mainMaterial);
		world.getBlockAt(x, y - 1, z + 1).setType(mainMaterial);
		world.getBlockAt(x, y - 1, z - 1).setType(mainMaterial);
		world.getBlockAt(x + 1, y - 1, z + 1).setType(mainMaterial);
		world.getBlockAt(x - 1, y - 1, z - 1).setType(mainMaterial);
		world.getBlockAt(x - 1, y - 1, z + 1).setType(mainMaterial);
		world.getBlockAt(x + 1, y - 1, z - 1).setType(mainMaterial);
		world.getBlockAt(x + 1, y, z).setTypeId(wallBlockId);
		world.getBlockAt(x - 1, y, z).setTypeId(wallBlockId);
		world.getBlockAt(x, y, z + 1).setTypeId(wallBlockId);
		world.getBlockAt(x, y, z - 1).setTypeId(wallBlockId);
		world.getBlockAt(x + 1, y, z + 1).setTypeId(wallBlockId);
		world.getBlockAt(x - 1, y, z - 1).setTypeId(wallBlockId);
		world.getBlockAt(x - 1, y, z + 1).setTypeId(wallBlockId);
		world.getBlockAt(x + 1, y, z - 1).setTypeId(wallBlockId);
		world.getBlockAt(x + 1, y + 1, z).setTypeId(wallBlockId);
		world.getBlockAt(x - 1, y + 1, z).setTypeId(wallBlockId);
		world.getBlockAt(x, y + 1, z + 1).setTypeId(wallBlockId);
		world.getBlockAt(x, y + 1, z - 1).setTypeId(wallBlockId);
		world.getBlockAt(x + 1, y + 1, z + 1).setTypeId(wallBlockId);
		world.getBlockAt(x - 1, y + 1, z - 1).setTypeId(wallBlockId);
		world.getBlockAt(x - 1, y + 1, z + 1).setTypeId(wallBlockId);
		world.getBlockAt(x + 1, y + 1, z - 1).setTypeId(wallBlockId);
		world.getBlockAt(x + 1, y + 2, z).setTypeId(wallBlockId);
		world.getBlockAt(x - 1, y + 2, z).setTypeId(wallBlockId);
		world.getBlockAt(x, y + 2, z + 1).setTypeId(wallBlockId);
		world.getBlockAt(x, y + 2, z - 1).setTypeId(wallBlockId);
		world.getBlockAt(x + 1, y + 2, z + 1).setTypeId(wallBlockId);
		world.getBlockAt(x - 1, y + 2, z - 1).setTypeId(wallBlockId);
		world.getBlockAt(x - 1, y + 2, z + 1).setTypeId(wallBlockId);
		world.getBlockAt(x + 1, y + 2, z - 1).setTypeId(wallBlockId);
		world.getBlockAt(x, y + 3, z).setType(mainMaterial);
		world.getBlockAt(x + 1, y + 3, z).setType(mainMaterial);
		world.getBlockAt(x - 1, y + 3, z).setType(mainMaterial);
		world.getBlockAt(x, y + 3, z + 1).setType(mainMaterial);
		world.getBlockAt(x, y + 3, z - 1).setType(mainMaterial);
		world.getBlockAt(x + 1, y + 3, z + 1).setType(mainMaterial);
		world.getBlockAt(x - 1, y + 3, z - 1).setType(mainMaterial);
		world.getBlockAt(x - 1, y + 3, z + 1).setType(mainMaterial);
		world.getBlockAt(x + 1, y + 3, z - 1).setType(mainMaterial);
	}
	/**
	 * createMode requires the named player to be online, since their world and selection are read
	 * through Bukkit.getPlayer; action 1 tears cages down, any other value copies and builds.
	 */
	public static void reset(String name, final Boolean createMode , final String playername, int action) 
	{
		int RGWidth = 0;
		int RGHeight = 0;
		int RGLength = 0;
		GameManager gm = new manager();
		Arena arena = gm.getArena(name);
		Corners corners = arena.getCorners();
		int Pos1x;
		int Pos1y;
		int Pos1z;
		int Pos2x;
		int Pos2y;
		int Pos2z;
		// In create mode the player's two selection points become the arena corners, and the
		// player's world name is stored under name.corners.world in the maps config.
		if (createMode) {
			String worldname = Bukkit.getPlayer(playername).getWorld().getName();
			yaml.maps.set(name + ".corners.world", worldname);
			PlayerData pd = new getPlayerData(Bukkit.getPlayer(playername));
			Pos1x = pd.getSelection(1, Direction.x);
			Pos1y = pd.getSelection(1, Direction.y);
			Pos1z = pd.getSelection(1, Direction.z);
			Pos2x = pd.getSelection(2, Direction.x);
			Pos2y = pd.getSelection(2, Direction.y);
			Pos2z = pd.getSelection(2, Direction.z);
			corners.setCornerLocation(1, Pos1x, Pos1y, Pos1z);
			corners.setCornerLocation(2, Pos2x, Pos2y, Pos2z);
			corners.setWorld(Bukkit.getPlayer(playername).getWorld());
		}
		else {
			Pos1x = corners.getCornerLocation(1).getBlockX();
			Pos1y = corners.getCornerLocation(1).getBlockY();
			Pos1z = corners.getCornerLocation(1).getBlockZ();
			Pos2x = corners.getCornerLocation(2).getBlockX();
			Pos2y = corners.getCornerLocation(2).getBlockY();
			Pos2z = corners.getCornerLocation(2).getBlockZ();
		}
		// Corners may come in either order; the loops below count down from max to min, so without
		// this ordering they would run zero times whenever the first corner is the smaller.
		final int MinX;
		final int MaxX;
		if (Pos1x > Pos2x) {
			MinX = Pos2x;
			MaxX = Pos1x;
		}
		else {
			MinX = Pos1x;
			MaxX = Pos2x;
		}
		final int MinY;
		final int MaxY;
		if (Pos1y > Pos2y) {
			MinY = Pos2y;
			MaxY = Pos1y;
		}
		else {
			MinY = Pos1y;
			MaxY = Pos2y;
		}
		final int MinZ;
		final int MaxZ;
		if (Pos1z > Pos2z) {
			MinZ = Pos2z;
			MaxZ = Pos1z;
		}
		else {
			MinZ = Pos1z;
			MaxZ = Pos2z;
		}
		if (Pos1x > Pos2x){
			RGWidth = Pos1x - Pos2x;
		}
		else{
			RGWidth = Pos2x - Pos1x;
		}
		if (Pos1y > Pos2y){
			RGHeight = Pos1y - Pos2y;
		}
		else{
			RGHeight= Pos2y - Pos1y;
		}
		if (Pos1z > Pos2z){
			RGLength = Pos1z - Pos2z;
		}
		else{
			RGLength = Pos2z - Pos1z;
		}
		// createWorld loads the world with that name, creating it if needed, so the block reads
		// below have a loaded world to work on.
		Bukkit.createWorld(new WorldCreator(corners.getWorld().getName()));
		World world = corners.getWorld();  
		// Team numbers start at 1 and advance only in create mode.
		int count = 1;
		// Copy the region 5000 blocks along the x axis, registering any chests in the copy
		if (action != 1) {
			// Bounds are inclusive: corners at x=10 and x=12 copy columns 10, 11 and 12 to 5010,
			// 5011 and 5012, with y and z unchanged.
			for (int x = MaxX; x>=MinX; x--){
				for (int y = MaxY; y>=MinY; y--){
					for (int z = MaxZ; z>=MinZ; z--){
						// Copies id and data value with physics applied; a copied chest is then
						// registered through chest.put with its state at the new position.
						world.getBlockAt(x+5000, y, z).setTypeIdAndData(world.getBlockAt(x, y, z).getTypeId(), world.getBlockAt(x, y, z).getData(), true);
						if (world.getBlockAt(x+5000, y, z).getType() == Material.CHEST){
							final Chest chestBlock = (Chest) world.getBlockAt(x+5000, y, z).getState();
							chest.put(chestBlock);
						}
					}
				}
			}
		}
		// Each beacon in the source region marks a team spawn; build or remove a cage at its copy
		for (int x = MaxX; x>=MinX; x--){
			for (int y = MaxY; y>=MinY; y--){
				for (int z = MaxZ; z>=MinZ; z--){
					// Beacons are searched in the source box, not the copy, so the cage lands at
					// the same offset in the copy, where the copied beacon sits.
					if (world.getBlockAt(x, y, z).getType() == Material.BEACON){
						if (action != 1){
							cage(world,x+5000,y,z,false);
							if (createMode) {
								// amount is rewritten with the running count, so after the scan it
								// equals the number of beacons: with three beacons the spawns are
								// team1 to team3 and amount is 3. Numbering follows the scan
								// order, from highest x down, then y, then z.
								yaml.maps.set(name + ".teams.amount", count);
								// Stored spawns point into the copy: x carries the 5000 offset
								// while y and z match the beacon.
								yaml.maps.set(name + ".teams.team" + count + ".spawn.x", x+5000);
								yaml.maps.set(name + ".teams.team" + count + ".spawn.y", y);
								yaml.maps.set(name + ".teams.team" + count + ".spawn.z", z);
								count++;
							}
						}
						else{
							// With action 1 no copy is made, so this clears cages that an earlier
							// build left at the same offsets.
							cage(world,x+5000,y,z,true);
						}
					}
				}
			}
		}
		// Clears the arena's ending flag in the maps config after every reset, whatever the
		// action.
		yaml.maps.set(name + ".ending", false);
	}
}
