// Bukkit API stand-in.
package org.bukkit.block;

import lombok.Value;
import org.bukkit.*;

@Value
public class BlockState {
	Material type;
	Location location;
}
