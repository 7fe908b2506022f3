// stand-in for the Bukkit API and server (see README)
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.material.MaterialData;

/**
 * A class built directly here; in Bukkit, BlockState is an interface.
 */
public class BlockState {

    private final Location location;
    private final MaterialData data;

    public BlockState(Location location, MaterialData data) {
        this.location = location;
        this.data = data;
    }

    public MaterialData getData() {
        return data;
    }

    public Location getLocation() {
        return location.clone();
    }
}
