// stand-in for the Bukkit API and server (see README)
package org.bukkit.command;

public class Command {
}
