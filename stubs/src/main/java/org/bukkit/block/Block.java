// stand-in for the Bukkit API and server (see README)
package org.bukkit.block;

import org.bukkit.World;

public class Block {

    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getTypeId() {
        return world.getTypeId(x, y, z);
    }

    /**
     * Gives the world's stored state object itself, where Bukkit builds a new snapshot on each
     * call.
     */
    public BlockState getState() {
        return world.getState(x, y, z);
    }
}
