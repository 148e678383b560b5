/*
 * Rejects logins during maintenance. Before the player joins, it checks maintenance.state and,
 * unless the connecting UUID string is in maintenance.allow, disallows the login with the
 * configured maintenance.message as the kick text.
 */
package me.plugins998.maintenance.bukkit.event;

import me.plugins998.maintenance.bukkit.ConfigSingleton;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class ConnectEvents implements Listener {

    /**
     * Runs on an async pre-login thread and reads the shared config there.
     */
    @EventHandler
    public void onConnect(AsyncPlayerPreLoginEvent asyncPlayerPreLoginEvent) {

        //Cancel if maintenance state is on
        if (ConfigSingleton.get().getPlMain().getConfig().getBoolean("maintenance.state")) {

            //Check if the player isn't authorized
            if (!ConfigSingleton.get().getPlMain().getConfig().getStringList("maintenance.allow").contains(asyncPlayerPreLoginEvent.getUniqueId().toString())) {

                //Deny player
                asyncPlayerPreLoginEvent.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, ConfigSingleton.get().getPlMain().getConfig().getString("maintenance.message"));
            }
        }

    }

}
