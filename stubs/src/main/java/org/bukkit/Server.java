// stand-in for the Bukkit API and server (see README)
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

//the console is this server's own command sender
public class Server implements CommandSender {

    public final World world = new World(this);
    //every line the server printed
    public final List<String> lines = new ArrayList<String>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Set<?> commands;
    private final JavaPlugin plugin;

    //loads the plug-in that plugin.yml on the class path names
    public Server() throws Exception {
        Bukkit.server = this;
        Map<?, ?> description = (Map<?, ?>) new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = ((Map<?, ?>) description.get("commands")).keySet();
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.onEnable();
    }

    /**
     * Matches only an exact, case-sensitive name, whereas Bukkit's getPlayer also accepts a
     * case-insensitive prefix of an online player's name.
     */
    public Player getPlayer(String name) {
        for (Entity entity : world.entities) {
            if (entity instanceof Player && entity.name.equals(name)) return (Player) entity;
        }
        return null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public void broadcastMessage(String message) {
        print("broadcast: " + message);
    }

    public void sendMessage(String message) {
        print("to console: " + message);
    }

    //a false answer gets the command's usage
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        if (!commands.contains(words[0].toLowerCase())) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // Sends only "/" and the label and ignores any usage text in plugin.yml, which Bukkit
            // would send instead.
            sender.sendMessage("/" + words[0]);
        }
        // Always true, whereas Bukkit's dispatchCommand returns false for an unknown command.
        return true;
    }

    public void kill(Player player) {
        print("death " + player.name);
        PlayerDeathEvent event = new PlayerDeathEvent(player, player.name + " died");
        pluginManager.callEvent(event);
        broadcastMessage(event.deathMessage);
    }

    //prints without colour codes
    public void print(String line) {
        line = line.replaceAll("\u00a7.", "");
        System.out.println(line);
        lines.add(line);
    }

    //one console line, as the README lists them
    public void run(String line) {
        String[] w = line.trim().split(" +");
        if (w[0].startsWith("/")) {
            dispatchCommand(this, line.trim().substring(1));
            return;
        }
        if (w.length > 1 && w[1].startsWith("/")) {
            getPlayer(w[0]).performCommand(line.substring(line.indexOf('/') + 1));
            return;
        }
        //the numbers, 0 where there are none
        double[] n = new double[w.length + 2];
        for (int i = 0; i < w.length; i++) {
            if (w[i].matches("-?[0-9.]+")) n[i] = Double.parseDouble(w[i]);
        }
        Player player = w.length > 1 ? getPlayer(w[1]) : null;
        if (w[0].equals("join")) {
            player = new Player();
            player.name = w[1];
            player.op = w.length > 2 && w[2].equals("op");
            world.add(player, new Location(world, 0, 64, 0));
        } else if (w[0].equals("perm")) {
            player.permissions.add(w[2]);
        } else if (w[0].equals("tp")) {
            Location to = new Location(world, n[2], n[3], n[4]);
            to.yaw = (float) n[5];
            to.pitch = (float) n[6];
            player.teleport(to);
        } else if (w[0].equals("health")) {
            player.setHealth(n[2]);
        } else if (w[0].equals("mob")) {
            world.spawn(new Location(world, n[1], n[2], n[3]), LivingEntity.class);
        } else if (w[0].equals("block")) {
            world.setBlock((int) n[1], (int) n[2], (int) n[3], (int) n[4], null);
        } else if (w[0].equals("sign")) {
            BlockFace face = w[4].equals("post") ? null : BlockFace.valueOf(w[4]);
            int x = (int) n[1], y = (int) n[2], z = (int) n[3];
            world.setBlock(x, y, z, face == null ? 63 : 68, new Sign(new Location(world, x, y, z),
                    new org.bukkit.material.Sign(face), Arrays.copyOfRange(w, 5, w.length)));
        } else if (w[0].equals("click")) {
            boolean air = w.length < 5;
            pluginManager.callEvent(new PlayerInteractEvent(player, air ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK,
                    air ? null : world.getBlockAt((int) n[2], (int) n[3], (int) n[4])));
        } else if (w[0].equals("tick")) {
            scheduler.tick((int) n[1]);
        } else {
            print("unknown: " + line);
        }
    }

    //the console: reads lines from standard input
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                server.print("error: " + e);
            }
        }
    }
}
