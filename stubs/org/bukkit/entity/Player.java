// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;
import lombok.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

@Getter @RequiredArgsConstructor
public class Player extends CommandSender implements OfflinePlayer {
	/**
	 * Random per object, unlike Bukkit's per-account UUID.
	 */
	final UUID uniqueId = UUID.randomUUID();
	final Location location;
}
