/*
 * Caps how many blocks of one material can be placed on a skyblock island, counting only
 * tile-entity blocks already inside the island's protected square. On enable it saves the default
 * config, takes Vault's permission provider and the ASkyBlock API, registers itself as the event
 * listener and builds the preset list from config. Each placement by an island member counts
 * matching blocks and checks them against the owner's first permitted preset, or "default",
 * cancelling the placement with a configured message once the limit is reached. A command from an
 * admin reloads the config and rebuilds the preset list.
 */
package net.landeren.ablocklimit;

import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.Island;

import java.util.ArrayList;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.BlockState;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ABlockLimit extends JavaPlugin implements Listener {
	
	ASkyBlockAPI askyblock;
	Permission permission;
	
	/**
	 * Preset names from limitpresets except "default", in config key order; hasReachedLimit uses
	 * the first one the owner holds, so this order sets precedence.
	 */
	private ArrayList<String> presets = new ArrayList<String>();
	
	public void registerPermissions() {
		
		if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
			
			getLogger().severe("Plugin *Vault* Required.");
			Bukkit.getPluginManager().disablePlugin(this);
			
		} else {
			
			RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
			
			permission = permissionProvider.getProvider();
			
		}
		
	}
	
	public void registerASkyBlockAPI() {
		
		if (Bukkit.getPluginManager().getPlugin("ASkyBlock") == null) {
			
			getLogger().severe("Plugin *ASkyBlock* Required.");
			Bukkit.getPluginManager().disablePlugin(this);
			
		} else {
			
			askyblock = ASkyBlockAPI.getInstance();
			
		}
		
	}
	
	public void registerPM() {
		
		PluginManager pluginManager = Bukkit.getServer().getPluginManager();
		
		pluginManager.registerEvents(this, this);
		
		// populate permissions
		for (String preset : getConfig().getConfigurationSection("limitpresets").getKeys(false)) {
			
			if (preset.equals("default")) {
				
				continue;
				
			}
			
			// Each preset gets the node ablocklimit.<preset>; "default" gets none because it
			// applies when no node matches.
			pluginManager.addPermission(new org.bukkit.permissions.Permission("ablocklimit." + preset));
			presets.add(preset);
			
		}
		
	}
	
	@Override
	public void onEnable() {
		
		saveDefaultConfig();
		
		registerPermissions();
		registerASkyBlockAPI();
		registerPM();
		
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		
		Player p = e.getPlayer();
		Material m = e.getBlockPlaced().getType();
		// The island is found from where the player stands, not from the placed block's location.
		Island i = askyblock.getIslandAt(p.getLocation());
		
		if (i == null || !i.getMembers().contains(p.getUniqueId())) {
			
			// return if they are not on their island
			return;
			
		}
		
		// The limit test is amount >= limit, so with a limit of 3 and 3 counted blocks the fourth
		// placement is cancelled.
		int blockCount = getCount(i, m);
		
		if (hasReachedLimit(i, m, blockCount)) {
			
			e.setCancelled(true);
			
			String amount = String.valueOf(blockCount);
			// Builds a readable name, e.g. BREWING_STAND becomes "B" + "rewing_stand", then
			// underscores are dropped, giving "Brewingstand".
			String type = (m.toString().substring(0, 1).toUpperCase() + m.toString().substring(1).toLowerCase()).replaceAll("_", "");
			
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("limitreached").replaceAll("%type%", type).replaceAll("%amount%", amount)));
			
		}
		
	}
	
	public int getCount(Island i, Material material) {
		
		int count = 0;
		
		// Block coordinates shift right by 4 to get chunk coordinates, flooring negatives: min X
		// -50 with size 100 spans chunks -50>>4 = -4 to 49>>4 = 3.
		for (int x = i.getMinProtectedX() >> 4; x <= (i.getMinProtectedX() + i.getProtectionSize() - 1) >> 4; x++) {
			
			for (int z = i.getMinProtectedZ() >> 4; z <= (i.getMinProtectedZ() + i.getProtectionSize() - 1) >> 4; z++) {
				
				// Edge chunks reach past the island, so onIsland filters each tile entity; blocks
				// without a tile entity never appear here and count as zero.
				for (BlockState holder : i.getCenter().getWorld().getChunkAt(x, z).getTileEntities()) {
					
					if (holder.getType().equals(material) && (onIsland(i, holder.getLocation()))) {
						
						count++;
						
					}
					
				}
				
			}
			
		}
		
		return count;
		
	}
	
	public boolean onIsland(Island i, Location target) {
		
		// Half-open range: min is inside, min + size is outside, on both X and Z.
		return (target.getBlockX() >= i.getMinProtectedX()
				&& target.getBlockX() < (i.getMinProtectedX() + i.getProtectionSize())) && (target.getBlockZ() >= i.getMinProtectedZ() && target.getBlockZ() < i.getMinProtectedZ() + i.getProtectionSize());
		
	}
	
	public boolean hasReachedLimit(Island i, Material material, int amount) {
		
		// Limits follow the island owner's permissions in the island's world, looked up through
		// Vault even when the owner is offline.
		OfflinePlayer islandOwner = getServer().getOfflinePlayer(i.getOwner());
		String worldName = i.getCenter().getWorld().getName();
		
		ConfigurationSection limitPresets = getConfig().getConfigurationSection("limitpresets");
		
		for (String preset : presets) {
			
			if (permission.playerHas(worldName, islandOwner, "ablocklimit." + preset)) {
				
				int playerLimit = -1;
				
				if (limitPresets.contains(preset + "." + material.toString())) {
					
					playerLimit = limitPresets.getInt(preset + "." + material.toString());
					
				}
				
				// A missing or negative entry means no limit, and a matching preset returns here
				// without falling back to default.
				if (playerLimit < 0) {
					
					return false;
					
				}
				
				return (amount >= playerLimit);
				
			}
			
		}
		
		// using default preset if no player preset is found
		
		int defaultLimit = -1;
		
		if (limitPresets.contains("default." + material.toString())) {
			
			defaultLimit = limitPresets.getInt("default." + material.toString());
			
		}
		
		if (defaultLimit < 0) {
			
			return false;
			
		}
		
		return (amount >= defaultLimit);
		
	}
	
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		// Every command routed to this plugin does the reload, ignoring its name and arguments.
		if (permission.has(s, "ablocklimit.admin")) {
			
			reloadConfig();
			presets.clear();
			presets.addAll(getConfig().getConfigurationSection("limitpresets").getKeys(false));
			presets.remove("default");
			s.sendMessage(ChatColor.GREEN + "Config Reloaded!");
			
		} else {
			
			s.sendMessage(ChatColor.RED + "No Permission!");
			
		}
		
		return true;
		
	}

}
