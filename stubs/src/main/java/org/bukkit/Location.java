// stand-in for the Bukkit API and server (see README)
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

    public final World world;
    private double x, y, z;
    public float yaw, pitch;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    //the unit vector the yaw and pitch (in degrees) point along
    public Vector getDirection() {
        double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
        return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Location clone() {
        Location copy = new Location(world, x, y, z);
        copy.yaw = yaw;
        copy.pitch = pitch;
        return copy;
    }

    /**
     * Prints only the rounded coordinates, unlike Bukkit's Location, whose text also names the
     * world, pitch and yaw.
     */
    public String toString() {
        return new Vector(x, y, z).toString();
    }
}
