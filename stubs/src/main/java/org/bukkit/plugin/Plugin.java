// stand-in for the Bukkit API and server (see README)
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {

    Server getServer();
}
