// stand-in for the Bukkit API and server (see README)
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_BLOCK, LEFT_CLICK_AIR
}
