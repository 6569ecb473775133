// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;
import lombok.SneakyThrows;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public String name;
	ConfigurationSection config;

	File configFile() { return new File("plugins/" + name, "config.yml"); }

	public Logger getLogger() { return Logger.getLogger(name); }

	public Server getServer() { return Bukkit.getServer(); }

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	@SneakyThrows
	public void saveDefaultConfig() {
		configFile().getParentFile().mkdirs();
		if (!configFile().exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile().toPath());
	}

	public ConfigurationSection getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * Unlike Bukkit, no jar defaults are applied, and a missing file throws instead of giving an
	 * empty config.
	 */
	@SneakyThrows
	public void reloadConfig() { config = new ConfigurationSection(new Yaml().load(new String(Files.readAllBytes(configFile().toPath()), "UTF-8"))); }
}
