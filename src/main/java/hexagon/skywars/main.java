/*
 * Plugin entry point. On enable it registers itself and the event listeners, binds the /sw
 * executor, then creates the default configuration and chest files. On each player join it
 * prepares that player's stored entries and writes all configuration files.
 */
package hexagon.skywars;

import hexagon.skywars.api.game.PlayerData;
import hexagon.skywars.events.chat.asyncPlayerChat;
import hexagon.skywars.events.chat.commandPreprocess;
import hexagon.skywars.events.entity.entityDamage;
import hexagon.skywars.events.entity.entityDamagebyEntity;
import hexagon.skywars.events.entity.playerDeath;
import hexagon.skywars.events.entity.playerInteract;
import hexagon.skywars.events.entity.playerItemDrop;
import hexagon.skywars.events.entity.playerQuit;
import hexagon.skywars.events.inventory.click;
import hexagon.skywars.player.getPlayerData;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

    /**
     * Output goes to the logger named Minecraft, not to the plugin's own getLogger().
     */
    public static final Logger log = Logger.getLogger("Minecraft");
    public static String welcomeMessage = "SkyWars successful enabled! Type /sw for more information.";

    /**
     * Prefixes made of § formatting codes and a symbol. command puts one in front of each message
     * text, chosen by the kind of reply.
     */
    public static String info_char = "§f[§6➥§f]§7: §f";
    public static String note_char = "§f[§e§l✎§f]§7: §7";
    public static String error_char = "§f[§4§l✗§f]§7: §c";
    public static String success_char = "§f[§2§l✓§f]§7: §f";

    public void onEnable() {
        log.info(welcomeMessage);
        // Registering this instance activates onPlayerJoin below.
        Bukkit.getPluginManager().registerEvents(this, this);
        Bukkit.getPluginManager().registerEvents(new playerDeath(this), this);
        Bukkit.getPluginManager().registerEvents(new click(this), this);
        Bukkit.getPluginManager().registerEvents(new playerInteract(this), this);
        Bukkit.getPluginManager().registerEvents(new entityDamagebyEntity(this), this);
        Bukkit.getPluginManager().registerEvents(new playerItemDrop(this), this);
        Bukkit.getPluginManager().registerEvents(new entityDamage(this), this);
        Bukkit.getPluginManager().registerEvents(new playerQuit(this), this);
        Bukkit.getPluginManager().registerEvents(new asyncPlayerChat(this), this);
        Bukkit.getPluginManager().registerEvents(new commandPreprocess(this), this);
        // sw has to be declared in the plugin description, otherwise getCommand returns null here.
        getCommand("sw").setExecutor(new command(this));
        // This is the first use of yaml here, so its static configurations are loaded just before
        // setup fills in defaults.
        yaml.setup();
        xaml.setup();
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        PlayerData playerData = new getPlayerData(e.getPlayer());
        // setupPlayer runs after this, so on a player's first join their default entries in
        // yaml.data do not exist yet while this runs.
        playerData.checkForTerminate();
        yaml.setupPlayer(e.getPlayer());
        // setupPlayer only changes memory, so this save is what writes the new player's entries to
        // disk.
        yaml.save();
    }
}
