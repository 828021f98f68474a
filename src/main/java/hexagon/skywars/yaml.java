/*
 * Holds the plugin's YAML configurations as shared static fields, loaded when the class is first
 * used from fixed paths under plugins/SkyWars. Other code reads and changes them in memory and
 * then calls save(), which writes all six back. setup() fills in missing playlist, general and
 * message defaults. setupPlayer() adds a player's default entries, which reach disk only through
 * the caller's next save().
 */
package hexagon.skywars;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class yaml {

    /**
     * Loaded once and never reloaded. Because save() writes the in-memory state, changes made to
     * these files on disk while the server runs are replaced by the next save. data, maps and
     * inventories have no file extension.
     */
    public static YamlConfiguration data = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/data"));
    public static YamlConfiguration maps = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/maps"));
    public static YamlConfiguration pl = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/playlist.yml"));
    public static YamlConfiguration mess = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/messages.yml"));
    public static YamlConfiguration gen = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/general.yml"));
    public static YamlConfiguration invs = YamlConfiguration.loadConfiguration(new File("plugins/SkyWars/inventories"));

    /**
     * Every call writes all six files, even when only one changed. Each write has its own try, so
     * a failure on one is printed and the rest are still written. messages.yml is written back
     * too, which is how the defaults from setup reach disk.
     */
    public static void save() {
        try {
            maps.save(new File("plugins/SkyWars/maps"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            data.save(new File("plugins/SkyWars/data"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            mess.save(new File("plugins/SkyWars/messages.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            pl.save(new File("plugins/SkyWars/playlist.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            invs.save(new File("plugins/SkyWars/inventories"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            gen.save(new File("plugins/SkyWars/general.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void setup() {

        // Playlist setup
        String plpath = "playlist";
        // The default playlist holds one placeholder name. /sw play skips any listed name that has
        // no arena.
        if (!pl.contains(plpath)) {
            String[] defaultMaps = {"mapnamehere"};
            pl.set(plpath, defaultMaps);
            save();
        }

        // contains tests the general section, which setting general.countdown creates. So an
        // existing general section keeps its own values. This branch does not save; gen is written
        // by the next save(), such as the one after the message defaults or the one on each player
        // join.
        if (!gen.contains("general")) {
            gen.set("general.countdown", 15);
        }

        // Default Messages
        if (!mess.contains("version")) {
            mess.set("version", "0.8");
            mess.set("pos1", "First position set!");
            mess.set("pos2", "Second position set!");
            mess.set("about", "Hexagon SkyWars version 0.8 beta.");
            mess.set("exists", "Map already exists!");
            mess.set("notexists", "This map is not exists!");
            mess.set("noperms", "You haven't got permissions to do that!");
            mess.set("created", "New map successful created!");
            mess.set("removed", "Successful removed!");
            mess.set("noplaying", "You are in lobby!");
            mess.set("teamselecttitle", "Select island");
            mess.set("players", "Players");
            mess.set("start", "Game started!");
            mess.set("started", "Game has beed already started!");
            mess.set("setspawn", "Spawnpoint set!");
            mess.set("stop", "Arena has beed stopped!");
            mess.set("stopped", "Arena has beed already stopped!");
            mess.set("playing", "You are in game!");
            mess.set("gamestarted", "Game started!");
            mess.set("book", "You got a book!");
            mess.set("quit", "Quit");
            mess.set("selectteam", "Select island");
            mess.set("team", "Island");
            mess.set("teamfull", "The island is full. Select another");
            mess.set("starttitle", "Game started!");
            mess.set("wintitle", "You won!");
            mess.set("leaved", "leaved");
            mess.set("join", "joined");
            mess.set("countdown", "Cages will open in");
            mess.set("needmore", "Need more players to start!");
            mess.set("cageopen", "Cages opened!");
            mess.set("youdead", "You dead! Enter /hub to leave");
            mess.set("hub", "Enter /hub to leave");
            mess.set("dead", "dead");
            mess.set("killedby", "killed by");
            mess.set("scoreboard.title", "SkyWars");
            mess.set("scoreboard.online", "Players");
            mess.set("scoreboard.map", "Map");
            mess.set("unknownsubcmd", "Wrong usage! Enter /sw help for help");
            save();
        }


    }

    /**
     * Entries are keyed by player name, and the arena key marks a player as set up. A player who
     * already has it keeps all stored values unchanged.
     */
    public static void setupPlayer(Player player) {
        // Player data first set
        if (!data.contains(player.getName() + ".arena")){
            // New players start with no arena or team, not spectating, no spectate target and no
            // damager.
            data.set(player.getName() + ".arena", "none");
            data.set(player.getName() + ".team", "none");
            data.set(player.getName() + ".terminate", false);
            data.set(player.getName() + ".spectator", false);
            data.set(player.getName() + ".spectate.target", "none");
            data.set(player.getName() + ".damager", "none");
        }
    }
}
