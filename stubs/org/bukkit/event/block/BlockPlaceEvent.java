// Bukkit API stand-in.
package org.bukkit.event.block;

import lombok.Data;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;

@Data
public class BlockPlaceEvent {
	final Player player;
	/**
	 * Here the placed block is a BlockState, whereas Bukkit's getBlockPlaced returns a Block.
	 */
	final BlockState blockPlaced;
	boolean cancelled;
}
