// stand-in for the Bukkit API and server (see README)
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.material.MaterialData;

//flat ground with stone (id 1) up to y = 63 and air above, unless a block was set
public class World {

    public final Server server;
    public final List<Entity> entities = new ArrayList<Entity>();
    private final Map<String, Integer> ids = new HashMap<String, Integer>();
    private final Map<String, BlockState> states = new HashMap<String, BlockState>();

    public World(Server server) {
        this.server = server;
    }

    //the one key of a block in both maps
    private static String key(int x, int y, int z) {
        return x + " " + y + " " + z;
    }

    public Biome getBiome(int x, int z) {
        return x < -500 ? Biome.OCEAN : Biome.PLAINS;
    }

    public int getTypeId(int x, int y, int z) {
        Integer id = ids.get(key(x, y, z));
        return id != null ? id : y <= 63 ? 1 : 0;
    }

    //state is null for a block that keeps none
    public void setBlock(int x, int y, int z, int id, BlockState state) {
        ids.put(key(x, y, z), id);
        states.put(key(x, y, z), state);
    }

    public BlockState getState(int x, int y, int z) {
        BlockState state = states.get(key(x, y, z));
        return state != null ? state : new BlockState(new Location(this, x, y, z), new MaterialData());
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    //the first air above the highest block
    public int getHighestBlockYAt(int x, int z) {
        int y = 256;
        while (y > 0 && getTypeId(x, y - 1, z) == 0) y--;
        return y;
    }

    public void createExplosion(Location location, float power) {
        server.print("explosion at " + location + " power " + power);
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.newInstance();
            entity.name = type.getSimpleName() + "#" + entities.size();
            return add(entity, location);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public <T extends Entity> T add(T entity, Location location) {
        entity.location = location.clone();
        entities.add(entity);
        server.print("spawn " + entity.name + " at " + location);
        return entity;
    }
}
