/*
 * Turns configured block types inside the challenge area into gravity-free falling blocks that bob
 * up and down, and swaps one for a real block while a player stands on it. init scans the area,
 * clears each matching block and spawns a falling block at its centre, recording its material,
 * location and a random phase. Each action() call moves every falling block along a sine wave,
 * solidifying or releasing it depending on player overlap. resetState removes the falling blocks
 * and rebuilds the original blocks. The maps are keyed either by the FallingBlock itself or by its
 * UUID string.
 */
package com.gallatro.ghastthekiller.managers;

import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.constants.LocationConstant;
import com.gallatro.ghastthekiller.helpers.MathHelper;
import com.gallatro.ghastthekiller.helpers.PlayerHelper;
import com.gallatro.ghastthekiller.interfaces.OnInitializedCb;
import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.util.BoundingBox;
import org.bukkit.util.NumberConversions;
import org.bukkit.util.Vector;

public class BetterBypassManager {
    private GhastTheKiller plugin;
    private World jeWorld;
    /**
     * Call counter that drives the sine phase shared by all blocks.
     */
    private int ticks = 0;
    /**
     * Running extremes of newY across all blocks and calls; newMaxY is the release threshold in
     * action().
     */
    private double newMaxY = 0;
    private double newMinY = 0;
    /**
     * Its keys are the set of falling blocks that action() and resetState iterate.
     */
    private Map<FallingBlock, BlockData> originalBlockData = new HashMap<>();
    /**
     * UUID string mapped to a single entry holding the original material and the centred spawn
     * location. It is used to send blocks back and to rebuild them in resetState.
     */
    private Map<String, Map<Material, Location>> originalBlockLocations = new HashMap<>();
    /**
     * Per-block phase offset between 0 and 2π, so the blocks do not move in step.
     */
    private Map<FallingBlock, Double> biases = new HashMap<>();
    /**
     * UUID string mapped to the placed solid block's location and the newY at placement. A key is
     * present only while that block is solid.
     */
    private Map<String, Map<Location, Double>> fallingBlockLocations = new HashMap<>();
    public BetterBypassManager(GhastTheKiller plugin) {
        this.plugin = plugin;
        this.jeWorld = this.plugin.getWorld();
    }

