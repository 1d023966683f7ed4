/*
 * Checks that values edited in config.yml before start are the ones the plug-in then uses, and
 * that settings setters save back to that file. The first test caps ghasts at one, scales minecart
 * speed, and sets per-entity hit damage. It then drives a boss command twice and a minecart move
 * event, and round-trips the values through the file. The second test starts on a config.yml that
 * does not parse and expects the plug-in to enable with the file untouched.
 */
package com.gallatro.ghastthekiller.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallatro.ghastthekiller.PluginTest;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/** Edited config.yml values are the ones the jobs use, and setters write config.yml back. */
class GhastTheKillerSettingsTest extends PluginTest {

    @Test
    void editedValuesTakeEffectAndSettersWriteBack() throws Exception {
        editConfig("Boss.Settings.Ghast.MaxQuantity", 1);
        // whole numbers stand for decimals too
        editConfig("Minecart.Speed", 3);
        // Each list entry is a one-key map of entity name to damage; the Default key stands for
        // any other entity.
        editConfig("Minecart.Hit.Damage", List.of(Map.of("Creeper", 10), Map.of("Default", 5)));
        startEnabled("Steve");

        // The first call takes the single ghast allowed by MaxQuantity 1, so the second one has to
        // wait in the queue.
        run("je-boss 5 Bob GHAST Steve");
        run("je-boss 5 Bob GHAST Steve");
        assertTrue(shown("[Steve] Boss GHAST is added to the queue and will be spawned later."));

        World pixel = server.getWorld("pixel");
        // The cart is placed on a rail block at its own block position before the move event is
        // fired.
        pixel.getBlockAt(-280, -50, 240).setType(Material.RAIL);
        Minecart minecart = (Minecart) pixel.spawnEntity(new Location(pixel, -280, -50, 240), EntityType.MINECART);
        minecart.setVelocity(new Vector(0.5, 0, 0));
        server.getPluginManager().callEvent(new VehicleMoveEvent(minecart));
        // The move handler sets the max speed to Minecart.Speed and multiplies the velocity by it:
        // 0.5 × 3 gives the 1.5 checked next.
        assertEquals(3.0, minecart.getMaxSpeed());
        assertEquals(1.5, minecart.getVelocity().getX());

        GhastTheKillerSettings settings = GhastTheKillerSettings.getInstance();
        settings.setMinecartSpeed(4.0);
        YamlConfiguration written = new YamlConfiguration();
        // The file is read fresh from disk, so the assertion proves the setter saved it and did
        // not only change memory.
        written.load(dataFile("config.yml"));
        assertEquals(4.0, written.get("Minecart.Speed"));

        // the hit damages, Default among them, are written back as they are read
        settings.setMinecartHitDamages(settings.getMinecartHitDamages());
        settings.loadConfig();
        // Creeper comes back upper-cased as CREEPER, Default as a null entity type, and the whole
        // numbers 10 and 5 as doubles.
        assertEquals(List.of("CREEPER 10.0", "null 5.0"), Arrays.stream(settings.getMinecartHitDamages())
                .map(damage -> damage.getEntityType() + " " + damage.getDamage()).toList());
    }

    @Test
    void aConfigThatCannotBeReadIsLeftAsItIs() throws Exception {
        dataFile("config.yml").getParentFile().mkdirs();
        // An unclosed flow sequence, so the YAML cannot be parsed.
        Files.writeString(dataFile("config.yml").toPath(), "Minecart: [\n");
        startEnabled("Steve");
        assertTrue(plugin.isEnabled());
        // The unreadable file must not be replaced by defaults on start.
        assertEquals("Minecart: [\n", Files.readString(dataFile("config.yml").toPath()));
    }
}
