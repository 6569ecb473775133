// Bukkit API stand-in.
package org.bukkit;

import lombok.Value;

@Value
public class Location {
	Server.World world;
	int blockX, blockZ;
}
