// Stand-in for the Bukkit API's Bukkit class: holds the server that runs.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    /**
     * Replaces any earlier server; Bukkit throws on a second set.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static ConsoleCommandSender getConsoleSender() {
        return server.getConsoleSender();
    }
}
