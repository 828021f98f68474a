/*
 * Exposes one player's game state, stored in the data config under keys prefixed with the player's
 * name: arena, spectator flag, last damager, team id, selection corners and a terminate flag. The
 * setters change only the in-memory config and never save it. checkForTerminate sends a flagged
 * player back to spawn with the saved inventory.
 */
package hexagon.skywars.player;

import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.game.manager;
import hexagon.skywars.inventory.inventory;
import hexagon.skywars.player.enumerations.Direction;
import hexagon.skywars.yaml;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class getPlayerData implements PlayerData{
	
	Player p;
	
	
	public getPlayerData(Player player) {
			p = player;
	}

	@Override
	public boolean inGame() {
        // A player counts as in a game unless the stored arena is none, in any letter case.
        return !yaml.data.getString(p.getName()+".arena").equalsIgnoreCase("none");
        
	}

	@Override
	public boolean isSpectator() {
        return yaml.data.getBoolean(p.getName()+".spectator");
        
	}

	@Override
	public String getArenaName() {
		 return yaml.data.getString(p.getName()+".arena");
	}

	@Override
	public String getLastDamager() {
		return yaml.data.getString(p.getName()+".damager");
	}

	@Override
	public void setLastDamager(String damager) {
		yaml.data.set(p.getName()+".damager",damager);
		
	}

	@Override
	public int getTeamId() {
		return yaml.data.getInt(p.getName()+".team");
	}

	@Override
	public void setSelection(int id) {
		Location loc = p.getLocation();
		
		yaml.data.set(p.getName()+".sel.x"+id,loc.getBlockX());
		yaml.data.set(p.getName()+".sel.y"+id,loc.getBlockY());
		yaml.data.set(p.getName()+".sel.z"+id,loc.getBlockZ());
		
		
	}

	/**
	 * For id 1, setSelection writes sel.x1, sel.y1 and sel.z1, so this reads them only when the
	 * direction's name is x, y or z.
	 */
	@Override
	public int getSelection(int id, Direction direction) {
		return yaml.data.getInt(p.getName()+".sel." + direction.name() + id);
	}

	@Override
	public boolean checkForTerminate() {
		boolean ret = false;
		
		Location spawn = new manager().getSpawn().getLocation();
		
		// Both flags are checked in turn, and each is cleared once handled. prepare sets adventure
		// mode, but load then applies the saved game mode. The method returns true if either flag
		// was set.
		if (yaml.data.getBoolean(p.getName()+".terminate")) {
			
			Bukkit.getPlayer(p.getName()).teleport(spawn);
			inventory.prepare(Bukkit.getPlayer(p.getName()));
			
			p.setGameMode(GameMode.SURVIVAL);

			
			inventory.load(Bukkit.getPlayer(p.getName()));
			
			yaml.data.set(p.getName()+".terminate",false);
			
			ret= true;
		}	
		if (yaml.data.getBoolean(p.getName()+".spectator")) {
			
			Bukkit.getPlayer(p.getName()).teleport(spawn);
			
			p.setGameMode(GameMode.SURVIVAL);

			
			inventory.load(Bukkit.getPlayer(p.getName()));
			
			yaml.data.set(p.getName()+".spectator",false);
			
			ret= true;
		}
		return ret;
	}
}
