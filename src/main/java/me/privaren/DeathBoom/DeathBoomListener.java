package me.privaren.DeathBoom;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class DeathBoomListener implements Listener{
    public static Logger Log = Logger.getLogger("Minecraft");
    public static boolean is_invincible = true;
    public static boolean is_reflect = true;
    public static boolean is_cannon = false;
    public static Plugin myPlugin = DeathBoom.thePlugin;
    public static List<Player> boomplayers = new ArrayList<Player>();
    public static List<String> cannonsign = new ArrayList<String>();
    public static List<CannonToggle> togglelist = new ArrayList<CannonToggle>();


    public void say(String message) {
        message = ChatColor.LIGHT_PURPLE + "[Server] " + message;
        myPlugin.getServer().broadcastMessage(message);
    }

    //removes simple sign location stored previously in cannonsign
    private void removesign(String simplesignloc) {
        cannonsign.remove(simplesignloc);
    }

    //searches for the player's cannon toggle object in the list, -1 if there is none
    public static int search(Player player) {

        int i = 0;

        while (i < togglelist.size()) {
            if (player.getName().equals(togglelist.get(i).player)) break;
            i++;
        }

        if (i == togglelist.size()) i = -1;
        return i;
    }

    //creates explosions and adds to the list, called when someone dies
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {

        Player player = event.getEntity();
        Location loc = player.getLocation();

        //if the player was blown up by someone else's death
        if (boomplayers != null) {

            for (int i = 0; i < boomplayers.size(); i++) {
                if (player == boomplayers.get(i)) {
                    //change death message
                    event.setDeathMessage(player.getName() + " blew up");
                    boomplayers.remove(i);
                    return;
                }
            }
        }

        //create a harmless explosion effect where they died
        event.getEntity().getWorld().createExplosion(loc, 0);

        //list of nearby entities you can perform operations on
        List<Entity> enemies = player.getNearbyEntities(2, 2, 2);

        //kills nearby players at or below 10 health, damages every other nearby living entity
        if (enemies != null) {

            for (int i = 0; i < enemies.size(); i++) {
                Entity present = enemies.get(i);

                //only living entities are affected
                if (present instanceof LivingEntity) {
                    LivingEntity current = (LivingEntity) present;

                    //if they're less than 10 and are a player
                    if (current.getHealth() <= 10 && present instanceof Player) {
                        //convert entity to player and store its name
                        Player curr = (Player) present;
                        String curr_name = curr.getName();

                        //detonate them unless they're the exempt player
                        Player exempt = curr.getServer().getPlayer("ServerAdmin");
                        if (exempt == null || !curr_name.equals(exempt.getName())) {
                            boomplayers.add(curr);
                            curr.setHealth(0);
                        }
                    }
                    else {
                        current.damage(10);
                    }
                }
            }
        }
    }

    //fires tnt from the player when their cannon is on, or from a [Cannon] sign when it's left-clicked
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {

        //get Player that interacted and their location
        final Player player = event.getPlayer();
        final Location loc = player.getLocation();

        int search_loc = search(player);
        CannonToggle toggle = search_loc != -1 ? togglelist.get(search_loc) : null;

        //if they are an op with the cannon on, fire tnt in the direction they're looking
        if (toggle != null && player.isOp() && toggle.is_cannon) {

            Vector vector = loc.getDirection();

            if (toggle.power == 10) {
                vector.setX(vector.getX() * 3);
                vector.setY(vector.getY() * 3);
                vector.setZ(vector.getZ() * 3);
            }
            else {
                vector.setX(vector.getX() * toggle.power);
                vector.setY(1);
                vector.setZ(vector.getZ() * toggle.power);
            }
            TNTPrimed fired_object = player.getWorld().spawn(loc, TNTPrimed.class);
            fired_object.setVelocity(vector);
        }
        else {

            //only iteraction with left click is important
            if(event.getAction() == Action.LEFT_CLICK_BLOCK) {

                //convert the interacted block to a sign and make sure the block is a sign
                Block placed_sign = event.getClickedBlock();
                if (placed_sign.getTypeId() == 63 || placed_sign.getTypeId() == 68) {

                    Sign sign = (Sign) placed_sign.getState();
                    Location sign_location = sign.getLocation();
                    final String simplesignloc = sign_location.getX() + ", " + sign_location.getY() + ", " + sign_location.getZ();

                    if (sign.getLine(1).equals("[Cannon]")) {

                        //checks if the particular cannon sign was clicked recently
                        for (int i = 0; i < cannonsign.size(); i++) {
                            if (simplesignloc.equals(cannonsign.get(i))) {
                                player.sendMessage(ChatColor.RED + "Your cannon is too hot, it needs to cooldown");
                                return;
                            }
                        }

                        player.sendMessage(ChatColor.GOLD + "Firing the cannon!!!");

                        org.bukkit.material.Sign data = (org.bukkit.material.Sign) placed_sign.getState().getData();

                        //for wall signs, move the location one block toward the attached face and one block higher
                        if (data.isWallSign()) {
                            BlockFace face = data.getAttachedFace();
                            if (face == BlockFace.EAST) {
                                sign_location.setZ(sign_location.getZ()-1);
                            }
                            else if (face == BlockFace.SOUTH) {
                                sign_location.setX(sign_location.getX()+1);
                            }
                            else if (face == BlockFace.WEST) {
                                sign_location.setZ(sign_location.getZ()+1);
                            }
                            else if (face == BlockFace.NORTH) {
                                sign_location.setX(sign_location.getX()-1);
                            }
                            sign_location.setY(sign_location.getY()+1);
                        }

                        //fires the tnt
                        sign_location.setX(sign_location.getX()+.5);
                        sign_location.setZ(sign_location.getZ()+.5);
                        Vector vector = new Vector(sign_location.getX()-loc.getX(), 1, sign_location.getZ()-loc.getZ());
                        TNTPrimed fired_object = player.getWorld().spawn(sign_location, TNTPrimed.class);
                        fired_object.setVelocity(vector);

                        //adds location to the list when fired
                        cannonsign.add(simplesignloc);

                        //removes it again after 60 ticks
                        player.getServer().getScheduler().scheduleSyncDelayedTask(myPlugin, new Runnable() {
                            @Override
                            public void run() {

                                removesign(simplesignloc);

                            }
                        }, 60L);
                    }

                }
            }
        }


    }

}
