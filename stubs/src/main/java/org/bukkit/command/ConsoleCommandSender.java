// Stand-in for the Bukkit API's ConsoleCommandSender: prints what the console is sent.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
    public void sendMessage(String message) {
        System.out.println("Console: " + message);
    }
}
