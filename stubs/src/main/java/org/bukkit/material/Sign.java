// stand-in for the Bukkit API and server (see README)
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {

    //null for a sign post
    private final BlockFace attached;

    public Sign(BlockFace attached) {
        this.attached = attached;
    }

    public boolean isWallSign() {
        return attached != null;
    }

    public BlockFace getAttachedFace() {
        return attached;
    }
}
