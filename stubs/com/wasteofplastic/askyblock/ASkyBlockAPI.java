// ASkyBlock API stand-in.
package com.wasteofplastic.askyblock;

import java.util.*;
import lombok.Getter;
import org.bukkit.Location;

public class ASkyBlockAPI {
	@Getter static ASkyBlockAPI instance = new ASkyBlockAPI();
	public final List<Island> islands = new ArrayList<>();

	public Island getIslandAt(Location location) {
		for (Island island : islands) {
			int x = location.getBlockX() - island.getMinProtectedX(), z = location.getBlockZ() - island.getMinProtectedZ();
			if (x >= 0 && x < island.getProtectionSize() && z >= 0 && z < island.getProtectionSize()) return island;
		}
		return null;
	}
}
