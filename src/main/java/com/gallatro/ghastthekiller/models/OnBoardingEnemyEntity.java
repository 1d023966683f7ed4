/*
 * Tracks the entities of one ALLOWED_ENTITY kind in a map from entity UUID to EnemyEntity, where
 * each EnemyEntity holds a timestamp and a target. Entries go in through addEntityUUID and come
 * out through removeEntityUUID. The quantity is always read from the map size, so it cannot drift
 * from the entries.
 */
package com.gallatro.ghastthekiller.models;

import com.gallatro.ghastthekiller.constants.EntityConstant;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Entity;

public class OnBoardingEnemyEntity {
	private EntityConstant.ALLOWED_ENTITY entity;
	private HashMap<UUID, EnemyEntity> entityUUIDs;

	/**
	 * Starts with an empty map, so getQuantity returns 0 until entities are added.
	 */
	public OnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY entity) {
		this.entity = entity;
		this.entityUUIDs = new HashMap<UUID, EnemyEntity>();
	}

	/**
	 * Keeps the caller's map itself rather than a copy, so later changes made by either side are
	 * shared.
	 */
	public OnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY entity, HashMap<UUID, EnemyEntity> entityMap) {
		this.entity = entity;
		this.entityUUIDs = entityMap;
	}

	public OnBoardingEnemyEntity(EntityConstant.ALLOWED_ENTITY entity, Integer quantity, HashMap<UUID, EnemyEntity> entityMap) {
		this.entity = entity;
		this.entityUUIDs = entityMap;
	}

	public void setEntity(EntityConstant.ALLOWED_ENTITY entity) {
		this.entity = entity;
	}

	public EntityConstant.ALLOWED_ENTITY getEntity() {
		return this.entity;
	}

	/**
	 * Counts map entries, so adding the same UUID twice still counts once.
	 */
	public Integer getQuantity() {
		return this.entityUUIDs.size();
	}

	public void setEntityUUIDs(HashMap<UUID, EnemyEntity> entityUUIDs) {
		this.entityUUIDs = entityUUIDs;
	}

	public HashMap<UUID, EnemyEntity> getEntityUUIDs() {
		return this.entityUUIDs;
	}

	/**
	 * A second call with an existing UUID replaces its EnemyEntity and updates the timestamp and
	 * target, leaving the quantity unchanged.
	 */
	public void addEntityUUID(UUID entityUUID, Integer unixTimestamp, Entity target) {
		EnemyEntity enemyEntity = new EnemyEntity(unixTimestamp, target);
		entityUUIDs.put(entityUUID, enemyEntity);
	}

	/**
	 * Removing a UUID that is not present leaves the map unchanged.
	 */
	public void removeEntityUUID(UUID entityUUID) {
		entityUUIDs.remove(entityUUID);
	}
}
