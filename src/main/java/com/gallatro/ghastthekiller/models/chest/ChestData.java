/*
 * Records a chest's state: an identifier, a stored ItemStack array, a reset time and a last
 * check/open time. The no-argument constructor sets only lastCheckOpenTime and leaves the
 * identifier, items and reset time null, so callers that use it must set those fields before
 * reading them.
 */
package com.gallatro.ghastthekiller.models.chest;

import org.bukkit.inventory.ItemStack;

public class ChestData {
	private Integer lastCheckOpenTime;
	private ItemStack[] items;
	private String chestIdentifier;
	private Integer resetTime;

	public ChestData() {
		// Zero gives the timestamp a defined starting value instead of null.
		this.lastCheckOpenTime = 0;
	}

	public ChestData(String chestIdentifier, Integer lastCheckOpenTime, ItemStack[] items, Integer resetTime) {
		this.chestIdentifier = chestIdentifier;
		this.lastCheckOpenTime = lastCheckOpenTime;
		// The array is stored by reference, not copied, so changes made through the caller's
		// reference show up here.
		this.items = items;
		this.resetTime = resetTime;
	}

	public Integer getLastCheckOpenTime() {
		return lastCheckOpenTime;
	}

	public void setLastCheckOpenTime(Integer lastCheckOpenTime) {
		this.lastCheckOpenTime = lastCheckOpenTime;
	}

	public ItemStack[] getItems() {
		return items;
	}

	public void setItems(ItemStack[] items) {
		this.items = items;
	}

	public String getChestIdentifier() {
		return chestIdentifier;
	}

	public void setChestIdentifier(String chestIdentifier) {
		this.chestIdentifier = chestIdentifier;
	}

	public Integer getResetTime() {
		return resetTime;
	}

	public void setResetTime(Integer resetTime) {
		this.resetTime = resetTime;
	}
}
