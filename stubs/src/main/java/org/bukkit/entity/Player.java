// Stand-in for the Bukkit API: a player of the console host; what they get is printed as [NAME] ...
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Keeps a player's state in plain fields that the host's console lines change. Messages, titles
 * and sounds are printed rather than sent.
 */
public class Player implements Entity, CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op, online;
    private Location location;
    private double health = 20;
    private int foodLevel = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
    private Inventory openInventory;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean hasPermission(String permission) {
        // An op gets every permission here, while Bukkit denies an op a permission whose default
        // is false unless it is granted.
        return op || Bukkit.getServer().grantsByDefault(permission);
    }

    public void sendMessage(String message) {
        Server.print(name, message);
    }

    public void sendTitle(String title, String subtitle) {
        Server.print(name, ("title: " + title + " " + subtitle).trim());
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Server.print(name, "sound: " + sound);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /**
     * Ignored in this stub; Bukkit stores the experience progress.
     */
    public void setExp(float exp) {
    }

    public void setAllowFlight(boolean flight) {
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public String toString() {
        return name + " at " + location + ", " + gameMode + ", health " + health + ", food " + foodLevel;
    }
}
