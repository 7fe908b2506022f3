// stand-in for the Bukkit API and server (see README)
package org.bukkit.entity;

public class TNTPrimed extends Entity {
}
