// stand-in for the Bukkit API and server (see README)
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

    public String name;
    public Location location;

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.world;
    }

    public Server getServer() {
        return location.world.server;
    }

    /**
     * Only prints the vector; unlike Bukkit, the entity's motion stays unchanged.
     */
    public void setVelocity(Vector vector) {
        getServer().print("velocity " + name + " " + vector);
    }

    public void teleport(Location to) {
        location = to.clone();
        getServer().print("teleport " + name + " " + to);
    }

    //the world's other entities within the box
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> found = new ArrayList<Entity>();
        for (Entity other : getWorld().entities) {
            if (other != this && Math.abs(other.location.getX() - location.getX()) <= x
                    && Math.abs(other.location.getY() - location.getY()) <= y
                    && Math.abs(other.location.getZ() - location.getZ()) <= z) {
                found.add(other);
            }
        }
        return found;
    }
}
