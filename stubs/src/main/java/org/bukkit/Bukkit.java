// stand-in for the Bukkit API and server (see README)
package org.bukkit;

public class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }
}
