// Stand-in for Paper's org.bukkit.entity.FallingBlock: an entity showing a block.
package org.bukkit.entity;

import org.bukkit.block.data.BlockData;

public class FallingBlock extends Entity {
    private BlockData blockData;

    public FallingBlock(EntityType type) {
        super(type);
    }

    /**
     * Null until set here.
     */
    public BlockData getBlockData() {
        return blockData;
    }

    public void setBlockData(BlockData blockData) {
        this.blockData = blockData;
    }
}
