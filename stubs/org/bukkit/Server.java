// Bukkit server stand-in, and the start.
package org.bukkit;

import com.wasteofplastic.askyblock.*;
import java.util.*;
import lombok.*;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.block.BlockState;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	@Getter PluginManager pluginManager = new PluginManager();
	Map<UUID, Player> players = new HashMap<>();
	World world = new World();

	public Server getServicesManager() { return this; }

	/**
	 * Every lookup returns the object registered as Vault, cast to the requested class, whereas
	 * Bukkit's ServicesManager returns null when no provider is registered for that service.
	 */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return new RegisteredServiceProvider<>(service.cast(pluginManager.getPlugin("Vault"))); }

	public OfflinePlayer getOfflinePlayer(UUID id) { return players.get(id); }

	boolean place(Player player, Material type, int x, int z) {
		BlockState block = new BlockState(type, new Location(world, x, z));
		BlockPlaceEvent event = new BlockPlaceEvent(player, block);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) world.getChunkAt(x >> 4, z >> 4).getTileEntities().add(block);
		return !event.isCancelled();
	}

	@Getter
	public static class World {
		String name = "world";
		Map<String, Chunk> chunks = new HashMap<>();

		public Chunk getChunkAt(int x, int z) { return chunks.computeIfAbsent(x + "," + z, key -> new Chunk()); }
	}

	@Getter
	public static class Chunk {
		/**
		 * Tile entities are kept in a mutable list that place appends to, whereas Bukkit's
		 * Chunk.getTileEntities returns a BlockState array.
		 */
		List<BlockState> tileEntities = new ArrayList<>();
	}

	@SneakyThrows
	public static void main(String[] args) {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = Bukkit.server = new Server();
		Map<String, Object> plugins = server.pluginManager.plugins;
		plugins.put("Vault", new Permission());
		plugins.put("ASkyBlock", ASkyBlockAPI.getInstance());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugins.put(plugin.name = (String) description.get("name"), plugin);
		plugin.onEnable();
		Player owner = new Player(new Location(server.world, 0, 0));
		server.players.put(owner.getUniqueId(), owner);
		ASkyBlockAPI.getInstance().islands.add(new Island(owner.getLocation(), 64, owner.getUniqueId(), Arrays.asList(owner.getUniqueId())));
		int x = 0;
		for (String arg : args) {
			if (arg.contains(".")) owner.getPermissions().add(arg);
			System.out.println(arg + (arg.contains(".") ? " given" : server.place(owner, Material.valueOf(arg), x++, 0) ? " placed" : " refused"));
		}
		CommandSender admin = new CommandSender();
		admin.getPermissions().add("ablocklimit.admin");
		for (CommandSender sender : Arrays.asList(owner, admin)) {
			if (((Map<?, ?>) description.get("commands")).containsKey("ablocklimit")) plugin.onCommand(sender, new Command(), "ablocklimit", new String[0]);
			System.out.println(sender.getMessages());
		}
	}
}
