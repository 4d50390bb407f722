/*
 * Handles a game-mode command for players and other senders by mapping the first argument "0" to
 * "3" onto survival, creative, adventure or spectator. onCommand first branches on whether the
 * sender is a player and then on the argument count. With one argument it changes the sender's own
 * mode through changeGamemode, and with two it changes a named online player's mode through
 * changeGamemodeOther. Player senders need the adg.gamemode permission, which is checked inside
 * the helpers or beside the argument-count messages, while non-player senders are never checked.
 * All feedback is sent as chat messages carrying section-sign formatting codes.
 */
package de.synevik.adg.commands;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdGM implements CommandExecutor {
    /**
     * Results are only reported through messages, and every path returns false. A first argument
     * outside "0" to "3" matches no branch, so the sender gets no reply at all.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label,
                             String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // With no arguments, a permitted player is told arguments are missing, and anyone else
            // is told they lack rights.
            if (args.length == 0) {
                if (p.hasPermission("adg.gamemode")) {
                    p.sendMessage("§7[§2ADG§7] Du hast zu wenig Argumente angegeben!");
                } else {
                    p.sendMessage("§7[§2ADG§7] Dazu hast du keine Rechte!");
                }
            }
            if (args.length == 1) {
                // On digit strings equalsIgnoreCase acts like equals. The permission check and the
                // already-in-mode check both happen inside changeGamemode.
                if (args[0].equalsIgnoreCase("0")) {
                    changeGamemode(p, GameMode.SURVIVAL);
                }
                if (args[0].equalsIgnoreCase("1")) {
                    changeGamemode(p, GameMode.CREATIVE);
                }
                if (args[0].equalsIgnoreCase("2")) {
                    changeGamemode(p, GameMode.ADVENTURE);
                }
                if (args[0].equalsIgnoreCase("3")) {
                    changeGamemode(p, GameMode.SPECTATOR);
                }
            }
            if (args.length == 2) {
                // getPlayer may return null for a name that is not online. That null is passed
                // along and handled in changeGamemodeOther only after its permission check, so a
                // sender without rights hears about rights first.
                Player p2 = Bukkit.getServer().getPlayer(args[1]);
                if (args[0].equalsIgnoreCase("0")) {
                    changeGamemodeOther(p, p2, GameMode.SURVIVAL);
                }
                if (args[0].equalsIgnoreCase("1")) {
                    changeGamemodeOther(p, p2, GameMode.CREATIVE);
                }
                if (args[0].equalsIgnoreCase("2")) {
                    changeGamemodeOther(p, p2, GameMode.ADVENTURE);
                }
                if (args[0].equalsIgnoreCase("3")) {
                    changeGamemodeOther(p, p2, GameMode.SPECTATOR);
                }
            }
            if (args.length >= 3) {
                if (p.hasPermission("adg.gamemode")) {
                p.sendMessage("§7[§2ADG§7] Du hast zu viele Argumente angegeben!");
                } else {
                    p.sendMessage("§7[§2ADG§7] Dazu hast du keine Rechte!");
                }
            }
        } else {
            // Non-player senders get no permission check and must name a target player. Zero, one
            // or three or more arguments only print the usage text.
            if (args.length == 0) {
                Bukkit.getConsoleSender().sendMessage("§7[§2ADG§7] Bitte benutze /gm <mode> <player> | /gamemode <mode> <player>");
            }
            if (args.length == 1) {
                Bukkit.getConsoleSender().sendMessage("§7[§2ADG§7] Bitte benutze /gm <mode> <player> | /gamemode <mode> <player>");
            }
            if (args.length == 2) {
                Player p2 = Bukkit.getServer().getPlayer(args[1]);
                // Here an unknown target is rejected before the mode code is read, so "/gm 9
                // Nobody" still reports that the player is offline.
                if (p2 == null) {
                    Bukkit.getConsoleSender().sendMessage("§7[§2ADG§7] Dieser Spieler ist nicht online!");
                    return false;
                }
                if (args[0].equalsIgnoreCase("0")) {
                    p2.setGameMode(GameMode.SURVIVAL);
                    // The mode is read back after it is set, so the message shows the enum name,
                    // for example CREATIVE for code "1".
                    p2.sendMessage("§7[§2ADG§7] Du bist nun im §2" + p2.getGameMode() + "§7 Modus.");
                    Bukkit.getConsoleSender().sendMessage("§7[§2ADG§7] Der Spieler §2" + p2.getName() +
                            "§7 ist nun im §2" + p2.getGameMode() + "§7 Modus.");
                }
                if (args[0].equalsIgnoreCase("1")) {
                    p2.setGameMode(GameMode.CREATIVE);
                    p2.sendMessage("§7[§2ADG§7] Du bist nun im §2" + p2.getGameMode() + "§7 Modus.");
                    Bukkit.getConsoleSender().sendMessage("§7[§2ADG§7] Der Spieler §2" + p2.getName() +
                            "§7 ist nun im §2" + p2.getGameMode() + "§7 Modus.");
                }
                if (args[0].equalsIgnoreCase("2")) {
                    p2.setGameMode(GameMode.ADVENTURE);
                    p2.sendMessage("§7[§2ADG§7] Du bist nun im §2" + p2.getGameMode() + "§7 Modus.");
                    Bukkit.getConsoleSender().sendMessage("§7[§2ADG§7] Der Spieler §2" + p2.getName() +
                            "§7 ist nun im §2" + p2.getGameMode() + "§7 Modus.");
                }
                if (args[0].equalsIgnoreCase("3")) {
                    p2.setGameMode(GameMode.SPECTATOR);
                    p2.sendMessage("§7[§2ADG§7] Du bist nun im §2" + p2.getGameMode() + "§7 Modus.");
                    Bukkit.getConsoleSender().sendMessage("§7[§2ADG§7] Der Spieler §2" + p2.getName() +
                            "§7 ist nun im §2" + p2.getGameMode() + "§7 Modus.");
                }
            }
            if (args.length >= 3) {
                Bukkit.getConsoleSender().sendMessage("§7[§2ADG§7] Bitte benutze /gm <mode> <player> | /gamemode <mode> <player>");
            }
        }
        return false;
    }

    /**
     * Changes the sender's own mode. If they are already in that mode, nothing is set and they are
     * told so, as with "/gm 1" while already in creative.
     */
    private void changeGamemode(Player p, GameMode gm) {
        if (p.hasPermission("adg.gamemode")) {
            if (p.getGameMode() == gm) {
                p.sendMessage("§7[§2ADG§7] Du bist bereits im §2" + p.getGameMode() + "§7 Modus.");
            } else {
                p.setGameMode(gm);
                p.sendMessage("§7[§2ADG§7] Du bist nun im §2" + p.getGameMode() + "§7 Modus.");
            }
        } else {
            p.sendMessage("§7[§2ADG§7] Dazu hast du keine Rechte!");
        }
    }

    /**
     * Changes another player's mode and notifies both players. Nothing checks whether the target
     * is already in that mode, so the target is messaged even when their mode stays the same.
     */
    private void changeGamemodeOther(Player p, Player p2, GameMode gm) {
        if (p.hasPermission("adg.gamemode")) {
            if (p2 == null) {
                p.sendMessage("§7[§2ADG§7] Dieser Spieler ist nicht online!");
                return;
            }
            p2.setGameMode(gm);
            p2.sendMessage("§7[§2ADG§7] Du bist nun im §2" + p2.getGameMode() + "§7 Modus.");
            p.sendMessage("§7[§2ADG§7] Der Spieler §2" + p2.getName() + "§7 ist nun im §2" +
                    p2.getGameMode() + "§7 Modus.");
        } else {
            p.sendMessage("§7[§2ADG§7] Dazu hast du keine Rechte!");
        }
    }
}
