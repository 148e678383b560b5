/*
 * Handles the main command. reload rereads config.yml from disk, while on and off write
 * maintenance.state and save, each behind its own permission. With no arguments it prints a short
 * help listing the three commands, and an unknown first argument does nothing. pm holds the
 * missing-permission message that the other commands also send.
 */
package me.plugins998.maintenance.bukkit.cmd;

import me.plugins998.maintenance.bukkit.ConfigSingleton;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCmd implements CommandExecutor {

    public static final String pm = "§cMissing permissions!";

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        //Process args
        if (args.length >= 1) {
            // Subcommand names match case-insensitively, and arguments after the first are
            // ignored.
            if (args[0].equalsIgnoreCase("reload")) {
                if (commandSender.hasPermission("998pl.maintenance.reload")) {

                    //Reload config
                    ConfigSingleton.get().getPlMain().reloadConfig();
                    commandSender.sendMessage("Reloaded config!");

                } else {
                    commandSender.sendMessage(pm);
                }

            } else if (args[0].equalsIgnoreCase("on")) {
                if (commandSender.hasPermission("998pl.maintenance.on")) {
                    // ConnectEvents reads this flag on every login attempt, so it applies at once
                    // without a reload.
                    ConfigSingleton.get().getPlMain().getConfig().set("maintenance.state", true);
                    ConfigSingleton.get().getPlMain().saveConfig();

                    commandSender.sendMessage("Done! §aUse config to allow specific players to join.");
                } else {
                    commandSender.sendMessage(pm);
                }

            } else if (args[0].equalsIgnoreCase("off")) {
                if (commandSender.hasPermission("998pl.maintenance.off")) {
                    ConfigSingleton.get().getPlMain().getConfig().set("maintenance.state", false);
                    ConfigSingleton.get().getPlMain().saveConfig();

                    commandSender.sendMessage("Done!");
                } else {
                    commandSender.sendMessage(pm);
                }

            }
        } else {
            commandSender.sendMessage("§cInvalid argument!");
            commandSender.sendMessage(ChatColor.GREEN + "/maintenancelist: " + ChatColor.WHITE + "See allowed players");
            commandSender.sendMessage(ChatColor.GREEN + "/maintenanceallow: " + ChatColor.WHITE + "Add/Remove a player from the list");
            commandSender.sendMessage(ChatColor.GREEN + "/998maintenance [reload|off|on]: " + ChatColor.WHITE + "Manage plugin");
        }

        // Always true, so Bukkit never prints the usage text for this command.
        return true;
    }
}
