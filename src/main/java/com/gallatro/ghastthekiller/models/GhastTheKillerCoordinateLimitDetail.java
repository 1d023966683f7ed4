package com.gallatro.ghastthekiller.models;

public class GhastTheKillerCoordinateLimitDetail {
	private Integer Max;
	private Integer Min;

	public GhastTheKillerCoordinateLimitDetail(Integer Min, Integer Max) {
		this.Min = Min;
		this.Max = Max;
	}

	public void setMax(Integer Max) {
		this.Max = Max;
	}

	public Integer getMax() {
		return this.Max;
	}

	public void setMin(Integer Min) {
		this.Min = Min;
	}

	public Integer getMin() {
		return this.Min;
	}
}
