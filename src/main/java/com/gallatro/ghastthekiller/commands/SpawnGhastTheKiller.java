/*
 * Handles the boss spawn command. It checks the sender and the arguments: time in seconds, donor
 * name, entity type and an optional target player. If that entity type is at its limit, the
 * request is queued; otherwise the boss is spawned for the target and named after the donor. When
 * it is the first boss on board, the world turns to night, a sound plays for everyone and mob
 * movement handling starts. Each spawn is recorded with the onboarding manager, shows an alert
 * title to the target and schedules the kill command to run after the chosen time.
 */
package com.gallatro.ghastthekiller.commands;

import com.gallatro.ghastthekiller.GhastTheKiller;
import com.gallatro.ghastthekiller.constants.EntityConstant;
import com.gallatro.ghastthekiller.constants.TimeConstant;
import com.gallatro.ghastthekiller.managers.OnboardingEnemyEntityManager;
import com.gallatro.ghastthekiller.managers.ScreenTextManager;
import com.gallatro.ghastthekiller.models.GhastTheKillerMetadata;
import com.gallatro.ghastthekiller.models.scheduler.Scheduler;
import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;
import com.gallatro.ghastthekiller.utils.CornerBossUtil;
import com.gallatro.ghastthekiller.utils.PlayerUtil;

