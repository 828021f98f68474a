/*
 * Turns /sw subcommands into plugin actions. Admin commands define and control arenas, while join,
 * play and leave move a player into and out of games. Each player branch wraps the sender in a
 * getPlayerData and reaches arenas through a new manager or the arena class. Replies are text from
 * yaml.mess behind one of the plugin's prefixes. After any action that changes state, yaml.save()
 * writes every configuration file at once. Setup and control need skywars.admin, join and play
 * need skywars.play, and leave needs no permission.
 */
package hexagon.skywars;

import hexagon.skywars.api.game.Arena;
import hexagon.skywars.api.game.GameManager;
import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.arena.arena;
import hexagon.skywars.arena.enumerations.State;
import hexagon.skywars.game.manager;
import hexagon.skywars.inventory.inventory;
import hexagon.skywars.player.getPlayerData;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor for /sw. It branches first on the number of arguments and then on the first argument,
 * ignoring case. Any other argument count, and any argument from the console, falls through to the
 * unknown-subcommand message.
 */
public class command implements CommandExecutor {

    /**
     * Used for the message prefixes and to hand any other command name back to the plugin.
     */
    private final main plugin;

    public command(main plugin) {
        this.plugin = plugin;
    }

    /**
     * Handles /sw here and returns true. For any other command name it only delegates.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, final String[] args) {
        // getName() is the registered command name, not the typed label, so aliases of sw also
        // reach this case.
        switch (cmd.getName()) {
            case "sw":
                // A matched subcommand sets this even when the permission check then refuses. So
                // only an unmatched name or argument count, arguments from the console or a team
                // size that is not digits produce "unknownsubcmd".
                Boolean success = false;
                // Command without arguments
                if (args.length == 0) {
                    success = true;
                    // Admin is checked first, so a player with both skywars.admin and skywars.join
                    // sees only the two admin lines. The console gets the about text without a
                    // prefix.
                    if (sender instanceof Player) {
                        Player player = (Player) sender;
                        if (player.hasPermission("skywars.admin")) {
                            sender.sendMessage(plugin.info_char + yaml.mess.getString("about"));
                            sender.sendMessage(plugin.info_char + "/sw help");
                        } else if (player.hasPermission("skywars.join")) {
                            sender.sendMessage("/sw join");
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    } else {
                        sender.sendMessage(yaml.mess.getString("about"));
                    }
                }
                // Command with 1 argument
                if (args.length == 1 && sender instanceof Player) {
                    Player player = (Player) sender;
                    // Built for every one-argument player command, even one that then matches no
                    // name.
                    PlayerData playerData = new getPlayerData(player);
                    if (args[0].equalsIgnoreCase("help")) {
                        success = true;
                        if ((player.hasPermission("skywars.admin"))) {
                            inventory.giveBook(player);
                            sender.sendMessage(plugin.note_char + yaml.mess.getString("book"));
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    if (args[0].equalsIgnoreCase("pos1")) {
                        success = true;
                        if ((player.hasPermission("skywars.admin"))) {
                            playerData.setSelection(1);
                            player.sendMessage(plugin.success_char + yaml.mess.getString("pos1"));
                            yaml.save();
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    if (args[0].equalsIgnoreCase("pos2")) {
                        success = true;
                        if ((player.hasPermission("skywars.admin"))) {
                            playerData.setSelection(2);
                            player.sendMessage(plugin.success_char + yaml.mess.getString("pos2"));
                            yaml.save();
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    if (args[0].equalsIgnoreCase("setspawn")) {
                        success = true;
                        if ((player.hasPermission("skywars.admin"))) {
                            GameManager gm = new manager();
                            // The player's current Location, with its world and facing, becomes
                            // the spawn.
                            Location loc = player.getLocation();
                            gm.getSpawn().setLocation(loc);
                            player.sendMessage(plugin.success_char + yaml.mess.getString("setspawn"));
                            yaml.save();
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    if (args[0].equalsIgnoreCase("leave")) {
                        success = true;
                        GameManager gm = new manager();
                        Arena gameArena = gm.getArena(playerData.getArenaName());
                        // Only a player whose data says they are in a game gets removed; anyone
                        // else gets the noplaying message.
                        if (playerData.inGame()) {
                            gameArena.remove(player, false);
                            yaml.save();
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noplaying"));
                        }
                    }
                    // Scans the playlist in order and joins the first listed arena that exists and
                    // is Waiting or Starting. For a playlist [a, b, c] with a Started and b
                    // Waiting, the player joins b and c is skipped because selected is already
                    // true. If no arena qualifies, or the player is already in a game, nothing is
                    // sent.
                    if (args[0].equalsIgnoreCase("play")) {
                        success = true;
                        if ((player.hasPermission("skywars.play"))) {
                            GameManager gm = new manager();
                            List<String> playlist = yaml.pl.getStringList("playlist");
                            Boolean selected = false;
                            for (String mapname : playlist) {
                                if (!(selected) && gm.hasArena(mapname)) {
                                    Arena gameArena = new arena(mapname);
                                    if (((gameArena.getState() == State.Waiting) || (gameArena.getState() == State.Starting)) && !playerData.inGame()) {
                                        selected = true;
                                        gameArena.add(player);
                                        yaml.save();
                                    }
                                }
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                }
                // Command with 2 arguments
                if (args.length == 2 && sender instanceof Player) {
                    Player player = (Player) sender;
                    PlayerData playerData = new getPlayerData(player);
                    // set(name, null) clears that map's entry from the maps configuration. The
                    // save below then writes the shortened file.
                    if (args[0].equalsIgnoreCase("remove")) {
                        success = true;
                        if ((player.hasPermission("skywars.admin"))) {
                            GameManager gm = new manager();
                            if (gm.hasArena(args[1])) {
                                yaml.maps.set(args[1], null);
                                sender.sendMessage(plugin.success_char + yaml.mess.getString("removed"));
                                yaml.save();
                            } else {
                                sender.sendMessage(plugin.error_char + yaml.mess.getString("notexists"));
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    if (args[0].equalsIgnoreCase("start")) {
                        success = true;
                        if ((player.hasPermission("skywars.admin"))) {
                            GameManager gm = new manager();
                            if (gm.hasArena(args[1])) {
                                Arena gameArena = gm.getArena(args[1]);
                                // Only a Waiting arena can be started. An arena in Starting or any
                                // other state gets the "started" message instead.
                                if (gameArena.getState() == State.Waiting) {
                                    gameArena.start();
                                    sender.sendMessage(plugin.success_char + yaml.mess.getString("start"));
                                    yaml.save();
                                } else {
                                    sender.sendMessage(plugin.error_char + yaml.mess.getString("started"));
                                }
                            } else {
                                sender.sendMessage(plugin.error_char + yaml.mess.getString("notexists"));
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    if (args[0].equalsIgnoreCase("stop")) {
                        success = true;
                        if ((player.hasPermission("skywars.admin"))) {
                            GameManager gm = new manager();
                            if (gm.hasArena(args[1])) {
                                Arena gameArena = gm.getArena(args[1]);
                                // Only a Started arena can be stopped. Any other state gets the
                                // "stopped" message.
                                if (gameArena.getState() == State.Started) {
                                    gameArena.stop();
                                    sender.sendMessage(plugin.success_char + yaml.mess.getString("stop"));
                                    yaml.save();
                                } else {
                                    sender.sendMessage(plugin.error_char + yaml.mess.getString("stopped"));
                                }
                            } else {
                                sender.sendMessage(plugin.error_char + yaml.mess.getString("notexists"));
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                    // Checked in order: the arena exists, then its state is Waiting or Starting,
                    // then the player is not already in a game. The first check that fails picks
                    // the reply.
                    if (args[0].equalsIgnoreCase("join")) {
                        success = true;
                        if ((player.hasPermission("skywars.play"))) {
                            GameManager gm = new manager();
                            if (gm.hasArena(args[1])) {
                                Arena gameArena = new arena(args[1]);
                                if (gameArena.getState() == State.Waiting || gameArena.getState() == State.Starting) {
                                    if (!playerData.inGame()) {
                                        gameArena.add(player);
                                        yaml.save();
                                    } else
                                        sender.sendMessage(ChatColor.RED + yaml.mess.getString("playing"));
                                } else
                                    sender.sendMessage(ChatColor.RED + yaml.mess.getString("started"));
                            } else {
                                sender.sendMessage(ChatColor.RED + yaml.mess.getString("notexists"));
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                }
                // Command with 3 arguments
                if (args.length == 3 && sender instanceof Player) {
                    Player player = (Player) sender;
                    PlayerData playerData = new getPlayerData(player);
                    // The name and digit test runs before the permission check. So a player
                    // without skywars.admin who types a malformed team size sees unknownsubcmd,
                    // not noperms.
                    if (args[0].equalsIgnoreCase("new") && args[2].matches("[0-9]+")) {
                        success = true;
                        if ((player.hasPermission("skywars.admin"))) {
                            GameManager gm = new manager();
                            // An existing name is left untouched and gets the "exists" message.
                            if (!gm.hasArena(args[1])) {
                                Arena gameArena = new arena(args[1]);
                                // The third argument is the team size in digits. For "/sw new sky 8"
                                // it is 8; "/sw new sky x" gets the unknown-subcommand message.
                                gameArena.create(player, Integer.parseInt(args[2]));
                                sender.sendMessage(plugin.success_char + yaml.mess.getString("created"));
                                yaml.save();
                            } else {
                                sender.sendMessage(plugin.error_char + yaml.mess.getString("exists"));
                            }
                        } else {
                            sender.sendMessage(ChatColor.RED + yaml.mess.getString("noperms"));
                        }
                    }
                }

                // if arguments incorrect
                if (!success) {
                    // Sent in red without any plugin prefix.
                    sender.sendMessage(ChatColor.RED + yaml.mess.getString("unknownsubcmd"));
                }
                // Returning true keeps Bukkit from printing the usage text, including after the
                // unknownsubcmd message.
                return true;

        }
        // main does not override onCommand, so JavaPlugin's default returns false. Bukkit then
        // shows the command's usage text.
        return plugin.onCommand(sender, cmd, label, args);
    }
}
