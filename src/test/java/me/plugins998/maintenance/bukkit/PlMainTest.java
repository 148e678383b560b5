/*
 * Runs the maintenance plugin end to end against the Bukkit stubs. Before each test, the config
 * file is deleted and a new plugin is loaded and enabled. Commands are driven through a fake
 * sender and the login gate through stub pre-login events. The run helper joins every message a
 * command sends with newlines, and the login helper renders the event's result and kick message,
 * so each assertion compares plain strings. The permitted field answers every permission check, so
 * one test can make all commands refuse.
 */
package me.plugins998.maintenance.bukkit;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.StringJoiner;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.junit.Before;
import org.junit.Test;

public class PlMainTest {

    /**
     * Never logged in through the stubs, so the stub's getOfflinePlayer gives it a player whose
     * name is null, which is why the expected list line shows null.
     */
    private static final String STEVE = "069a79f4-44e9-4726-a5be-fca90e38aaf5";

    /**
     * JUnit 4 builds a new test instance per test, so this starts true again after
     * mistakesAreAnswered sets it false.
     */
    private boolean permitted = true;
    private PlMain plugin;

    @Before
    public void enable() {
        // Set before onLoad so that bStats, if the plugin starts it, skips its relocation check in
        // a test build.
        System.setProperty("bstats.relocatecheck", "false");
        // The stub config lives at this path, so deleting it stops one test's saved state from
        // leaking into the next.
        new File("plugins/998Maintenance/config.yml").delete();
        plugin = new PlMain();
        plugin.onLoad();
        plugin.onEnable();
    }

    /**
     * Returns an empty string when the command sends nothing; the stub appends the usage line when
     * the executor returns false.
     */
    private String run(String name, String... args) {
        StringJoiner messages = new StringJoiner("\n");
        plugin.getCommand(name).execute(new CommandSender() {
            public boolean hasPermission(String permission) { return permitted; }
            public void sendMessage(String message) { messages.add(message); }
        }, name, args);
        return messages.toString();
    }

    private String login(String uuid) {
        AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(UUID.fromString(uuid));
        Bukkit.getServer().getPluginManager().callEvent(event);
        // An admitted player keeps the stub's empty kick message, which gives "ALLOWED " with a
        // trailing space.
        return event.getLoginResult() + " " + event.getKickMessage();
    }

    @Test
    public void gateLetsInOnlyAllowedPlayersWhileOn() {
        String stranger = UUID.randomUUID().toString();
        run("998maintenance", "on");
        plugin.getConfig().set("maintenance.state", false);
        // The in-memory false is never saved, so the test expects reload to restore what "on" left
        // on disk and keep the gate closed.
        run("998maintenance", "reload");
        assertEquals("KICK_OTHER Server under maintenance!", login(stranger));
        run("maintenanceallow", STEVE, "add");
        assertEquals("ALLOWED ", login(STEVE));
        run("998maintenance", "off");
        run("998maintenance", "reload");
        assertEquals("ALLOWED ", login(stranger));
    }

    @Test
    public void allowListAddsListsAndRemoves() {
        assertEquals("§aAuthorized player", run("maintenanceallow", STEVE, "add"));
        // Upper-case "ADD" is expected to be accepted as the same action.
        assertEquals("§cPlayer already in list", run("maintenanceallow", STEVE, "ADD"));
        assertEquals("§bMaintenance allows the following users:\n-" + STEVE + " <null>\n", run("maintenancelist"));
        assertEquals("§aRemoved player", run("maintenanceallow", STEVE, "remove"));
        assertEquals("§cPlayer not found in list", run("maintenanceallow", STEVE, "remove"));
    }

    @Test
    public void mistakesAreAnswered() {
        // A name that is not a UUID gets the parse error followed by the usage line.
        assertEquals("§cError while parsing UUID, check console for more details\n/maintenanceallow <uuid> <add|remove>", run("maintenanceallow", "Steve", "add"));
        assertEquals("/maintenanceallow <uuid> <add|remove>", run("maintenanceallow", STEVE));
        assertEquals("§cInvalid argument!", run("998maintenance").split("\n")[0]);
        permitted = false;
        // Each of the three commands must answer with exactly one refusal, and the three refusals
        // are joined with no separator.
        assertEquals("§cMissing permissions!".repeat(3), run("998maintenance", "on") + run("maintenancelist") + run("maintenanceallow", STEVE, "add"));
    }
}
