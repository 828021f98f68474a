/*
 * Runs an arena's pre-game countdown. start begins it once enough players are present, and repeat
 * counts down by scheduling itself again after each number. A per-arena counting flag in yaml.maps
 * stops a second countdown while one runs, and it is cleared when the count finishes or is
 * abandoned.
 */
package hexagon.skywars.counter;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.yaml;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.plugin.Plugin;

public class countdown {

    /**
     * The count needs two full teams, so with a team size of 2 it begins at 4 players online; its
     * length is general.countdown from yaml.gen.
     */
    public static void start(Arena arena) {
        if (arena.getOnline() >= arena.getTeamSize() * 2) {
            if (!(yaml.maps.getBoolean(arena.getName() + ".counting"))) {
                yaml.maps.set(arena.getName() + ".counting", true);
                repeat(arena, yaml.gen.getInt("general.countdown"));
            }
        }
    }

    public static void repeat(Arena arena, int number) {
        Plugin plug = Bukkit.getPluginManager().getPlugin("SkyWars");
        // A negative period makes the task run only once; each tick schedules the next one
        Bukkit.getServer().getScheduler().runTaskTimer(plug, new Runnable() {
            @Override
            public void run() {
                // With general.countdown at 3, runs 20 ticks apart show 3, 2 and 1, then the run
                // holding 0 starts the arena.
                if (number > 0) {
                    if (arena.getOnline() >= arena.getTeamSize() * 2) {
                        arena.broadcastMessage(ChatColor.YELLOW + yaml.mess.getString("countdown") + " " + number);
                        arena.playSound(Sound.ENTITY_PAINTING_PLACE);
                        repeat(arena, number - 1);
                    } else {
                        // Clearing the flag lets start begin a fresh countdown once enough players
                        // are back.
                        arena.broadcastMessage(ChatColor.RED + yaml.mess.getString("needmore"));
                        yaml.maps.set(arena.getName() + ".counting", false);
                    }
                } else {
                    arena.start();
                    yaml.maps.set(arena.getName() + ".counting", false);
                    arena.broadcastMessage(ChatColor.YELLOW + yaml.mess.getString("cageopen"));
                }
            }
        }, 20L, -1L);
    }

}
