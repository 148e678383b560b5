/*
 * Sends a sender with the modify permission every UUID in maintenance.allow, each next to the
 * player's name, built into one multi-line message.
 */
package me.plugins998.maintenance.bukkit.cmd;

import java.util.List;
import java.util.UUID;

import me.plugins998.maintenance.bukkit.ConfigSingleton;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ListCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender.hasPermission("998pl.maintenance.modify")) {
            List<String> existingUuids = ConfigSingleton.get().getPlMain().getConfig().getStringList("maintenance.allow");
            String data = ChatColor.AQUA + "Maintenance allows the following users:\n";

            //Create message
            for (String existingUuid : existingUuids) {

                //Try to get player instance
                OfflinePlayer player = Bukkit.getPlayer(UUID.fromString(existingUuid));

                //if null, try to get offline player
                if (player == null) {
                    // Falls back to the offline lookup when the player is not on the server, so
                    // stored UUIDs of absent players can still show a name the server knows.
                    player = Bukkit.getOfflinePlayer(UUID.fromString(existingUuid));
                }

                // Each entry becomes a line such as -<uuid> <Name>; getName can be null for a
                // player the server has never seen, which prints as null.
                data += "-" + existingUuid + " <" + player.getName() + ">\n";
            }

            //Send message
            commandSender.sendMessage(data);
        } else {
            commandSender.sendMessage(MainCmd.pm);
        }
        return true;
    }
}
