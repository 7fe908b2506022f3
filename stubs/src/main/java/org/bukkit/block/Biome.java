// stand-in for the Bukkit API and server (see README)
package org.bukkit.block;

public enum Biome {
    OCEAN, PLAINS
}
