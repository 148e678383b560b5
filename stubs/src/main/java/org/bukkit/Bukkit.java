// Stand-in for Bukkit's Bukkit; its main() does a server's part.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final Server server = new Server();
    private static final Map<UUID, OfflinePlayer> players = new HashMap<>();

    public static Server getServer() { return server; }

    public static OfflinePlayer getPlayer(UUID uuid) { return players.get(uuid); }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) { return players.getOrDefault(uuid, () -> null); }

    /**
     * Bukkit has no main method; this one loads the plugin jar named by the first argument and
     * enables it, then handles each input line "login <uuid> <name>" as a pre-login, and any other
     * line as a command from an always-permitted console.
     */
    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Bukkit.class.getClassLoader());
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
        plugin.onLoad();
        plugin.onEnable();
        CommandSender console = new CommandSender() {
            public boolean hasPermission(String name) { return true; }
            public void sendMessage(String message) { System.out.println(message); }
        };
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().trim().split("\\s+");
            PluginCommand command = plugin.getCommand(words[0]);
            if (words[0].equals("login") && words.length == 3) {
                UUID uuid = UUID.fromString(words[1]);
                AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(uuid);
                server.getPluginManager().callEvent(event);
                if (event.getLoginResult() == AsyncPlayerPreLoginEvent.Result.ALLOWED) {
                    players.put(uuid, () -> words[2]);
                }
                System.out.println(words[2] + ": " + event.getLoginResult() + " " + event.getKickMessage());
            } else if (command != null) {
                command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            } else {
                System.out.println("Unknown command");
            }
        }
        plugin.onDisable();
        System.exit(0);
    }
}
