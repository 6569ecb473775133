// Bukkit API stand-in.
package org.bukkit;

import lombok.Getter;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
	@Getter static Server server;

	public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
