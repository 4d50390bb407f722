// Stand-in for a Minecraft server: loads the plug-in that plugin.yml names and runs the commands typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Looks the name up exactly, case included, while Bukkit's getPlayer also matches
     * case-insensitively and by name prefix.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Bukkit.setServer(server);
        for (String arg : args) {
            String[] parts = arg.split("=", 2);
            String permissions = parts.length == 2 ? parts[1] : "";
            server.players.put(parts[0], new Player(parts[0], Arrays.asList(permissions.split(","))));
        }
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put((String) name, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split(" +");
            CommandSender sender = words[0].equals("console") ? server.console : server.getPlayer(words[0]);
            PluginCommand command = server.getPluginCommand(words[1]);
            // The boolean onCommand returns is dropped here, while Bukkit sends the command's
            // usage from plugin.yml when it is false.
            command.getExecutor().onCommand(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length));
        }
        plugin.onDisable();
    }
}