    public void action() {
        // With no players online nothing moves and ticks does not advance, so the wave pauses.
        if (PlayerHelper.isServerEmpty()) return;
        // Falling blocks are parked at 0,0,0 while a real block takes their place.
        Location hideLoc = new Location(jeWorld, 0, 0, 0);
        for (FallingBlock fallingBlock : originalBlockData.keySet()) {
            // Resetting the ticks lived on every call keeps the game from removing the falling
            // block for having lived too long.
            fallingBlock.setTicksLived(1);
            Location blockLoc = fallingBlock.getLocation();
            String fallingBlockId = fallingBlock.getUniqueId().toString();
            Map<Location, Double> blockLocations = fallingBlockLocations.get(fallingBlockId);
            if (blockLocations != null) {
                // While solid, the falling block sits at the hide location, so the overlap box is
                // built around the solid block's recorded location instead.
                blockLoc = blockLocations.keySet().iterator().next();
            }
            double x1 = blockLoc.getX() - LocationConstant.VI_CHALLENGE_BOUNDING_BOX_OFFSET_XZ;
            double y1 = blockLoc.getY() + LocationConstant.VI_CHALLENGE_BOUNDING_BOX_OFFSET_MIN_Y;
            double z1 = blockLoc.getZ() - LocationConstant.VI_CHALLENGE_BOUNDING_BOX_OFFSET_XZ;
            double x2 = blockLoc.getX() + LocationConstant.VI_CHALLENGE_BOUNDING_BOX_OFFSET_XZ;
            double y2 = blockLoc.getY() + LocationConstant.VI_CHALLENGE_BOUNDING_BOX_OFFSET_MAX_Y;
            double z2 = blockLoc.getZ() + LocationConstant.VI_CHALLENGE_BOUNDING_BOX_OFFSET_XZ;
            BoundingBox blockBoundingBox = new BoundingBox(x1, y1, z1, x2, y2, z2);
            // init gives every tracked block a bias, so this unboxing finds a value.
            double bias = biases.get(fallingBlock);

            double speedFactor = GhastTheKillerSettings.getInstance().getHarderBypassSpeedFactor();
            // Amplitude is ±0.16. The ticks term wraps at 20π, which after dividing by 10 is one
            // full sine period. For example, with bias π/2 and ticks*speedFactor = 5π, the
            // argument is π/2 and newY = 0.16.
            double newY = Math.sin(((ticks * speedFactor) % (20 * Math.PI) + bias - (Math.PI / 2)) / 10) * 0.32 / 2;

            // The extremes are shared across all blocks, so newMaxY ends up at the highest value
            // any block has reached, at most 0.16.
            if (newY > newMaxY) {
                newMaxY = newY;
            }
            if (newY < newMinY) {
                newMinY = newY;
            }
            Location blockLocNow = blockLoc.clone();
            // Computed before the player loop, so the release branch runs only when no player at
            // all overlaps this block, not merely the player being checked.
            boolean isAnyPlayerOnBlock = Bukkit.getOnlinePlayers().stream().anyMatch(player -> blockBoundingBox.overlaps(player.getBoundingBox()));
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (blockBoundingBox.overlaps(player.getBoundingBox())) {
                    // Solidifies only once; while the UUID key exists the block stays solid.
                    if (!fallingBlockLocations.containsKey(fallingBlockId)) {
                        if (blockLocNow.getY() % 1 != 0) {
                            // A fraction above .5 is snapped to a whole Y. For example, a block at
                            // 64.7 with a player at 64.2 drops to 64, and with a player at 65.1 it
                            // rounds up to 65. A fraction of .5 or less is left for getBlockAt to
                            // floor.
                            if (blockLocNow.getY() - NumberConversions.floor(blockLocNow.getY()) > 0.5) {
                                if (blockLocNow.getY() > player.getLocation().getY()) {
                                    blockLocNow.setY(NumberConversions.floor(player.getLocation().getY()));
                                } else {
                                    blockLocNow.setY(NumberConversions.floor(blockLocNow.getY()) + 1);
                                }
                            }
                        }
                        blockLocations = new HashMap<>();
                        Block block  = jeWorld.getBlockAt(blockLocNow);
                        fallingBlock.teleport(hideLoc);
                        // The falling block's material passed the config check in init, so
                        // getConfigMaterial returns it rather than null.
                        block.setType(getConfigMaterial(fallingBlock.getBlockData().getMaterial()));
                        Location newBlockLoc = block.getLocation();
                        fallingBlock.setVelocity(new Vector(0, 0, 0));
                        // Records where the solid block went and the newY at that moment.
                        blockLocations.put(newBlockLoc, newY);
                        fallingBlockLocations.put(fallingBlockId, blockLocations);
                    }
                } else if (!isAnyPlayerOnBlock) {
                    if (fallingBlockLocations.containsKey(fallingBlockId)) {
                        // Release waits for the wave's peak. newY and newMaxY are compared at 3
                        // decimals, so 0.1599 against 0.15995 gives 159 >= 159 and the block is
                        // released.
                        if (MathHelper.isDecimalPlaceGreaterThan(newY, 3, newMaxY)) {
                            Location solidBlockLocation = fallingBlockLocations.get(fallingBlockId).keySet().iterator().next();
                            if (solidBlockLocation.getY() % 1 != 0) {
                                int blockNewY = NumberConversions.floor(solidBlockLocation.getY()) + 1;
                                solidBlockLocation.setY(blockNewY);
                            }
                            Block block = jeWorld.getBlockAt(solidBlockLocation);
                            // Clears the block only if it still holds a configured material, so a
                            // block changed meanwhile is left alone.
                            if (isMaterialInConfig(block.getType())) {
                                block.setType(Material.AIR);
                            }
                            Map<Material, Location> originalBlockLocation = originalBlockLocations.get(fallingBlockId);
                            // init stores one entry per block, so this sends the falling block
                            // back to its centred spot once and restarts its movement.
                            for (Map.Entry<Material, Location> entry : originalBlockLocation.entrySet()) {
                                Location location = entry.getValue();
                                fallingBlock.teleport(location);
                                fallingBlock.setVelocity(new Vector(0, newY, 0));
                                fallingBlockLocations.remove(fallingBlockId);
                            }
                            // Skips the velocity update below, since it was just set.
                            continue;
                        }
                    }
                    // Velocity is set rather than position, so newY acts as a vertical speed in
                    // blocks per tick. It is applied once for each non-overlapping player, always
                    // with the same value.
                    fallingBlock.setVelocity(new Vector(0, newY, 0));
                }
            }
        }
        // Advances once per call, not per block, so blocks differ only by their bias.
        ticks++;
    }


    /**
     * Scans the challenge box inclusive on every axis, then runs the callback synchronously once
     * the scan ends.
     */
    public void init(OnInitializedCb onInitializedCb) {
        for (int x = LocationConstant.VI_CHALLENGE_MIN_X; x <= LocationConstant.VI_CHALLENGE_MAX_X; x++) {
            for (int y = LocationConstant.MIN_FLOOR_Y; y <= LocationConstant.MAX_FLOOR_Y; y++) {
                for (int z = LocationConstant.VI_CHALLENGE_MIN_Z; z <= LocationConstant.VI_CHALLENGE_MAX_Z; z++) {
                    Block block = jeWorld.getBlockAt(x, y, z);
                    Material blockMaterial = getConfigMaterial(block.getType());
                    // getConfigMaterial already returns null for unconfigured types; the separate
                    // AIR check also keeps air out if it is listed in the config.
                    if (block.getType() != Material.AIR && blockMaterial != null) {
                        Location blockLoc = block.getLocation();
                        BlockData blockData = block.getBlockData();
                        block.setType(Material.AIR);
                        // Location.add changes blockLoc in place, so the location stored below is
                        // the block's centre; getBlockAt still resolves it to the same block.
                        FallingBlock fallingBlock = jeWorld.spawnFallingBlock(blockLoc.add(0.5, 0, 0.5), blockMaterial.createBlockData());
                        Map<Material, Location> blockLocations = new HashMap<>();
                        blockLocations.put(blockMaterial, blockLoc);
                        originalBlockLocations.put(fallingBlock.getUniqueId().toString(), blockLocations);
                        // With gravity off, the block moves only through the velocity that
                        // action() sets.
                        fallingBlock.setGravity(false);
                        originalBlockData.put(fallingBlock, blockData);
                        biases.put(fallingBlock, Math.random() * 2 * Math.PI);
                    }
                }
            }
        }
        onInitializedCb.onInitialized();
    }

    /**
     * Removes the tracked falling blocks, clears any configured material in the area (including
     * solid blocks placed by action()), then rebuilds each original block from its recorded
     * material. The maps are left as they were.
     */
    public void resetState() {
        for (Map.Entry<FallingBlock, BlockData> entry : originalBlockData.entrySet()) {
            FallingBlock fallingBlock = entry.getKey();
            fallingBlock.remove();
        }
        for (int x = LocationConstant.VI_CHALLENGE_MIN_X; x <= LocationConstant.VI_CHALLENGE_MAX_X; x++) {
            for (int y = LocationConstant.MIN_FLOOR_Y; y <= LocationConstant.MAX_FLOOR_Y; y++) {
                for (int z = LocationConstant.VI_CHALLENGE_MIN_Z; z <= LocationConstant.VI_CHALLENGE_MAX_Z; z++) {
                    Block block = jeWorld.getBlockAt(x, y, z);
                    if (isMaterialInConfig(block.getBlockData().getMaterial())) {
                        block.setType(Material.AIR);
                    }
                }
            }
        }
        for (Map.Entry<String, Map<Material, Location>> entry : originalBlockLocations.entrySet()) {
            for (Map.Entry<Material, Location> entry2 : entry.getValue().entrySet()) {
                Material blockType = entry2.getKey();
                Location location = entry2.getValue();
                Block block = jeWorld.getBlockAt(location);
                block.setType(blockType);
            }
        }
    }
    /**
     * Matches the material's enum name against the configured list, ignoring case. It returns the
     * same material, or null when the input is null or not listed.
     */
    private Material getConfigMaterial(Material material) {
        if (material == null) return null;
        ArrayList<String> configBlocks = GhastTheKillerSettings.getInstance().getHarderBypassBlocks();
        for (String configBlock : configBlocks) {
            if (material.name().equalsIgnoreCase(configBlock)) {
                return material;
            }
        }
        return null;
    }
    private boolean isMaterialInConfig(Material material) {
        return getConfigMaterial(material) != null;
    }
}
