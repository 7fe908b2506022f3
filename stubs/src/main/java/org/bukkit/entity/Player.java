// stand-in for the Bukkit API and server (see README)
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {

    public boolean op;
    public final Set<String> permissions = new HashSet<String>();
    private int level;

    public String getName() {
        return name;
    }

    public String getPlayerListName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
        getServer().print("level " + name + " " + level);
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Checks only the granted set and ignores op, whereas in Bukkit an op also holds any
     * permission not otherwise set.
     */
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    //a player at 0 health dies at once
    public void setHealth(double health) {
        super.setHealth(health);
        if (health <= 0) getServer().kill(this);
    }

    public boolean performCommand(String command) {
        getServer().print(name + " issued server command: /" + command);
        return getServer().dispatchCommand(this, command);
    }

    public void sendMessage(String message) {
        getServer().print("to " + name + ": " + message);
    }
}
