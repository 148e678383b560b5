/*
 * Plugin entry point. onLoad starts bStats metrics. onEnable publishes the plugin through
 * ConfigSingleton, writes the default config, then binds three command executors and the login
 * listener. The singleton must be set before any command or login event runs, because every one of
 * them reads config through it.
 */
package me.plugins998.maintenance.bukkit;

import me.plugins998.maintenance.bukkit.cmd.AllowCommand;
import me.plugins998.maintenance.bukkit.cmd.ListCommand;
import me.plugins998.maintenance.bukkit.cmd.MainCmd;
import me.plugins998.maintenance.bukkit.event.ConnectEvents;
import org.bstats.bukkit.Metrics;

import org.bukkit.plugin.java.JavaPlugin;

public class PlMain extends JavaPlugin {

    /**
     * Created in onLoad and kept for the plugin's lifetime.
     */
    private Metrics metrics;

    @Override
    public void onLoad() {
        metrics = new Metrics(this, 18210);
    }

    @Override
    public void onEnable() {
        super.onEnable();

        //Setup singleton
        new ConfigSingleton(this);

        // Save the default config.yml
        this.saveDefaultConfig();

        //Register command
        this.getCommand("998maintenance").setExecutor(new MainCmd());
        this.getCommand("maintenancelist").setExecutor(new ListCommand());
        this.getCommand("maintenanceallow").setExecutor(new AllowCommand());

        //Register event
        this.getServer().getPluginManager().registerEvents(new ConnectEvents(), this);
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

}
