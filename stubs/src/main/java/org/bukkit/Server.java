// Stand-in for the Bukkit API and a Minecraft server: the console host. It reads plugin.yml, creates
// the main class, calls onEnable, then takes one line at a time from standard input (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.yaml.snakeyaml.Yaml;

/**
 * Holds the host's shared state, which Bukkit's static methods reach through one instance: players
 * by name in first-join order, worlds made by name on demand, and the commands and permissions
 * from plugin.yml. main registers the declared commands before onEnable, so the plug-in can fetch
 * them there. Each input line then goes to run, which turns it into an event through the plugin
 * manager or into a command.
 */
public class Server {
    private static PrintStream out = System.out;

    final Map<String, Player> players = new LinkedHashMap<String, Player>();
    final Map<String, World> worlds = new HashMap<String, World>();
    final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private Map<?, ?> permissions = new HashMap<String, Object>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("CONSOLE", message);
        }
    };

    Server() {
        world("world");
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** plugin.yml's default for a permission: true, false, op or not op; undeclared means op. */
    public boolean grantsByDefault(String permission) {
        Object declared = permissions.get(permission);
        Object value = declared instanceof Map ? ((Map<?, ?>) declared).get("default") : null;
        return "true".equals(String.valueOf(value)) || "not op".equals(value);
    }

    World world(String name) {
        if (!worlds.containsKey(name)) {
            worlds.put(name, new World(name));
        }
        return worlds.get(name);
    }

    /** Prints what someone gets; colour codes are dropped. */
    public static void print(String who, String text) {
        out.println("[" + who + "] " + text.replaceAll("§.", ""));
    }

    public static void error(Throwable e) {
        out.print("[ERROR] ");
        e.printStackTrace(out);
    }

    private Player player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void command(CommandSender sender, String line) {
        // Command names match case-insensitively, but unlike a server, aliases are never looked
        // up. The label passed on keeps the case that was typed.
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private static void printSlots(String who, String label, Inventory inventory) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                print(who, label + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    private void look(Player player) {
        out.println(player);
        PlayerInventory inventory = player.getInventory();
        printSlots(player.getName(), "slot ", inventory);
        for (ItemStack armour : Arrays.asList(inventory.getHelmet(), inventory.getChestplate(), inventory.getLeggings(), inventory.getBoots())) {
            if (armour != null) {
                print(player.getName(), "armour: " + armour);
            }
        }
        Inventory open = player.getOpenInventory();
        if (open != null) {
            print(player.getName(), "open: " + open.getTitle());
            printSlots(player.getName(), "open slot ", open);
        }
        if (player.getScoreboard().getObjective(DisplaySlot.SIDEBAR) != null) {
            print(player.getName(), "sidebar: " + player.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
        }
    }

    void run(String line) {
        if (line.startsWith("/")) {
            command(console, line.substring(1));
            return;
        }
        String[] w = line.split(" +");
        switch (w[0]) {
            case "join":
                if (!players.containsKey(w[1])) {
                    players.put(w[1], new Player(w[1], new Location(world("world"), 0, 64, 0)));
                }
                Player joined = players.get(w[1]);
                joined.setOp(w.length > 2 && w[2].equals("op"));
                joined.setOnline(true);
                pluginManager.callEvent(new PlayerJoinEvent(joined));
                break;
            case "chat":
                Player speaker = player(w[1]);
                String[] said = line.split(" +", 3);
                String text = said.length > 2 ? said[2] : "";
                if (text.startsWith("/")) {
                    if (!pluginManager.callEvent(new PlayerCommandPreprocessEvent(speaker, text)).isCancelled()) {
                        command(speaker, text.substring(1));
                    }
                } else if (!pluginManager.callEvent(new AsyncPlayerChatEvent(speaker, text)).isCancelled()) {
                    for (Player player : Bukkit.getOnlinePlayers()) {
                        // Every online player, the speaker included, gets name: text, where a
                        // server's default chat format is <name> text.
                        player.sendMessage(speaker.getName() + ": " + text);
                    }
                }
                break;
            case "move":
                player(w[1]).teleport(new Location(world(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5])));
                break;
            case "block":
                // With a sixth word, the type id is set, which clears any chest contents, and
                // nothing is printed. Otherwise the block and any chest slots are printed.
                org.bukkit.block.Block block = world(w[1]).getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                if (w.length > 5) {
                    block.setTypeId(Integer.parseInt(w[5]));
                    break;
                }
                print("block", line.substring(6) + ": " + block);
                BlockState state = block.getState();
                if (state instanceof Chest) {
                    printSlots("block", "slot ", ((Chest) state).getBlockInventory());
                }
                break;
            case "use":
                Player user = player(w[1]);
                user.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
                pluginManager.callEvent(new PlayerInteractEvent(user, user.getInventory().getItem(Integer.parseInt(w[2]))));
                break;
            case "click":
                Player clicker = player(w[1]);
                Inventory clicked = clicker.getOpenInventory() != null ? clicker.getOpenInventory() : clicker.getInventory();
                pluginManager.callEvent(new InventoryClickEvent(clicker, clicked.getItem(Integer.parseInt(w[2]))));
                break;
            case "drop":
                Player dropper = player(w[1]);
                int slot = Integer.parseInt(w[2]);
                Item drop = new Item(dropper.getInventory().getItem(slot));
                if (!pluginManager.callEvent(new PlayerDropItemEvent(dropper, drop)).isCancelled()) {
                    dropper.getInventory().setItem(slot, null);
                }
                break;
            case "hit":
                pluginManager.callEvent(new EntityDamageByEntityEvent(player(w[1]), player(w[2])));
                break;
            case "damage":
                pluginManager.callEvent(new EntityDamageEvent(player(w[1])));
                break;
            case "die":
                // Items drop where the player dies; the player respawns on the spot with full health.
                Player dead = player(w[1]);
                pluginManager.callEvent(new PlayerDeathEvent(dead));
                // Unlike a server, there is no drops list for listeners to change, the inventory
                // is always cleared, and no respawn event follows.
                dead.getInventory().clear();
                dead.setHealth(20);
                break;
            case "quit":
                Player quitter = player(w[1]);
                pluginManager.callEvent(new PlayerQuitEvent(quitter));
                quitter.setOnline(false);
                break;
            case "wait":
                scheduler.passTicks(Long.parseLong(w[1]));
                break;
            case "look":
                look(player(w[1]));
                break;
            default:
                out.println("Unknown console line: " + line);
        }
    }

    /** Arguments: plug-in jars; without any, plugin.yml comes from the class path. */
    public static void main(String[] args) throws Exception {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) {
            root.removeHandler(handler);
        }
        root.addHandler(new Handler() {
            public void publish(LogRecord record) {
                // Only the level and the raw message are printed, so a record's parameters and
                // attached exception never appear.
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        URL[] jars = new URL[args.length];
        for (int i = 0; i < args.length; i++) {
            jars[i] = new File(args[i]).toURI().toURL();
        }
        ClassLoader loader = new URLClassLoader(jars, Server.class.getClassLoader());
        Map<?, ?> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Server server = Bukkit.getServer();
        if (description.get("permissions") instanceof Map) {
            server.permissions = (Map<?, ?>) description.get("permissions");
        }
        if (description.get("commands") instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) description.get("commands")).entrySet()) {
                Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
                server.commands.put((String) entry.getKey(), new PluginCommand((String) entry.getKey(), (String) usage));
            }
        }
        // Only onEnable runs: onLoad is not called, and no onDisable follows when input ends.
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        server.pluginManager.addPlugin((String) description.get("name"), plugin);
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.trim().isEmpty()) {
                    server.run(line.trim());
                }
            } catch (RuntimeException e) {
                error(e);
            }
        }
    }
}
