package de.synevik.adg;

import de.synevik.adg.commands.cmdGM;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    //Legt fest was beim Start des Servers ausgeführt wird
    public void onEnable() {
        registerCommands();
        registerEvents();
    // This runs after registration, so it only appears if both commands were found.
    Bukkit.getServer().getConsoleSender().sendMessage("§7[§2ADG§7] Plugin gestartet.");
    }

    //Legt fest was beim Stoppen des Servers ausgeführt wird
    public void onDisable() {
    Bukkit.getServer().getConsoleSender().sendMessage("§7[§2ADG§7] Plugin gestoppt.");
    }

    //Registriert die Events auf dem Server
    private void registerEvents() {

    }

    //Registriert die Cmds auf dem Server
    private void registerCommands() {
        // getCommand returns null for a command missing from plugin.yml. Each alias gets its own
        // executor, which holds no state.
        getCommand("gm").setExecutor(new cmdGM());
        getCommand("gamemode").setExecutor(new cmdGM());
    }
}
