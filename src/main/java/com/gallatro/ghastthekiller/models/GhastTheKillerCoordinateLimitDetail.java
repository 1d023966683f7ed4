/*
 * Holds a min and a max integer for a coordinate limit, with plain getters and setters.
 */
package com.gallatro.ghastthekiller.models;

public class GhastTheKillerCoordinateLimitDetail {
	private Integer max;
	private Integer min;

	/**
	 * The constructor takes min first, then max, the reverse of the field order. No check keeps
	 * min at or below max.
	 */
	public GhastTheKillerCoordinateLimitDetail(Integer min, Integer max) {
		this.min = min;
		this.max = max;
	}

	public void setMax(Integer max) {
		this.max = max;
	}

	public Integer getMax() {
		return this.max;
	}

	public void setMin(Integer min) {
		this.min = min;
	}

	public Integer getMin() {
		return this.min;
	}
}
