// stand-in for the Bukkit API and server (see README)
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.material.MaterialData;

public class Sign extends BlockState {

    private final String[] lines;

    public Sign(Location location, MaterialData data, String[] lines) {
        super(location, data);
        this.lines = lines;
    }

    public String getLine(int index) {
        return index < lines.length ? lines[index] : "";
    }
}
