// Vault permission service stand-in.
package net.milkbowl.vault.permission;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Permission {
	public boolean has(CommandSender sender, String node) { return sender.getPermissions().contains(node); }

	/**
	 * This stub ignores the world and checks only the player's own permission set, whereas Vault
	 * leaves the check to the registered permission plugin.
	 */
	public boolean playerHas(String world, OfflinePlayer player, String node) { return has((CommandSender) player, node); }
}
