/*
 * Exercises je-boss, je-killboss and je-killallboss, together with the title and action-bar
 * queues. It also covers the on-boarding manager, which counts live bosses by type, the movement
 * and fireball work done on each tick, and tab completion. Each test starts with two players in
 * the world pixel, summons bosses by command line and advances ticks so that scheduled work runs.
 * je-boss takes time, donor, type and target; je-killboss takes time, type, donor and the entity
 * UUID.
 */
package com.gallatro.ghastthekiller.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallatro.ghastthekiller.PluginTest;
import com.gallatro.ghastthekiller.constants.EntityConstant;
import com.gallatro.ghastthekiller.managers.OnboardingEnemyEntityManager;
import com.gallatro.ghastthekiller.models.screentext.ScreenTextMessage;

import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.LargeFireball;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Summoning, killing and moving bosses, titles and tab completion. */
class BossTest extends PluginTest {
    private World pixel;
    private Player steve;

    @BeforeEach
    void startWithSteveAndAlex() throws Exception {
        startEnabled("Steve", "Alex");
        pixel = server.getWorld("pixel");
        steve = player("Steve");
    }

    /**
     * Filters the world's entities by type, keeping the order in which the world lists them.
     */
    private List<Entity> bosses(EntityType type) {
        return pixel.getEntities().stream().filter(entity -> entity.getType() == type).toList();
    }

    private Mob ghast() {
        // Expects at least one ghast; get(0) throws when there is none.
        return (Mob) bosses(EntityType.GHAST).get(0);
    }

    private OnboardingEnemyEntityManager onBoard() {
        return plugin.getOnBoardingEnemyEntityManager();
    }

    @Test
    void bossIsSummonedOnTheTarget() {
        // The ghast is in the world as soon as the command returns, but its title waits for the
        // once-a-second task, so 21 ticks are needed before it shows.
        run("je-boss 5 Bob GHAST Steve");

        Mob ghast = ghast();
        assertEquals(new Vector(-282, -50, 242).toString(), ghast.getLocation().toVector().toString());
        assertEquals("Bob", Server.plain(ghast.customName()));
        assertEquals(steve, ghast.getTarget());
        // A summon raises the boss's follow range to 500 and sets the world time to 18000; the
        // alert sound goes to every online player, not only the target.
        assertEquals(500, ghast.getAttribute(Attribute.GENERIC_FOLLOW_RANGE).getBaseValue());
        assertEquals(18000, pixel.getTime());
        assertTrue(shown("[Steve] Boss GHAST will be spawned now"));
        assertTrue(shown("[Steve sound] minecraft:custom.biohazard_alert"));
        assertTrue(shown("[Alex sound] minecraft:custom.biohazard_alert"));
        ticks(21);
        assertTrue(shown("[Steve title] ALERT! | Bob HAS SUMMONED BOSS GHAST IN 5 SEC!"));
    }

    @Test
    void subtitleByDonorNameLength() {
        // A donor name of 20 characters keeps its first 13 and gets '...' added, while the
        // 11-character name is kept whole.
        run("je-boss 5 Christopher GHAST Steve");
        run("je-boss 5 Maximilian_the_Great GHAST Steve");
        // The subtitles are read from the pending queue before any tick has shown them.
        List<String> subtitles = plugin.getScreenTextManager().getPendingMessages().stream()
                .map(message -> Server.plain(message.getSubtitle())).toList();
        assertEquals(List.of("Christopher HAS SUMMONED BOSS GHAST!", "Maximilian_th... HAS SUMMONED BOSS GHAST!"), subtitles);
    }

