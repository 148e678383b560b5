/*
 * Adds or removes a UUID string in the maintenance.allow list, for senders with the modify
 * permission. It checks the UUID form, reads the list from the plugin config through
 * ConfigSingleton, changes it, then sets it back and saves it to disk.
 */
package me.plugins998.maintenance.bukkit.cmd;

import java.util.List;
import java.util.UUID;

import me.plugins998.maintenance.bukkit.ConfigSingleton;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AllowCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(commandSender.hasPermission("998pl.maintenance.modify")) {

            // Expects exactly two arguments, the UUID then add or remove; returning false lets
            // Bukkit show the command's usage text.
            if(args.length != 2) {
                return false;
            }

            try {
                // Parsed only to validate the text; the raw argument is what gets stored and
                // compared, exactly as typed.
                UUID.fromString(args[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                commandSender.sendMessage("\u00A7cError while parsing UUID, check console for more details");
                return false;
            }

            // getStringList yields an empty list when the key is absent, so the first add starts a
            // new list.
            List<String> existingUuids = ConfigSingleton.get().getPlMain().getConfig().getStringList("maintenance.allow");

            if(args[1].equalsIgnoreCase("add")) {
                 //Add player
                if(existingUuids.contains(args[0])) {
                    commandSender.sendMessage("\u00A7cPlayer already in list");
                } else {
                    existingUuids.add(args[0]);
                    commandSender.sendMessage(ChatColor.GREEN + "Authorized player");

                    // Setting the list back and saving persists it; without saveConfig the change
                    // would exist only in memory.
                    ConfigSingleton.get().getPlMain().getConfig().set("maintenance.allow", existingUuids);
                    ConfigSingleton.get().getPlMain().saveConfig();
                }
            } else if (args[1].equalsIgnoreCase("remove")) {
                //Remove player
                if(existingUuids.contains(args[0])) {
                    existingUuids.remove(args[0]);
                    commandSender.sendMessage(ChatColor.GREEN + "Removed player");

                    ConfigSingleton.get().getPlMain().getConfig().set("maintenance.allow", existingUuids);
                    ConfigSingleton.get().getPlMain().saveConfig();
                } else {
                    commandSender.sendMessage("\u00A7cPlayer not found in list");
                }
            } else {
                return false;
            }
        } else {
            commandSender.sendMessage(MainCmd.pm);
        }
        return true;
    }
}