import java.util.ArrayList;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextReplacementConfig;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpawnGhastTheKiller implements CommandExecutor {

  /**
   * The managers are fetched once in the constructor, so the plugin must create them before it
   * builds this command.
   */
  private GhastTheKiller plugin;
  private OnboardingEnemyEntityManager onBoardingEnemyEntityManager;
  private ScreenTextManager screenTextManager;

  public SpawnGhastTheKiller(GhastTheKiller plugin) {
    this.plugin = plugin;
    onBoardingEnemyEntityManager = this.plugin.getOnBoardingEnemyEntityManager();
    screenTextManager = this.plugin.getScreenTextManager();
  }

  @Override
  public boolean onCommand(
    CommandSender sender,
    Command command,
    String label,
    String[] args
  ) {
    // Other senders, such as command blocks, are ignored. Returning true keeps Bukkit from
    // printing the usage text.
    if (
      !(sender instanceof Player) && !(sender instanceof ConsoleCommandSender)
    ) return true; // If the sender is not a player or console, return true

    if (isArgsValid(args) == false) {
      // If the number of arguments is not valid, send a message and return false
      sender.sendMessage("You must provide time and donor name and target name");
      return false;
    }

    // With only three arguments, the sender's own name is used as the target.
    Player player = PlayerUtil.getPlayerEntity(
      sender,
      args.length == 4 ? args[3] : sender.getName()
    );
    if (player == null) {
      // If the target player is not valid, send a message and return false
      sender.sendMessage("You must provide valid target player name");
      return false;
    }

    EntityType entityType;
    try {
      // The name must match an EntityType constant exactly and case-sensitively, e.g. "PHANTOM".
      // It must also be an ALLOWED_ENTITY constant. Either valueOf throws IllegalArgumentException
      // for an unknown name, which the catch below turns into an error message.
      entityType = EntityType.valueOf(args[2]);
      if (validateAllowedEntity(entityType.name()) == false) throw new IllegalArgumentException(
        "Invalid entity type"
      );
    } catch (IllegalArgumentException e) {
      // If the entity type is not valid, send a message and return false
      sender.sendMessage("You must provide valid entity type");
      return false;
    }
    String entityName = args[2];
    // This lookup does not throw, since the same name already passed validateAllowedEntity.
    EntityConstant.ALLOWED_ENTITY allowedEntity = EntityConstant.ALLOWED_ENTITY.valueOf(
      entityName
    );

    Integer removeAfter;
    try {
      removeAfter = Integer.parseInt(args[0]);
    } catch (NumberFormatException e) {
      // If the time is not a whole number, send a message and return false
      sender.sendMessage("You must provide valid time");
      return false;
    }
    String donorName = args[1];

    // A time of 0 means the configured duration for this entity is used. The resolved value feeds
    // the metadata, the nausea length, the subtitle and the removal delay.
    if (
      removeAfter == 0
    ) removeAfter = onBoardingEnemyEntityManager.getConfiguredSpawnTime(
      allowedEntity
    );

    GhastTheKillerMetadata metadata = new GhastTheKillerMetadata(
      removeAfter,
      donorName,
      player.getName(),
      allowedEntity
    );

    // On the queue path nothing is spawned and no removal is scheduled here; only the metadata is
    // stored.
    if (onBoardingEnemyEntityManager.isMaxQuantityReached(allowedEntity)) {
      /*
			 * If the maximum quantity of this entity is already on board, add the spawn
			 * entity to the queue and send a message to the target player
			 */
      // Send a message to the target player
      player.sendMessage(
        "Boss " +
        entityName +
        " is added to the queue and will be spawned later."
      );
      // Add the spawn entity to the queue
      onBoardingEnemyEntityManager.addEnemyEntityMetadataToQueue(metadata);
    } else {
      // Send a message to the target player
      player.sendMessage("Boss " + entityName + " will be spawned now");

      Component bossCustomName = Component.text(donorName);

      // Bosses other than the corner ones spawn at fixed x -282, z 242 in world "pixel", at the
      // target's block height. Phantom and vex spawn 10 blocks higher, e.g. a target at Y 64 gives
      // Y 74.
      World world = Bukkit.getWorld("pixel");
      Integer playerY = player.getLocation().getBlockY();
      if (
        entityType == EntityType.PHANTOM || entityType == EntityType.VEX
      ) playerY += 10;

      Location spawnLocation = new Location(world, -282, playerY, 242);

      assert world != null;

      UUID enemyEntityUUID;
      // Elder guardians spawn one copy at each corner location. Only the first copy's UUID is
      // tracked and passed to the removal task.
      if (entityType == EntityType.ELDER_GUARDIAN) {
        ArrayList<Location> cornerBossLocations = CornerBossUtil.calculateCornerBossSpawnLocationList();
        Mob enemyEntity = CornerBossUtil.spawnAndSetupCornerBoss(
          world,
          cornerBossLocations.get(0),
          entityType,
          bossCustomName,
          player
        );
        for (int i = 1; i < cornerBossLocations.size(); i++) {
          Location location = cornerBossLocations.get(i);
          CornerBossUtil.spawnAndSetupCornerBoss(
            world,
            location,
            entityType,
            bossCustomName,
            player
          );
        }
        enemyEntityUUID = enemyEntity.getUniqueId();
        player.addPotionEffect(
          new PotionEffect(
            PotionEffectType.CONFUSION,
            removeAfter * 20,
            0,
            false,
            false
          )
        );
      } else {
        // The cast to Mob gives access to setTarget and the attribute calls below.
        Mob enemyEntity = (Mob) world.spawnEntity(spawnLocation, entityType);
        enemyEntity.setTarget(player);
        enemyEntityUUID = enemyEntity.getUniqueId();

        // The wither gets an empty, hidden custom name, while other bosses show the donor name
        // above them.
        if (entityType == EntityType.WITHER) {
          enemyEntity.customName(Component.text(""));
          enemyEntity.setCustomNameVisible(false);
        } else {
          enemyEntity.customName(bossCustomName);
          enemyEntity.setCustomNameVisible(true);
        }

        // Phantom and vex get movement speed 10. Every non-corner boss gets follow range 500, so
        // it keeps tracking the target from far away.
        if (
          entityType == EntityType.PHANTOM || entityType == EntityType.VEX
        ) enemyEntity
          .getAttribute(Attribute.GENERIC_MOVEMENT_SPEED)
          .setBaseValue(10);

        enemyEntity
          .getAttribute(Attribute.GENERIC_FOLLOW_RANGE)
          .setBaseValue(500);
      }
      // This check runs before addOnBoardingEnemyEntityQuantity below, so it is true only for the
      // first boss on board. Reversing the order would skip the night, the sound and the movement
      // handling.
      if (onBoardingEnemyEntityManager.isThereNoEntityOnBoarding()) {
        world.setTime(
          GhastTheKillerSettings.getInstance().getConstantNightTime()
        );

        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
          // Each online player hears the sound, played at the target player's location.
          onlinePlayer.playSound(
            player.getLocation(),
            GhastTheKillerSettings.getInstance().getBossHuntingSound().getSoundID(),
            (float) GhastTheKillerSettings.getInstance().getBossHuntingSound().getVolume().doubleValue(),
            (float) GhastTheKillerSettings.getInstance().getBossHuntingSound().getPitch().doubleValue()
          );
        }
        this.plugin.handleMobMovements();
      }
      onBoardingEnemyEntityManager.addOnBoardingEnemyEntityQuantity(
        allowedEntity,
        enemyEntityUUID,
        player
      );
      Component title = Component.text("ALERT!", NamedTextColor.RED);
      Component subtitle = subtitleProcessor(donorName, entityName, removeAfter);
      screenTextManager.addMessage(
        player,
        title,
        subtitle,
        TimeConstant.SCREEN_TEXT_MESSAGE_DURATION
      );

      // After removeAfter * 20L ticks (the L makes the product a long; 60 seconds gives 1200), the
      // kill command runs. It receives the duration, entity name, donor and tracked UUID, with the
      // original sender, command and label.
      Scheduler.runLater(() -> {
        String[] newArgs = {
          metadata.getRemoveAfter().toString(),
          entityName,
          metadata.getDonorName(),
          enemyEntityUUID.toString(),
        };
        KillGhastTheKiller killGhastTheKiller = new KillGhastTheKiller(
          this.plugin
        );
        killGhastTheKiller.onCommand(sender, command, label, newArgs);
      }, removeAfter * 20L);
    }

    return true;
  }

  /**
   * Builds the alert subtitle by choosing a template from the donor name length and filling in its
   * literal placeholders.
   */
  private Component subtitleProcessor(String donorName, String entityName, Integer timeLeft){
    String newDonorName = donorName;
    String newTimeLeft = timeLeft.toString();
    typeOfDisplaySubtitle displayType = getTypeOfDisplaySubtitle(donorName);
    Component template;
    switch(displayType){
      case TIME:
        template =  EntityConstant.REPLACABLE_BOSS_APPEAR_MESSAGE;
        break;
      case NOTIME:
        template = EntityConstant.REPLACABLE_NO_TIME_BOSS_APPEAR_MESSAGE;
        break;
      case SHORTNAME:
      default:
        // This branch is reached only for names over 16 characters, so substring(0, 13) stays in
        // range. For example, a 20-character name becomes 13 characters plus "...", 16 in all.
        newDonorName = donorName.substring(0, 13) + "...";
        template = EntityConstant.REPLACABLE_NO_TIME_BOSS_APPEAR_MESSAGE;
    }
    TextReplacementConfig donorNameReplacementConfig = TextReplacementConfig
        .builder()
        .matchLiteral("<DONOR_NAME>")
        .replacement(Component.text(newDonorName, NamedTextColor.YELLOW))
        .build();
    TextReplacementConfig entityNameReplacementConfig = TextReplacementConfig
        .builder()
        .matchLiteral("<BOSS_NAME>")
        .replacement(Component.text(entityName, NamedTextColor.YELLOW))
        .build();
    TextReplacementConfig timeLeftReplacementConfig = TextReplacementConfig
        .builder()
        .matchLiteral("<TIME_LEFT>")
        .replacement(Component.text(newTimeLeft, NamedTextColor.YELLOW))
        .build();
    // Replacements run in order, and a placeholder absent from the template is left as is.
    // Components are immutable, so the shared constant templates are not altered.
    Component subtitle = template
        .replaceText(donorNameReplacementConfig)
        .replaceText(entityNameReplacementConfig)
        .replaceText(timeLeftReplacementConfig);
    return subtitle;
  }

  private enum typeOfDisplaySubtitle{
    TIME,
    NOTIME,
    SHORTNAME
  }

  /**
   * A name of 8 or fewer characters gives TIME, 9 to 16 gives NOTIME, and 17 or more gives
   * SHORTNAME.
   */
  private typeOfDisplaySubtitle getTypeOfDisplaySubtitle(String donorName){
    // Longer donor names leave no room for the time left, the longest ones get shortened
    if(donorName.length() <= 8) return typeOfDisplaySubtitle.TIME;
    if(donorName.length() <= 16) return typeOfDisplaySubtitle.NOTIME;
    return typeOfDisplaySubtitle.SHORTNAME;
  }

  private boolean isArgsValid(String[] args) {
    // Only a minimum of three arguments is checked. Arguments after the fourth are ignored.
    return args.length >= 3;
  }

  private boolean validateAllowedEntity(String entity) {
    // For an unknown name, valueOf throws instead of returning null, so this call either passes or
    // throws into the caller's catch.
    return EntityConstant.ALLOWED_ENTITY.valueOf(entity) != null;
  }
}
