// Stand-in for Paper's org.bukkit.event.inventory.InventoryType: a trapped chest's inventory is a CHEST too.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST
}
