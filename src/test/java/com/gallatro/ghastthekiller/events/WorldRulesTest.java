/*
 * Fires Bukkit events straight through the plugin manager and checks how the plug-in's listeners
 * change chests, minecarts, entities and blocks in the world pixel. Random chests are filled on
 * opening and remembered by location. Minecarts speed up on rails and hit players when driven.
 * Damage, combustion, targeting and explosions follow fixed rules. The harder bypass turns
 * configured blocks into floating falling blocks that are put back on disable. Config edits come
 * before start so that enabling reads them.
 */
package com.gallatro.ghastthekiller.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallatro.ghastthekiller.PluginTest;
import com.gallatro.ghastthekiller.constants.settings.DefaultSetting;
import com.gallatro.ghastthekiller.models.chest.ChestData;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.vehicle.VehicleEntityCollisionEvent;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/** Random chests, minecarts, entity rules and the harder bypass, through the events the host fires. */
class WorldRulesTest extends PluginTest {

    private World pixel() {
        return server.getWorld("pixel");
    }

    private Location at(double x, double y, double z) {
        return new Location(pixel(), x, y, z);
    }

    /**
     * Returns the same event, so a test can read its cancelled state or damage after the listeners
     * have run.
     */
    private <T extends Event> T fire(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    private static List<ItemStack> items(Inventory inventory) {
        // Empty slots are dropped so that only real stacks are compared.
        return Arrays.stream(inventory.getContents()).filter(Objects::nonNull).toList();
    }

    @Test
    void chestIsFilledKeptRecordedAndRolledAnew() throws Exception {
        startEnabled("Steve");
        Inventory chest = new Inventory(InventoryType.CHEST, at(-285, -50, 240));
        fire(new InventoryOpenEvent(chest));
        List<ItemStack> rolled = items(chest);
        // The default chest list gives between 1 and 3 items, each one named in that list.
        assertTrue(rolled.size() >= 1 && rolled.size() <= 3, rolled.toString());
        rolled.forEach(item -> assertTrue(DefaultSetting.RANDOM_CHEST_SETTINGS_CHEST_ITEMS.contains(item.getType().name())));

        Inventory reopened = new Inventory(InventoryType.CHEST, at(-285, -50, 240));
        fire(new InventoryOpenEvent(reopened));
        // A new inventory at the same spot gets the same items, so contents are kept by location,
        // not by inventory object.
        assertEquals(rolled, items(reopened));

        // a click changes the chest after its event: the first item is swapped for a stone
        fire(new InventoryClickEvent(reopened, rolled.get(0)));
        reopened.setItem(0, new ItemStack(Material.STONE));
        // One tick lets the plug-in store the contents as changed after the click, which the third
        // open then shows.
        ticks(1);
        Inventory third = new Inventory(InventoryType.CHEST, at(-285, -50, 240));
        fire(new InventoryOpenEvent(third));
        assertTrue(items(third).contains(new ItemStack(Material.STONE)));

        // past its reset time the chest is rolled anew from the config list
        ChestData chestData = plugin.getRandomChestManager().getOpenedChests().get(0);
        // Moving the last open time back by 31 puts it past the reset time, so the chest is rolled
        // again, the stone is gone, and still only one chest is recorded.
        chestData.setLastCheckOpenTime(chestData.getLastCheckOpenTime() - 31);
        fire(new InventoryOpenEvent(third));
        assertFalse(items(third).contains(new ItemStack(Material.STONE)));
        assertEquals(1, plugin.getRandomChestManager().getOpenedChests().size());
    }

    @Test
    void trappedChestIsFilledFromItsOwnList() throws Exception {
        editConfig("RandomChest.Settings.Trapped_Chest.Items", List.of("STONE"));
        editConfig("RandomChest.Settings.Trapped_Chest.Random.Max", 1);
        startEnabled("Steve");
        // The setting is chosen by the block at the inventory's location, since the inventory type
        // stays CHEST; one STONE with max 1 gives exactly one stone.
        pixel().getBlockAt(-285, -50, 240).setType(Material.TRAPPED_CHEST);
        Inventory chest = new Inventory(InventoryType.CHEST, at(-285, -50, 240));
        fire(new InventoryOpenEvent(chest));
        assertEquals(List.of(new ItemStack(Material.STONE)), items(chest));
    }

    @Test
    void chestItemThatIsNoMaterialFails() throws Exception {
        editConfig("RandomChest.Settings.Chest.Items", List.of("NOT_A_MATERIAL"));
        editConfig("RandomChest.Settings.Chest.Random.Max", 1);
        startEnabled("Steve");
        Inventory chest = new Inventory(InventoryType.CHEST, at(-285, -50, 240));
        // The unknown material name throws inside the listener; Bukkit logs it as SEVERE and the
        // chest stays empty.
        fire(new InventoryOpenEvent(chest));
        assertEquals(List.of(), items(chest));
        assertTrue(shown("[SEVERE] [GhastTheKiller] Could not pass event InventoryOpenEvent"));
    }

    @Test
    void minecartOnRailsGoesFaster() throws Exception {
        startEnabled();
        // a minecart on rails stands in the rail's block
        Minecart onRail = (Minecart) pixel().spawnEntity(at(-280, -50, 240), EntityType.MINECART);
        // The rail is placed after spawning, and the listener checks the block at the cart's
        // location when the move event fires.
        pixel().getBlockAt(-280, -50, 240).setType(Material.RAIL);
        Minecart offRail = (Minecart) pixel().spawnEntity(at(-270, -50, 240), EntityType.MINECART);
        for (Minecart minecart : List.of(onRail, offRail)) {
            minecart.setVelocity(new Vector(0.5, 0, 0));
            fire(new VehicleMoveEvent(minecart));
        }
        // On rails the max speed becomes 2.0 and the velocity doubles from 0.5 to 1; off rails the
        // cart keeps the Bukkit default of 0.4 and its velocity.
        assertEquals(2.0, onRail.getMaxSpeed());
        assertEquals(new Vector(1, 0, 0).toString(), onRail.getVelocity().toString());
        assertEquals(0.4, offRail.getMaxSpeed());
        assertEquals(new Vector(0.5, 0, 0).toString(), offRail.getVelocity().toString());
    }

    @Test
    void drivenMinecartHitsThePlayerAhead() throws Exception {
        startEnabled("Steve", "Alex");
        Player ahead = player("Steve");
        Player behind = player("Alex");
        Minecart minecart = (Minecart) pixel().spawnEntity(at(-282, -50, 242), EntityType.MINECART);
        minecart.setVelocity(new Vector(1, 0, 0));
        ahead.teleport(at(-281.5, -50, 242));
        behind.teleport(at(-282.5, -50, 242));

        VehicleEntityCollisionEvent noDriver = fire(new VehicleEntityCollisionEvent(minecart, ahead));
        // With no passenger the collision is left alone and no health is lost.
        assertFalse(noDriver.isCancelled());
        assertEquals(20, ahead.getHealth());

        minecart.addPassenger(pixel().spawnEntity(at(-282, -50, 242), EntityType.CREEPER));
        VehicleEntityCollisionEvent hit = fire(new VehicleEntityCollisionEvent(minecart, ahead));
        assertTrue(hit.isCancelled());
        // Once driven, the cart cancels the collision, pushes the player ahead by 3 along its
        // motion and takes 10 and then 5 health, while the player behind is untouched.
        assertEquals(new Vector(3, 0, 0).toString(), ahead.getVelocity().toString());
        assertEquals(0, behind.getVelocity().length());
        assertEquals(20 - 10 - 5, ahead.getHealth());
        assertTrue(pixel().getNoted().get(0).startsWith("sound minecraft:custom.hit_sound"));
    }

    @Test
    void entityRules() throws Exception {
        startEnabled("Steve", "Alex");
        Player steve = player("Steve");
        Entity zombie = pixel().spawnEntity(at(-282, -50, 250), EntityType.ZOMBIE);
        Entity skeleton = pixel().spawnEntity(at(-282, -50, 250), EntityType.SKELETON);
        Entity creeper = pixel().spawnEntity(at(-282, -50, 250), EntityType.CREEPER);
        Entity fireball = pixel().spawnEntity(at(-282, -50, 250), EntityType.FIREBALL);
        Entity ravager = pixel().spawnEntity(at(-282, -50, 250), EntityType.RAVAGER);

        // A fireball cannot hurt the zombie but can hurt a player; ravager hits of 10 are cut to
        // 3; fireballs never prime an explosion, while creepers do.
        assertTrue(fire(new EntityDamageByEntityEvent(fireball, zombie, DamageCause.PROJECTILE, 6)).isCancelled());
        assertFalse(fire(new EntityDamageByEntityEvent(fireball, steve, DamageCause.PROJECTILE, 6)).isCancelled());
        assertEquals(3.0, fire(new EntityDamageByEntityEvent(ravager, steve, DamageCause.ENTITY_ATTACK, 10)).getDamage(), 1e-9);
        assertTrue(fire(new ExplosionPrimeEvent(fireball)).isCancelled());
        assertFalse(fire(new ExplosionPrimeEvent(creeper)).isCancelled());

        zombie.setFireTicks(100);
        // Fire damage to the zombie is cancelled and its fire ticks cleared; skeletons cannot
        // burn, though creepers may; mobs may target players but not the creeper.
        assertTrue(fire(new EntityDamageEvent(zombie, DamageCause.FIRE, 1)).isCancelled());
        assertEquals(0, zombie.getFireTicks());
        assertFalse(fire(new EntityDamageEvent(skeleton, DamageCause.ENTITY_ATTACK, 1)).isCancelled());
        assertTrue(fire(new EntityCombustEvent(skeleton)).isCancelled());
        assertFalse(fire(new EntityCombustEvent(creeper)).isCancelled());
        assertTrue(fire(new EntityTargetEvent(zombie, creeper)).isCancelled());
        assertFalse(fire(new EntityTargetEvent(zombie, steve)).isCancelled());

        // an explosion breaks nothing and knocks away the players within 5 blocks of its first block
        steve.teleport(at(-282, -50, 244));
        player("Alex").teleport(at(-282, -50, 249));
        // The first block is at (-282, -51, 243): Steve at z 244 is about 1.4 away and is pushed,
        // while Alex at z 249 is about 6.1 away and stays still.
        EntityExplodeEvent explosion = fire(new EntityExplodeEvent(creeper, creeper.getLocation(),
                List.of(pixel().getBlockAt(-282, -51, 243)), 1));
        assertTrue(explosion.isCancelled());
        assertEquals(new Vector(0, 5, 5).toString(), steve.getVelocity().toString());
        assertEquals(0, player("Alex").getVelocity().length());
        // The world records two noted entries for this explosion.
        assertEquals(2, pixel().getNoted().size());
    }

    @Test
    void bypassBlocksFloatTurnSolidUnderAPlayerAndAreRestored() throws Exception {
        // the config's block names are matched whatever their case
        editConfig("Harder_Bypass.Blocks", List.of("ochre_froglight"));
        start("Steve", "Alex");
        pixel().getBlockAt(-280, -45, 240).setType(Material.OCHRE_FROGLIGHT);
        // The block has to be placed between start and enable, because enabling swaps it for air
        // and a falling block of the same material with gravity turned off.
        enable();
        assertEquals(Material.AIR, pixel().getBlockAt(-280, -45, 240).getType());
        FallingBlock floating = List.copyOf(pixel().getEntitiesByClass(FallingBlock.class)).get(0);
        assertFalse(floating.hasGravity());
        assertEquals(Material.OCHRE_FROGLIGHT, floating.getBlockData().getMaterial());
        ticks(2);
        // Two ticks later the floating block has vertical velocity, so it bobs.
        assertNotEquals(0, floating.getVelocity().getY());

        Player steve = player("Steve");
        steve.teleport(floating.getLocation());
        // it stays solid while Steve is on it, whatever the players away from it
        for (int tick = 0; tick < 100; tick++) {
            // For each of 100 ticks the real block stays solid while Steve stands where the
            // floating block is.
            ticks(1);
            assertEquals(Material.OCHRE_FROGLIGHT, pixel().getBlockAt(-280, -45, 240).getType());
        }

        // it floats again once the bobbing reaches its top
        steve.teleport(at(-282, -50, 242));
        // The test waits up to 400 ticks for the block to float again, after which the floating
        // block sits at the block's centre.
        for (int tick = 0; tick < 400 && pixel().getBlockAt(-280, -45, 240).getType() != Material.AIR; tick++) {
            ticks(1);
        }
        assertEquals(Material.AIR, pixel().getBlockAt(-280, -45, 240).getType());
        assertEquals(at(-279.5, -45, 240.5).toString(), floating.getLocation().toString());

        // Disabling puts the real block back and removes the falling block.
        server.getPluginManager().disablePlugin(plugin);
        assertEquals(Material.OCHRE_FROGLIGHT, pixel().getBlockAt(-280, -45, 240).getType());
        assertTrue(floating.isDead());
    }

    @Test
    void bypassOffLeavesBlocksAlone() throws Exception {
        // With Harder_Bypass.Enabled set to false, enabling keeps the block and spawns no falling
        // block.
        editConfig("Harder_Bypass.Enabled", false);
        start("Steve");
        pixel().getBlockAt(-280, -45, 240).setType(Material.OCHRE_FROGLIGHT);
        enable();
        assertEquals(Material.OCHRE_FROGLIGHT, pixel().getBlockAt(-280, -45, 240).getType());
        assertEquals(List.of(), List.copyOf(pixel().getEntitiesByClass(FallingBlock.class)));
    }
}
