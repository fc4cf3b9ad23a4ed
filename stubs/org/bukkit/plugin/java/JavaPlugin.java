// Stands in for Bukkit's JavaPlugin; main plays the server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
    private static final PluginDescriptionFile description = new PluginDescriptionFile();
    private final File file = new File(getDataFolder(), "config.yml");
    private final FileConfiguration config = new FileConfiguration();

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    public File getDataFolder()
    {
        return new File("plugins", description.getName());
    }

    public FileConfiguration getConfig() throws IOException
    {
        // Rereads and merges the file on every call, unlike Bukkit, which loads once and caches.
        if (file.exists())
            config.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()))));
        return config;
    }

    public void saveConfig() throws IOException
    {
        Files.write(file.toPath(), new Yaml().dumpAsMap(config).getBytes());
    }

    public static void main(String[] args) throws Exception
    {
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        new File("plugins").mkdir();
        plugin.onEnable();
        for (Scanner input = new Scanner(System.in); input.hasNextLine();)
        {
            String[] words = input.nextLine().replaceFirst("^/", "").split(" ");
            // Each input line runs as one player built from the program arguments; Bukkit has no
            // such loop.
            plugin.onCommand(new Player(args), new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        plugin.onDisable();
    }
}
