// Bukkit stand-in.
package org.bukkit;

public enum Material { LAVA_BUCKET, WATER_BUCKET }
