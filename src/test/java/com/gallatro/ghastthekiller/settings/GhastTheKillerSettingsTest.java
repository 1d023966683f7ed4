package com.gallatro.ghastthekiller.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallatro.ghastthekiller.PluginTest;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/** J17: edited config.yml values are the ones the jobs use, and setters write config.yml back. */
class GhastTheKillerSettingsTest extends PluginTest {

    @Test
    void editedValuesTakeEffectAndSettersWriteBack() throws Exception {
        editConfig("Boss.Settings.Ghast.MaxQuantity", 1);
        editConfig("Minecart.Speed", 3.0);
        startEnabled("Steve");

        run("je-boss 5 Bob GHAST Steve");
        run("je-boss 5 Bob GHAST Steve");
        assertTrue(shown("[Steve] Boss GHAST is added to the queue and will be spawned later."));

        World pixel = server.getWorld("pixel");
        pixel.getBlockAt(-280, -50, 240).setType(Material.RAIL);
        Minecart minecart = (Minecart) pixel.spawnEntity(new Location(pixel, -280, -50, 240), EntityType.MINECART);
        minecart.setVelocity(new Vector(0.5, 0, 0));
        server.getPluginManager().callEvent(new VehicleMoveEvent(minecart));
        assertEquals(3.0, minecart.getMaxSpeed());
        assertEquals(1.5, minecart.getVelocity().getX());

        GhastTheKillerSettings.getInstance().setMinecartSpeed(4.0);
        YamlConfiguration written = new YamlConfiguration();
        written.load(dataFile("config.yml"));
        assertEquals(4.0, written.get("Minecart.Speed"));
    }
}
