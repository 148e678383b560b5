/*
 * Static holder that lets the command and listener classes reach the running plugin and its
 * config.
 */
package me.plugins998.maintenance.bukkit;

public class ConfigSingleton {

    private static ConfigSingleton instance;

    private PlMain plMain;

    public ConfigSingleton(PlMain main) {
        this.plMain = main;
        // Each new instance replaces the shared one.
        instance = this;
    }

    public static ConfigSingleton get() {
        return instance;
    }

    public PlMain getPlMain() {
        return plMain;
    }

    public void setPlMain(PlMain plMain) {
        this.plMain = plMain;
    }
}
