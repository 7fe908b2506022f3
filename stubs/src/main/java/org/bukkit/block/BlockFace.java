// stand-in for the Bukkit API and server (see README)
package org.bukkit.block;

public enum BlockFace {
    NORTH, EAST, SOUTH, WEST
}
