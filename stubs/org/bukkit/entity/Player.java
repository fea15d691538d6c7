// Stand-in for Paper's Player: health, attack charge, potion effects, inventory and the messages
// sent to the player, who runs commands and opens and closes inventories through the server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender {
    private final Server server;
    private final Inventory inventory = new Inventory();
    private final Map<PotionEffectType, PotionEffect> potionEffects = new EnumMap<>(PotionEffectType.class);
    private final List<String> messages = new ArrayList<>();
    private double health = 20;
    private float attackCooldown = 1;

    public Player(Server server, String name) {
        super(name);
        this.server = server;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + getName() + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public double getHealth() {
        return health;
    }

    /** Health below zero is rejected; a player whose health falls to 0 dies. */
    public void setHealth(double health) {
        if (health < 0) throw new IllegalArgumentException("Health must be at least 0, not " + health);
        boolean dies = this.health > 0 && health == 0;
        this.health = health;
        if (dies) System.out.println(getName() + " died");
    }

    /** How far the next hit is charged, from 0 to 1. */
    public float getAttackCooldown() {
        return attackCooldown;
    }

    public void setAttackCooldown(float attackCooldown) {
        this.attackCooldown = attackCooldown;
    }

    public void addPotionEffect(PotionEffect effect) {
        potionEffects.put(effect.getType(), effect);
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return potionEffects.get(type);
    }

    public boolean performCommand(String commandLine) {
        return server.dispatchCommand(this, commandLine);
    }

    /** Opens a container; which one does not matter here. */
    public void openInventory() {
        server.getPluginManager().callEvent(new InventoryOpenEvent(this));
    }

    public void closeInventory() {
        server.getPluginManager().callEvent(new InventoryCloseEvent(this));
    }
}
