/*
 * A Bukkit plugin that registers the event listener and handles chat commands in onCommand,
 * choosing what to do from the command label. Any player may use sky, fling and wilderness to
 * launch or teleport themselves. The other commands need the deathboom.* permission or operator
 * status. The page commands share one static counter across all players and use executeAsPlayer to
 * make a fixed named player run the paged command. The cannon command replaces the sender's entry
 * in the listener's shared toggle list, which the listener reads when that player interacts.
 */
package me.privaren.DeathBoom;

import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Biome;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class DeathBoom extends JavaPlugin {

    //variables
    public static Logger Log = Logger.getLogger("Minecraft");
    /**
     * Shared by every player and kept only in memory; it starts at 0, so the first /nextpage shows
     * page 1, and only prevpage clamps it, to no lower than 1.
     */
    private static int page_count = 0;
    public static Plugin thePlugin;
    /**
     * Last power parsed by /cannon; it is static, so every sender shares it, but each CannonToggle
     * gets its own copy of the float value.
     */
    public static float power;

    public void onEnable() {
        // Must be set before the listener is constructed: creating the first DeathBoomListener
        // initialises its static myPlugin field from thePlugin, which would otherwise be null.
        thePlugin = this;
        getServer().getPluginManager().registerEvents(new DeathBoomListener(), this);
        Log.info("[DeathBoom] You gonna burn.  And we gonna hear about it.");
    }

    public void onReload() {

    }

    public void onDisable() {

    }

    /**
     * Used by the delayed second stage of /fling; it replaces the player's velocity rather than
     * adding to it.
     */
    public void fling(Player player, Vector vector) {
        player.setVelocity(vector);
    }

    /**
     * Looks the target up by name; if they are offline only the sender is told and no command
     * runs.
     */
    public void executeAsPlayer(String command, String target, CommandSender sender) {
        //makes the target player run the command
        if (Bukkit.getServer().getPlayer(target) != null) {
            Bukkit.getServer().getPlayer(target).performCommand(command);
        } else {
            sender.sendMessage(ChatColor.YELLOW + "This player does not exsist");
        }
    }

    /**
     * Returns true when a command was handled; it returns false for non-players, bad arguments,
     * unknown labels and players lacking permission, which lets Bukkit show the command's usage.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {

        //this just makes sure the porson is a player
        if (!(sender instanceof Player)) {
            sender.sendMessage("You must be a player to use that command");
            return false;
        }


        final Player player = (Player) sender;
        // Prefix for the paged command; the current page number is appended, so page 3 gives this
        // prefix followed by 3.
        String hawk = "hawk page ";

        if (cmdLabel.equalsIgnoreCase("sky")) {
            player.setVelocity(new Vector(0, 10, 0));
            player.sendMessage(ChatColor.BLUE + "You've been sent to the skies!");

            return true;
        } else if (cmdLabel.equalsIgnoreCase("fling")) {
            // Example: looking straight along +X gives (1,0,0), multiplied to (10,0,0) and lifted
            // to (10,10,0) for the first launch.
            final Vector direction = player.getLocation().getDirection();
            direction.multiply(10);
            direction.setY(10);
            player.setVelocity(direction);

            // Flattens the same vector for the second launch, so 30 ticks later the player is
            // pushed (10,0,0) along the ground; the Runnable reads this final variable when it
            // runs.
            direction.setY(0);

            player.sendMessage(ChatColor.BLUE + "You've been flung!");

            //fling them again along the ground after a delay
            player.getServer().getScheduler().scheduleSyncDelayedTask(thePlugin, new Runnable() {
                @Override
                public void run() {

                    fling(player, direction);

                }
            }, 30L);
            return true;
        }

        else if (cmdLabel.equalsIgnoreCase("wilderness")) {
            // Seeded from the clock, so each call picks new coordinates.
            Random random = new Random();
            random.setSeed(System.currentTimeMillis());

            int approx_range = 1000;
            int x = 0, z = 0;


            //generate random x and z until the biome isn't ocean or attempts run out
            for (int i = 0; i < 10; i++) {
                // nextInt(2000) - 1000 gives a coordinate from -1000 to 999 around the world
                // origin, not around the player.
                x = random.nextInt(approx_range * 2) - approx_range;
                z = random.nextInt(approx_range * 2) - approx_range;
                Biome current_biome = player.getWorld().getBiome(x, z);

                // Only the OCEAN biome is rejected; if all ten tries land in ocean, the last pair
                // is used anyway.
                if (current_biome != Biome.OCEAN) {
                    break;
                }
            }

            //get Y level and teleport them there
            int y = player.getWorld().getHighestBlockYAt(x, z);

            // Teleports onto the highest block at x, z in the player's current world.
            player.teleport(new Location(player.getWorld(), x,y,z));
            return true;
        }


        // The commands below need the wildcard permission or operator status; anyone else falls
        // through to return false.
        if (player.hasPermission("deathboom.*") || player.isOp()){
            if (cmdLabel.equalsIgnoreCase("nextpage")) {
                page_count++;
                executeAsPlayer(hawk+page_count, "ServerAdmin", sender);
                return true;
            } else if (cmdLabel.equalsIgnoreCase("prevpage")) {
                // Decrements and then clamps, so prevpage on page 1, or before any nextpage at 0,
                // shows page 1.
                page_count--;
                if (page_count < 1) {
                    page_count = 1;
                }
                executeAsPlayer(hawk+page_count, "ServerAdmin", sender);
                return true;
            } else if (cmdLabel.equalsIgnoreCase("resetpage")) {
                page_count = 1;
                executeAsPlayer(hawk+page_count, "ServerAdmin", sender);
                return true;
            }
            else if (cmdLabel.equalsIgnoreCase("getlevel")) {

                Player target = null;
                try {
                    // A missing argument throws here and is swallowed, so target stays null and
                    // the usage message below is sent, as it is for an unknown name.
                    target = player.getServer().getPlayer(args[0]);
                }
                catch(Exception e) {
                }

                if (target != null) {
                    String name = target.getPlayerListName();
                    int level = target.getLevel();
                    player.sendMessage(name + ChatColor.BLUE + " is at level " + ChatColor.GREEN + level);
                    return true;
                }
                else {
                    player.sendMessage("Usage: /getlevel (player)");
                    return false;
                }
            }
            else if (cmdLabel.equalsIgnoreCase("setlevel")) {

                Player target;
                String name;
                int level;
                try {
                    //this getst the entitiy from the players name
                    target = player.getServer().getPlayer(args[0]);
                    // Throws if no online player matches, and the catch turns that into the usage
                    // message.
                    name = target.getPlayerListName();

                    // The literal "0" gets its own message; other non-positive values such as -2
                    // or 00 parse fine and are rejected by the level check below.
                    if ("0".equals(args[1])) {
                        player.sendMessage("Level must be greater than 0");
                        return false;
                    }

                    level = Integer.parseInt(args[1]);
                }
                catch(Exception e) {
                    player.sendMessage("Usage: /setlevel (player) (level)");
                    return false;
                }

                if (target instanceof Player && level > 0) {
                    target.setLevel(level);
                    player.sendMessage(name + ChatColor.BLUE + " is now at level " + ChatColor.GREEN + level);
                    return true;
                }
                else {
                    player.sendMessage("Usage: /setlevel (player) (level)");
                    return false;
                }


            }
            else if (cmdLabel.equalsIgnoreCase("getblock")) {
                // Reads the numeric type id of the block the player is looking at, up to 30 blocks
                // away.
                String id = String.valueOf(player.getTargetBlock(null, 30).getTypeId());
                player.sendMessage(ChatColor.BLUE + id );
                return true;
            }
            else if (cmdLabel.equalsIgnoreCase("cannon")){

                try {
                    // Input such as NaN parses but matches neither branch below, so it falls
                    // through to the usage message.
                    power = Float.parseFloat(args[0]);
                }
                catch(Exception e) {
                    player.sendMessage("Usage: /cannon (power), 0 turns it off");
                    return false;
                }
                if (power > 0) {
                    int loc = DeathBoomListener.search(player);
                    //creating a CannonToggle object
                    CannonToggle toggle = new CannonToggle();
                    toggle.player = player.getName();
                    toggle.is_cannon = true;
                    toggle.power = power;
                    // Removes the player's old entry before adding the new one, so repeated
                    // /cannon calls replace the setting instead of adding duplicates.
                    if (loc != -1) DeathBoomListener.togglelist.remove(loc);
                    player.sendMessage(ChatColor.GOLD + "Cannon at power " + ChatColor.RED + power);
                    DeathBoomListener.togglelist.add(toggle);
                    return true;
                }
                else if (power == 0) {
                    // Turning the cannon off still stores an entry with is_cannon false instead of
                    // removing it; the listener only fires when is_cannon is true.
                    int loc = DeathBoomListener.search(player);
                    //creating a CannonToggle object
                    CannonToggle toggle = new CannonToggle();
                    toggle.player = player.getName();
                    toggle.is_cannon = false;
                    toggle.power = 0;
                    if (loc != -1) DeathBoomListener.togglelist.remove(loc);
                    player.sendMessage(ChatColor.GOLD + "Cannon turned off");
                    DeathBoomListener.togglelist.add(toggle);
                    return true;
                }
                else {
                    player.sendMessage("Usage: /cannon (power), 0 turns it off");
                    return false;
                }

            }

        }


        // Reached by unknown labels and by players without permission for the restricted commands.
        return false;
    }

}
