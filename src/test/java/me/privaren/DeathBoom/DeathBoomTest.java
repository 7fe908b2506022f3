/*
 * Drives the plug-in end to end: each test feeds text lines to a Server, which builds the plug-in
 * when constructed, and looks for expected lines in what it printed with colour codes stripped.
 * Before each test the listener's static togglelist is cleared and a fresh server gets an op named
 * Steve at 0 64 0, so no state carries over between tests.
 */
package me.privaren.DeathBoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Biome;
import org.junit.Before;
import org.junit.Test;

//the plug-in as the stand-in server loads it from plugin.yml, driven by console lines
public class DeathBoomTest {

    private Server server;

    @Before
    public void start() throws Exception {
        DeathBoomListener.togglelist.clear();
        server = new Server();
        run("join Steve op");
    }

    //what the server printed for these lines
    private List<String> run(String... lines) {
        // The returned list is the server's own, so it holds only this call's output and is
        // emptied by the next run call; read it before calling again.
        server.lines.clear();
        for (String line : lines) server.run(line);
        return server.lines;
    }

    @Test
    public void sky() {
        assertTrue(run("Steve /sky").contains("velocity Steve 0.0 10.0 0.0"));
    }

    @Test
    public void flingPushesAgainAfterThirtyTicks() {
        // Yaw -90 and pitch 0 give Location.getDirection (1, 0, 0), so the push points along +x.
        assertTrue(run("tp Steve 0 64 0 -90 0", "Steve /fling").contains("velocity Steve 10.0 10.0 0.0"));
        // The second push is due 30 ticks later, so 29 ticks print nothing and the 30th runs it.
        assertTrue(run("tick 29").isEmpty());
        assertTrue(run("tick 1").contains("velocity Steve 10.0 0.0 0.0"));
    }

    @Test
    public void pagesAreShownToServerAdmin() {
        assertTrue(run("Steve /nextpage").contains("to Steve: This player does not exsist"));
        // After resetpage and one nextpage the page stands at 2, so the next nextpage asks for 3.
        run("join ServerAdmin", "Steve /resetpage", "Steve /nextpage");
        assertTrue(run("Steve /nextpage").contains("ServerAdmin issued server command: /hawk page 3"));
        assertTrue(run("Steve /prevpage").contains("ServerAdmin issued server command: /hawk page 2"));
        assertTrue(run("Steve /prevpage", "Steve /prevpage").contains("ServerAdmin issued server command: /hawk page 1"));
        assertFalse(run("join Alex", "Alex /resetpage").contains("ServerAdmin issued server command: /hawk page 1"));
        assertTrue(run("perm Alex deathboom.*", "Alex /resetpage").contains("ServerAdmin issued server command: /hawk page 1"));
    }

    @Test
    public void levels() {
        assertTrue(run("Steve /setlevel Steve 5").contains("level Steve 5"));
        assertTrue(run("Steve /getlevel Steve").contains("to Steve: Steve is at level 5"));
        assertTrue(run("Steve /getlevel").contains("to Steve: Usage: /getlevel (player)"));
        // Index 0 is the issued-command line, so index 1 is the plug-in's first answer to a level
        // of 0.
        assertEquals("to Steve: Level must be greater than 0", run("Steve /setlevel Steve 0").get(1));
    }

    @Test
    public void getblockTellsTheBlockLookedAt() {
        // Steve looks along +z from eye height 65.62, so getTargetBlock stops at 0 65 3, the first
        // block there that is not air, and its id 42 is sent back.
        assertTrue(run("block 0 65 3 42", "Steve /getblock").contains("to Steve: 42"));
    }

    @Test
    public void wildernessLandsOnLand() {
        //the command and its teleport, and no usage answer
        assertEquals(2, run("Steve /wilderness").size());
        Location at = server.getPlayer("Steve").getLocation();
        int x = (int) at.getX(), z = (int) at.getZ();
        assertTrue(Math.abs(x) <= 1000 && Math.abs(z) <= 1000);
        // The world is stone up to y 63 everywhere, so the landing height is 64, and ocean lies
        // only at x below -500.
        assertEquals(server.world.getHighestBlockYAt(x, z), at.getY(), 0);
        assertNotEquals(Biome.OCEAN, server.world.getBiome(x, z));
    }

    //the listener that onEnable registered hears the death
    @Test
    public void deathBlowsUpWeakPlayersAndHurtsTheRest() {
        // Steve and Alex are entities 0 and 1, so the mob is named LivingEntity#2; full-health
        // entities drop from 20 to 10.
        run("join Alex", "health Alex 8", "mob 1 64 1", "join Bob", "join ServerAdmin", "health ServerAdmin 5");
        List<String> printed = run("health Steve 0");
        assertTrue(printed.contains("explosion at 0.0 64.0 0.0 power 0.0"));
        assertTrue(printed.contains("broadcast: Alex blew up"));
        assertTrue(printed.contains("health LivingEntity#2 10.0"));
        assertTrue(printed.contains("health Bob 10.0"));
        assertTrue(printed.contains("broadcast: Steve died"));
        assertFalse(printed.contains("death ServerAdmin"));
    }

    @Test
    public void cannonSignFiresThenCoolsDown() {
        run("sign 3 64 0 EAST fire [Cannon]");
        // Only Steve is in the world, so the first TNT is TNTPrimed#1.
        assertTrue(run("click Steve 3 64 0").contains("velocity TNTPrimed#1 3.5 1.0 -0.5"));
        assertTrue(run("click Steve 3 64 0").contains("to Steve: Your cannon is too hot, it needs to cooldown"));
        assertTrue(run("tick 60", "click Steve 3 64 0").contains("to Steve: Firing the cannon!!!"));
    }

    @Test
    public void cannonFiresFromThePlayerUntilTurnedOff() {
        assertTrue(run("tp Steve 0 64 0 -90 0", "Steve /cannon 5").contains("to Steve: Cannon at power 5.0"));
        assertTrue(run("click Steve").contains("velocity TNTPrimed#1 5.0 1.0 0.0"));
        assertTrue(run("Steve /cannon 10", "click Steve 0 63 0").contains("velocity TNTPrimed#2 3.0 0.0 0.0"));
        assertEquals("to Steve: Cannon turned off", run("Steve /cannon 0", "click Steve").get(1));
        // Only the command line and its answer were printed, so the click after power 0 fired
        // nothing.
        assertEquals(2, server.lines.size());
    }

    @Test
    public void cannonUsageLeavesItsStateAlone() {
        run("Steve /cannon 5");
        // The empty power leaves the command with no arguments, since the trailing space is
        // trimmed before the split.
        for (String power : new String[] {"-2", "abc", ""}) {
            assertTrue(run("Steve /cannon " + power).contains("to Steve: Usage: /cannon (power), 0 turns it off"));
        }
        // Power 5 survives the bad inputs, and with yaw 0 Steve faces +z, hence 0 1 5.
        assertTrue(run("click Steve").contains("velocity TNTPrimed#1 0.0 1.0 5.0"));
    }

    @Test
    public void consoleIsNoPlayer() {
        assertTrue(run("/sky").contains("to console: You must be a player to use that command"));
    }
}
