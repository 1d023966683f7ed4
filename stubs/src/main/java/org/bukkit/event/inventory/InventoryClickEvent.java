// Stand-in for Paper's org.bukkit.event.inventory.InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final Inventory clickedInventory;
    private final ItemStack currentItem;

    /**
     * Both are given directly here; Paper derives them from the view and the slot.
     */
    public InventoryClickEvent(Inventory clickedInventory, ItemStack currentItem) {
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }
}
