// Stand-in for Paper's org.bukkit.World: blocks in a map (absent = AIR), entities in a list, time, noted particles and sounds.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;

public class World {
    private final String name;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<String> noted = new ArrayList<>();
    private long time;

    public World(String name) {
        this.name = name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Material getTypeAt(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Material.AIR);
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        if (type == Material.AIR) {
            blocks.remove(List.of(x, y, z));
        } else {
            blocks.put(List.of(x, y, z), type);
        }
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return type.getEntityClass().cast(add(type.create(), location));
    }

    public <T extends Entity> T spawn(Location location, Class<T> entityClass) {
        for (EntityType type : EntityType.values()) {
            if (type.getEntityClass() == entityClass) {
                return entityClass.cast(spawnEntity(location, type));
            }
        }
        throw new IllegalArgumentException("Cannot spawn an entity for " + entityClass.getName());
    }

    public FallingBlock spawnFallingBlock(Location location, BlockData data) {
        FallingBlock fallingBlock = (FallingBlock) spawnEntity(location, EntityType.FALLING_BLOCK);
        fallingBlock.setBlockData(data);
        return fallingBlock;
    }

    /** Puts an entity into this world at a location (the host's side of spawning and joining). */
    public Entity add(Entity entity, Location location) {
        entity.teleport(new Location(this, location.getX(), location.getY(), location.getZ()));
        entities.add(entity);
        return entity;
    }

    public void remove(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> entityClass) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entityClass.isInstance(entity)) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }

    public List<Player> getPlayers() {
        return new ArrayList<>(getEntitiesByClass(Player.class));
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        // The value is stored as given; Paper's getTime gives the time of day, kept from 0 up to
        // below 24000.
        this.time = time;
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        // This and the playSound methods below only record the call in noted; no particle or sound
        // reaches any player, unlike Paper, which sends them to nearby players.
        noted.add("particle " + particle + " at " + location);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        noted.add("sound " + sound + " at " + location);
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        noted.add("sound " + sound + " at " + location);
    }

    /** The particles and sounds played in this world, oldest first. */
    public List<String> getNoted() {
        return noted;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }
}
