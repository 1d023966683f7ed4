/*
 * A mutable holder for four values: a donor name, a target name, a removeAfter integer and an
 * EntityConstant.ALLOWED_ENTITY kind. It only stores and returns them and validates nothing.
 */
package com.gallatro.ghastthekiller.models;

import com.gallatro.ghastthekiller.constants.EntityConstant;

public class GhastTheKillerMetadata {
	private String donorName;
	private Integer removeAfter;
	private String targetName;
	private EntityConstant.ALLOWED_ENTITY entity;

	/**
	 * Parameter order differs from field order: removeAfter comes first, then donor, target and
	 * entity. Swapping the two String arguments still compiles but mixes up donor and target.
	 */
	public GhastTheKillerMetadata(Integer removeAfter, String donorName, String targetName, EntityConstant.ALLOWED_ENTITY entity) {
		this.donorName = donorName;
		this.removeAfter = removeAfter;
		this.targetName = targetName;
		this.entity = entity;
	}

	public void setDonorName(String donorName) {
		this.donorName = donorName;
	}

	public String getDonorName() {
		return this.donorName;
	}

	public void setRemoveAfter(Integer removeAfter) {
		this.removeAfter = removeAfter;
	}

	public Integer getRemoveAfter() {
		return this.removeAfter;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return this.targetName;
	}

	public void setEntity(EntityConstant.ALLOWED_ENTITY entity) {
		this.entity = entity;
	}

	public EntityConstant.ALLOWED_ENTITY getEntity() {
		return this.entity;
	}
}
