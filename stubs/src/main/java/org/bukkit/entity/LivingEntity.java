// stand-in for the Bukkit API and server (see README)
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {

    private double health = 20;

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = Math.max(0, health);
        getServer().print("health " + name + " " + this.health);
    }

    public void damage(double amount) {
        setHealth(health - amount);
    }

    //walks the line of sight from the eyes to the first block that is not air, or the last one reached
    public Block getTargetBlock(HashSet<Byte> transparent, int distance) {
        Vector direction = location.getDirection();
        Block block = null;
        for (double d = 0; d <= distance; d += 0.1) {
            block = getWorld().getBlockAt((int) Math.floor(location.getX() + direction.getX() * d),
                    (int) Math.floor(location.getY() + 1.62 + direction.getY() * d),
                    (int) Math.floor(location.getZ() + direction.getZ() * d));
            if (block.getTypeId() != 0) break;
        }
        return block;
    }
}
