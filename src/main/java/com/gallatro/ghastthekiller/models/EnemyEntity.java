/*
 * Pairs a Bukkit entity target with an integer Unix timestamp. OnBoardingEnemyEntity keeps one of
 * these per tracked entity UUID and creates it in addEntityUUID.
 */
package com.gallatro.ghastthekiller.models;

import org.bukkit.entity.Entity;

public class EnemyEntity {
	private Integer unixTimestamp;
	/**
	 * Either value may be null; nothing here checks.
	 */
	private Entity target;

	public EnemyEntity(Integer unixTimestamp, Entity target) {
		this.unixTimestamp = unixTimestamp;
		this.target = target;
	}

	public void setUnixTimestamp(Integer unixTimestamp) {
		this.unixTimestamp = unixTimestamp;
	}

	public Integer getUnixTimestamp() {
		return unixTimestamp;
	}

	public void setTarget(Entity target) {
		this.target = target;
	}

	public Entity getTarget() {
		return target;
	}
}