    @Test
    void flyingBossesSpawnHigherAndFaster() {
        // A VEX appears at y -40, ten blocks above the ghast's -50, with its movement speed base
        // set to 10.
        run("je-boss 5 Bob VEX Steve");
        Mob vex = (Mob) bosses(EntityType.VEX).get(0);
        assertEquals(-40, vex.getLocation().getY());
        assertEquals(10, vex.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED).getBaseValue());
    }

    @Test
    void elderGuardianComesWithCornerBossesAndNausea() {
        // One command produces 32 elder guardians and gives the target 100 ticks of nausea.
        run("je-boss 5 Bob ELDER_GUARDIAN Steve");
        assertEquals(32, bosses(EntityType.ELDER_GUARDIAN).size());
        assertEquals(PotionEffectType.CONFUSION, steve.getActivePotionEffects().iterator().next().getType());
        assertEquals(100, steve.getActivePotionEffects().iterator().next().getDuration());

        // Any velocity given to the guardians is set back to zero on the next tick, so they stay
        // where they were spawned.
        bosses(EntityType.ELDER_GUARDIAN).forEach(guardian -> guardian.setVelocity(new Vector(1, 1, 1)));
        ticks(1);
        bosses(EntityType.ELDER_GUARDIAN).forEach(guardian -> assertEquals(0, guardian.getVelocity().length()));

        // the tracked guardian is killed, its corner bosses removed
        ticks(100);
        // Together, the earlier tick and these 100 ticks let the 5 seconds given as time run out.
        assertEquals(List.of(), bosses(EntityType.ELDER_GUARDIAN));
    }

    @Test
    void timeZeroTakesTheConfiguredSpawnTimeAndTheTimerKills() {
        // A time of 0 falls back to the configured spawn time, 10 seconds here, which also appears
        // in the subtitle.
        run("je-boss 0 Bob BLAZE Steve");
        assertEquals("Bob HAS SUMMONED BOSS BLAZE IN 10 SEC!", Server.plain(plugin.getScreenTextManager().getPendingMessages().getFirst().getSubtitle()));
        // The blaze is still present after 199 ticks and gone at tick 200, which is 10 seconds of
        // 20 ticks each, and its on-board count drops to 0 as well.
        ticks(199);
        assertEquals(1, bosses(EntityType.BLAZE).size());
        ticks(1);
        assertEquals(List.of(), bosses(EntityType.BLAZE));
        assertEquals(0, onBoard().getOnBoardingEnemyEntityQuantity(EntityConstant.ALLOWED_ENTITY.BLAZE));

        // with no boss left the mob movement task stops too: only the every-second and bypass tasks remain
        ticks(40);
        // Forty more ticks give the movement task time to see that no boss is left.
        assertEquals(2, server.getScheduler().getPendingTasks().size());
    }

    @Test
    void pastTheMaxQuantityBossesAreQueuedUntilAKill() {
        // Four ghasts are requested, but only three get on board, so the fourth waits in the
        // queue.
        for (int i = 0; i < 4; i++) {
            run("je-boss 60 Bob GHAST Steve");
        }
        assertEquals(3, bosses(EntityType.GHAST).size());
        assertTrue(shown("[Steve] Boss GHAST is added to the queue and will be spawned later."));

        // Killing one frees a place, and within 40 ticks the queued ghast is spawned and the queue
        // is empty.
        run("je-killboss 0 GHAST Bob " + ghast().getUniqueId());
        assertEquals(2, bosses(EntityType.GHAST).size());
        ticks(40);
        assertEquals(3, bosses(EntityType.GHAST).size());
        assertTrue(onBoard().isGhastMetadataQueueEmpty());
    }

    @Test
    void mistakesAreTold() {
        // Each of these mistakes leaves no ghast behind: too few arguments, a type that is not
        // allowed, an offline target, and a kill with three arguments instead of four.
        run("@Steve je-boss 5 Bob");
        assertTrue(shown("[Steve] You must provide time and donor name and target name"));
        run("@Steve je-boss 5 Bob ZOMBIE");
        assertTrue(shown("[Steve] You must provide valid entity type"));
        run("je-boss 5 Bob GHAST Nobody");
        assertTrue(shown("[console] You must provide valid target player name"));
        run("je-killboss 0 GHAST Bob");
        assertTrue(shown("[console] There must be 4 arguments"));
        assertEquals(List.of(), bosses(EntityType.GHAST));
    }

    @Test
    void killBossTurnsDayWhenNoneIsLeft() {
        run("je-boss 5 Bob GHAST Steve");
        Mob ghast = ghast();
        // With the only boss killed, the world time is set to 6000 and the alert sound is stopped
        // for the players.
        run("je-killboss 0 GHAST Bob " + ghast.getUniqueId());
        assertTrue(ghast.isDead());
        assertEquals(0, onBoard().getOnBoardingEnemyEntityQuantity(EntityConstant.ALLOWED_ENTITY.GHAST));
        assertEquals(6000, pixel.getTime());
        assertTrue(shown("[Steve stopsound] minecraft:custom.biohazard_alert"));
    }

    @Test
    void killAllKillsTheBossesNearThePlayer() {
        run("je-boss 5 Bob GHAST Steve");
        run("je-boss 5 Bob VEX Steve");
        // Sent by Steve, the command clears both boss types and empties every on-board count.
        run("@Steve je-killallboss");
        assertEquals(List.of(), bosses(EntityType.GHAST));
        assertEquals(List.of(), bosses(EntityType.VEX));
        assertTrue(onBoard().isThereNoEntityOnBoarding());

        // the console, which stands nowhere, kills the bosses of world pixel
        run("je-boss 5 Bob GHAST Steve");
        // The console has no location, so its kill falls back to the world pixel.
        run("je-killallboss");
        assertEquals(List.of(), bosses(EntityType.GHAST));
    }

    @Test
    void quittingKillsTheBossesNearThePlayer() {
        run("je-boss 5 Bob WITHER Steve");
        // A WITHER gets an empty custom name, while a ghast carries the donor's name.
        assertEquals("", Server.plain(((Mob) bosses(EntityType.WITHER).get(0)).customName()));
        // Steve quitting is enough to remove the boss and its count, without any kill command.
        server.quit(steve);
        assertEquals(List.of(), bosses(EntityType.WITHER));
        assertTrue(onBoard().isThereNoEntityOnBoarding());
    }

    @Test
    void bossesMoveTowardTheirTargetAndGhastFireballsMultiply() {
        run("je-boss 60 Bob GHAST Steve");
        run("je-boss 60 Bob VEX Steve");
        Mob ghast = ghast();
        Mob vex = (Mob) bosses(EntityType.VEX).get(0);
        vex.setVelocity(new Vector(1, 2, 3));
        LargeFireball fireball = pixel.spawn(ghast.getLocation(), LargeFireball.class);
        fireball.setShooter(ghast);
        fireball.setVelocity(new Vector(0, 0, 1));

        ticks(1);
        // Each tick sets the ghast's velocity in steps of 0.1 per axis toward its target; at the
        // summon spot only y is stepped, upward.
        assertEquals(new Vector(0, 0.1, 0).toString(), ghast.getVelocity().toString());
        // The vex keeps the velocity given to it, so this per-tick step does not touch it.
        assertEquals(new Vector(1, 2, 3).toString(), vex.getVelocity().toString());
        // The ghast's fireball goes from speed 1 to 1.7 in one tick, and four more fireballs are
        // added, making 5 in all.
        assertEquals(1.7, fireball.getVelocity().length(), 1e-9);
        assertEquals(5, pixel.getEntitiesByClass(LargeFireball.class).size());
        // the four more fireballs each fly their own way, none the way of the first
        assertEquals(5, pixel.getEntitiesByClass(LargeFireball.class).stream().map(each -> each.getVelocity().normalize())
                .map(way -> List.of(Math.round(way.getX()), Math.round(way.getY()), Math.round(way.getZ()))).distinct().count());

        ghast.teleport(new Location(pixel, -250, -40, 242));
        ticks(1);
        // After moving 32 blocks along +x and 10 blocks up, the ghast is stepped by -0.1 on both
        // of those axes.
        assertEquals(new Vector(-0.1, -0.1, 0).toString(), ghast.getVelocity().toString());
        // The first fireball is not multiplied again on the next tick, so the count stays at 5.
        assertEquals(5, pixel.getEntitiesByClass(LargeFireball.class).size());

        steve.damage(100);
        ticks(1);
        // Once its target is dead, the ghast's velocity is zero.
        assertEquals(0, ghast.getVelocity().length());
    }

    @Test
    void aBossWhoseTargetIsDeadStopsWhileTheOthersMoveOn() {
        run("je-boss 60 Bob GHAST Steve");
        run("je-boss 60 Bob GHAST Alex");
        // the first ghast that the movement task comes to loses its target; an elder guardian hunts the other player
        UUID first = onBoard().getOnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY.GHAST).getEntityUUIDs().keySet().iterator().next();
        // The ghast that comes first in the manager's UUID map is the one whose target is killed
        // below.
        Mob firstGhast = (Mob) server.getEntity(first);
        Mob otherGhast = (Mob) bosses(EntityType.GHAST).stream().filter(ghast -> ghast != firstGhast).findFirst().get();
        // The elder guardian targets the player of the other ghast, who is still alive.
        run("je-boss 60 Bob ELDER_GUARDIAN " + ((Player) otherGhast.getTarget()).getName());
        firstGhast.setVelocity(new Vector(1, 1, 1));
        ((Player) firstGhast.getTarget()).damage(100);

        ticks(1);
        assertEquals(0, firstGhast.getVelocity().length());
        // The stopped ghast does not halt the loop: in the same tick the other ghast still gets
        // the upward 0.1 step.
        assertEquals(new Vector(0, 0.1, 0).toString(), otherGhast.getVelocity().toString());
    }

    @Test
    void aTitleStaysOnlyForWhatIsLeftOfItsDuration() {
        plugin.getScreenTextManager().addMessage(steve, Component.text("First"), Component.text("one"), 5);
        ScreenTextMessage message = plugin.getScreenTextManager().getPendingMessages().peek();
        ticks(1);
        // The timestamp counts in seconds, so moving it back by 1 leaves at most 4 of the 5
        // seconds as the stay time.
        message.setUnixTimestamp(message.getUnixTimestamp() - 1);
        ticks(20);
        assertTrue(steve.getShownTitle().times().stay().getSeconds() <= 4);
    }

    @Test
    void titlesAndActionBarsAreShownOneAtATimeForTheirDuration() throws Exception {
        plugin.getScreenTextManager().addMessage(steve, Component.text("First"), Component.text("one"), 2);
        plugin.getScreenTextManager().addMessage(steve, Component.text("Second"), Component.text("two"), 2);
        plugin.getActionBarManager().addMessage(steve, Component.text("first bar"), 2);
        plugin.getActionBarManager().addMessage(steve, Component.text("second bar"), 2);
        // Titles and bars are shown one at a time per player: after 21 ticks only the first of
        // each appears.
        ticks(21);
        assertTrue(shown("[Steve title] First | one"));
        assertTrue(shown("[Steve actionbar] first bar"));
        assertTrue(server.getOutput().stream().noneMatch(line -> line.contains("Second") || line.contains("second bar")));

        // The next message waits on wall-clock time rather than ticks, so the test sleeps 2.1
        // seconds before ticking 60 more.
        Thread.sleep(2100);
        ticks(60);
        assertTrue(shown("[Steve title] Second | two"));
        assertTrue(shown("[Steve actionbar] second bar"));
    }

    @Test
    void tabCompletesSpawnTimesPlayersAndEntitiesForPlayersOnly() {
        // The time argument completes from 10, 15 and 120 by prefix; the donor and target
        // arguments complete to online players, and the type to allowed entities; the console gets
        // null.
        assertEquals(List.of("10", "15", "120"), server.tabComplete(steve, "je-boss 1"));
        assertEquals(List.of("Alex"), server.tabComplete(steve, "je-boss 5 A"));
        assertEquals(List.of("GHAST"), server.tabComplete(steve, "je-boss 5 Bob G"));
        assertEquals(List.of("Steve", "Alex"), server.tabComplete(steve, "je-boss 5 Bob GHAST "));
        assertNull(server.tabComplete(server.getConsoleSender(), "je-boss "));
    }
}
