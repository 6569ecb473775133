// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import lombok.SneakyThrows;
import org.bukkit.event.*;
import org.bukkit.permissions.Permission;

public class PluginManager {
	public Map<String, Object> plugins = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();

	public Object getPlugin(String name) { return plugins.get(name); }

	/**
	 * This stub only drops the plugin from the map, whereas Bukkit calls onDisable and getPlugin
	 * still finds the plugin.
	 */
	public void disablePlugin(Object plugin) { plugins.values().remove(plugin); }

	public void registerEvents(Listener listener, Object plugin) { listeners.add(listener); }

	public void addPermission(Permission permission) {}

	@SneakyThrows
	public void callEvent(Object event) {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
	}
}
