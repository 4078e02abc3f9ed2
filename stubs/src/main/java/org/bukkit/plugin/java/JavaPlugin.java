// Stand-in for the Bukkit 1.12 API: a plug-in, and how the server loads one from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private Server server;
	private ClassLoader classLoader;
	private File dataFolder;
	private FileConfiguration config;

	@SuppressWarnings("unchecked")
	public static JavaPlugin load(Server server, ClassLoader classLoader, File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(classLoader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) classLoader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.classLoader = classLoader;
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet())
			server.commands.put(name, new PluginCommand());
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return server.commands.get(name);
	}

	/**
	 * Reads only the data folder's file and throws on read errors; Bukkit logs such errors and
	 * also takes defaults from the jar's config.yml.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try {
				if (configFile().exists()) config.load(configFile());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	/**
	 * Bukkit logs a failed save; this stub throws.
	 */
	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (configFile().exists()) return;
		dataFolder.mkdirs();
		try {
			Files.copy(classLoader.getResourceAsStream("config.yml"), configFile().toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}
}
