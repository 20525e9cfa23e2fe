// Stand-in for the Bukkit API: an online player, who keeps its health and food.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private double health;
    private int foodLevel;

    public Player(double health, int foodLevel) {
        this.health = health;
        this.foodLevel = foodLevel;
    }

    public void sendMessage(String message) {
        System.out.println("player: " + message);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
