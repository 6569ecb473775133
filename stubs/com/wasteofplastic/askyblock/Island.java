// ASkyBlock API stand-in.
package com.wasteofplastic.askyblock;

import java.util.*;
import lombok.Value;
import org.bukkit.Location;

@Value
public class Island {
	Location center;
	int protectionSize;
	UUID owner;
	List<UUID> members;

	public int getMinProtectedX() { return center.getBlockX() - protectionSize / 2; }

	public int getMinProtectedZ() { return center.getBlockZ() - protectionSize / 2; }
}
