/*
 * Fills chests and trapped chests with random loot and keeps it for a reset period, via
 * RandomChestManager's opened-chest list keyed by location string. On open, an unexpired record
 * restores its saved items; otherwise the stale record is dropped and fresh loot is rolled and
 * saved. Clicks in a recorded chest restart its timer and snapshot its contents a tick later.
 */
package com.gallatro.ghastthekiller.events;

import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.helpers.RandomHelper;
import com.gallatro.ghastthekiller.helpers.TimeHelper;
import com.gallatro.ghastthekiller.managers.RandomChestManager;
import com.gallatro.ghastthekiller.models.chest.ChestData;
import com.gallatro.ghastthekiller.models.scheduler.Scheduler;
import com.gallatro.ghastthekiller.models.settings.RandomChest;
import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;
import com.gallatro.ghastthekiller.utils.ArrayUtil;
import com.gallatro.ghastthekiller.utils.ChestUtil;

import java.util.ArrayList;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryListener implements Listener {

    @EventHandler
    public void onInventoryOpen(InventoryOpenEvent event) {
        Inventory inventory = event.getInventory();

        GhastTheKiller plugin = GhastTheKiller.getInstance();
        RandomChestManager randomChestManager = plugin.getRandomChestManager();

        // Inventories with no block location are skipped, since the record key is built from it.
        if (inventory.getLocation() == null) return;

        if (inventory.getType().toString().equalsIgnoreCase("chest") || inventory.getType().toString().equalsIgnoreCase("trapped_chest")) {
            // Location.toString holds the world, coordinates, yaw and pitch, so each chest block
            // gets its own key.
            String chestIdentifier = inventory.getLocation().toString();

            for (ChestData openedChest : randomChestManager.getOpenedChests()) {
                if (!openedChest.getChestIdentifier().equalsIgnoreCase(chestIdentifier)) continue;

                Integer unixTimeOfChest = openedChest.getLastCheckOpenTime();
                Integer currentTime = TimeHelper.getUnixTimestamp();
                Integer difference = currentTime - unixTimeOfChest;

                // Example: saved at 1000, now 1030, reset time 60 gives 30, which restores the
                // saved items; a difference equal to the reset time still counts as fresh.
                if (difference <= openedChest.getResetTime()) {
                    inventory.clear();
                    // Null slots from the saved contents are skipped, and addItem packs the rest
                    // into the first free slots.
                    for (ItemStack itemStack : openedChest.getItems()) {
                        if (itemStack == null) continue;

                        inventory.addItem(itemStack);
                    }
                    // Opening alone leaves the record and its timestamp untouched.
                    return;
                }

                ArrayList<ChestData> newChestData = randomChestManager.getOpenedChests();
                newChestData.remove(openedChest);
                randomChestManager.setOpenedChests(newChestData);

                // The loop ends right after the removal, so iteration never continues over the
                // changed list.
                break;
            }

            RandomChest[] randomChest = GhastTheKillerSettings.getInstance().getRandomChests();
            inventory.clear();

            // Random items in chest
            Material chestType = inventory.getLocation().getBlock().getType() == Material.TRAPPED_CHEST ? Material.TRAPPED_CHEST : Material.CHEST;
            RandomChest chest = ChestUtil.getRandomChestByChestType(randomChest, chestType);

            // Random amount of items in chest
            Integer min = chest.getMin();
            Integer max = chest.getMax();
            Integer random = RandomHelper.randomInt(min, max);

            ArrayList<String> items = chest.getItems();

            // Shuffle items
            ArrayUtil.shuffleArrayList(items);

            // Add items
            for (int i = 0; i < random && i < items.size(); i++) {
                // The loop stops at the smaller of the roll and the list size, so a roll of 5 over
                // 3 items adds 3; a name Material cannot resolve throws here and the chest keeps
                // what was added so far, unsaved.
                ItemStack itemStack = new ItemStack(Objects.requireNonNull(Material.getMaterial(items.get(i))));
                inventory.addItem(itemStack);
            }

            // Save items
            ChestData chestData = new ChestData(chestIdentifier, TimeHelper.getUnixTimestamp(), inventory.getContents(), chest.getResetTime());
            // The new record is stamped now, so the next open within its reset time restores this
            // same loot.
            randomChestManager.addOpenedChests(chestData);
        }

    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Inventory inventory = event.getClickedInventory();

        GhastTheKiller plugin = GhastTheKiller.getInstance();
        RandomChestManager randomChestManager = plugin.getRandomChestManager();

        ItemStack clickedItem = event.getCurrentItem();

        if (inventory == null || clickedItem == null || inventory.getLocation() == null) return;

        if (inventory.getType().toString().equalsIgnoreCase("chest") || inventory.getType().toString().equalsIgnoreCase("trapped_chest")) {
            String chestIdentifier = inventory.getLocation().toString();

            for (ChestData openedChest : randomChestManager.getOpenedChests()) {
                if (openedChest.getChestIdentifier().equalsIgnoreCase(chestIdentifier)) {
                    // The timer restarts on each click, not only on opening.
                    openedChest.setLastCheckOpenTime(TimeHelper.getUnixTimestamp());
                    // the click changes the inventory after this event: its contents are recorded a tick later
                    Scheduler.runLater(() -> openedChest.setItems(inventory.getContents()), 1);

                    ArrayList<ChestData> newChestData = randomChestManager.getOpenedChests();
                    newChestData.remove(openedChest);
                    // Removing and re-adding the same record moves it to the end of the list.
                    newChestData.add(openedChest);

                    randomChestManager.setOpenedChests(newChestData);
                    return;
                }
            }

        }
    }
}
