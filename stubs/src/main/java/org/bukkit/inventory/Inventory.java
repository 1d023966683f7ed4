// Stand-in for Paper's org.bukkit.inventory.Inventory: 27 slots of a block's inventory at its location.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final Location location;
    private final ItemStack[] contents = new ItemStack[27];

    public Inventory(InventoryType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public InventoryType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public void clear() {
        Arrays.fill(contents, null);
    }

    /**
     * Each item takes one whole empty slot; Paper also merges items into similar stacks. Items
     * that get no slot come back keyed by their argument index.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = firstEmpty();
            if (slot < 0) {
                leftover.put(i, items[i]);
            } else {
                contents[slot] = items[i];
            }
        }
        return leftover;
    }

    private int firstEmpty() {
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] == null) {
                return slot;
            }
        }
        return -1;
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }
}
