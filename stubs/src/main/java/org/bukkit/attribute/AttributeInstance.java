// Stand-in for Paper's org.bukkit.attribute.AttributeInstance: an entity's base value of one attribute.
package org.bukkit.attribute;

public class AttributeInstance {
    private double baseValue;

    /**
     * 0 until set here, not the attribute's default as in Paper.
     */
    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }
}
