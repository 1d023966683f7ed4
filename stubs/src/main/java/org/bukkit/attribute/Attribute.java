// Stand-in for Paper's org.bukkit.attribute.Attribute: the attributes the plug-in sets.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_MOVEMENT_SPEED,
    GENERIC_FOLLOW_RANGE
}
