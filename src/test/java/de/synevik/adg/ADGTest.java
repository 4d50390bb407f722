/*
 * Runs the plug-in inside the stub Server by calling its main with two players, Alice holding
 * adg.gamemode and Bob without it, and typing command lines on standard input. Each test compares
 * everything printed to standard output with the expected chat and console messages, then reads
 * the game modes the players were left in.
 */
package de.synevik.adg;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.junit.Test;

public class ADGTest {
    private static final String START = "Console: §7[§2ADG§7] Plugin gestartet.\n";
    private static final String STOP = "Console: §7[§2ADG§7] Plugin gestoppt.\n";

    /**
     * Joins the lines with newlines as standard input, each read as "sender label args…", and
     * captures output as UTF-8. System.out is put back in finally, so a failing run does not leave
     * later tests printing into this buffer.
     */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            // "Bob" has no '=', so his permission list holds only an empty string and any
            // permission check fails.
            Server.main(new String[] {"Alice=adg.gamemode", "Bob"});
        } finally {
            System.setOut(stdout);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private GameMode mode(String name) {
        // Reads from the server the latest run registered with Bukkit, so it only works after run
        // in the same test.
        return Bukkit.getServer().getPlayer(name).getGameMode();
    }

    @Test
    public void pluginStartsAndStops() throws Exception {
        // With empty input readLine gives null at once, so only the enable and disable messages
        // are printed.
        assertEquals(START + STOP, run());
    }

    @Test
    public void playerChangesOwnMode() throws Exception {
        // "1" gives CREATIVE under both labels gm and gamemode; Bob is refused even with no or too
        // many arguments, so the permission check comes before the argument count, and four
        // arguments are too many.
        assertEquals(START + "Alice: §7[§2ADG§7] Du bist nun im §2CREATIVE§7 Modus.\n"
                + "Alice: §7[§2ADG§7] Du bist bereits im §2CREATIVE§7 Modus.\n"
                + "Bob: §7[§2ADG§7] Dazu hast du keine Rechte!\n"
                + "Alice: §7[§2ADG§7] Du hast zu wenig Argumente angegeben!\n"
                + "Alice: §7[§2ADG§7] Du hast zu viele Argumente angegeben!\n"
                + "Bob: §7[§2ADG§7] Dazu hast du keine Rechte!\n"
                + "Bob: §7[§2ADG§7] Dazu hast du keine Rechte!\n" + STOP,
                run("Alice gm 1", "Alice gamemode 1", "Bob gm 1", "Alice gm", "Alice gm 1 Bob x", "Bob gm",
                        "Bob gm 1 Bob x"));
        assertEquals(GameMode.CREATIVE, mode("Alice"));
        assertEquals(GameMode.SURVIVAL, mode("Bob"));
    }

    @Test
    public void playerChangesOtherPlayersMode() throws Exception {
        // The target is told before the sender; mode 3 gives SPECTATOR, and Carol is not among the
        // players, so she counts as offline.
        assertEquals(START + "Bob: §7[§2ADG§7] Du bist nun im §2SPECTATOR§7 Modus.\n"
                + "Alice: §7[§2ADG§7] Der Spieler §2Bob§7 ist nun im §2SPECTATOR§7 Modus.\n"
                + "Bob: §7[§2ADG§7] Dazu hast du keine Rechte!\n"
                + "Alice: §7[§2ADG§7] Dieser Spieler ist nicht online!\n" + STOP,
                run("Alice gm 3 Bob", "Bob gm 2 Alice", "Alice gm 1 Carol"));
        assertEquals(GameMode.SPECTATOR, mode("Bob"));
        // Bob's refused attempt leaves Alice in the default SURVIVAL.
        assertEquals(GameMode.SURVIVAL, mode("Alice"));
    }

    @Test
    public void consoleChangesPlayersMode() throws Exception {
        // The console must name a player, so one, zero or three arguments all give this usage
        // line.
        String usage = "Console: §7[§2ADG§7] Bitte benutze /gm <mode> <player> | /gamemode <mode> <player>\n";
        assertEquals(START + "Alice: §7[§2ADG§7] Du bist nun im §2ADVENTURE§7 Modus.\n"
                + "Console: §7[§2ADG§7] Der Spieler §2Alice§7 ist nun im §2ADVENTURE§7 Modus.\n"
                + usage + usage + usage + "Console: §7[§2ADG§7] Dieser Spieler ist nicht online!\n" + STOP,
                run("console gamemode 2 Alice", "console gm 1", "console gm", "console gm 1 Alice x",
                        "console gm 1 Carol"));
        assertEquals(GameMode.ADVENTURE, mode("Alice"));
    }
}
