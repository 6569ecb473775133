// Bukkit API stand-in.
package org.bukkit;

public enum Material { CHEST, HOPPER, BREWING_STAND }
