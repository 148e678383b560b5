// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    /**
     * Only three colors here; Bukkit's ChatColor has many more.
     */
    GREEN, AQUA, WHITE;

    @Override
    public String toString() {
        return "\u00A7" + "abf".charAt(ordinal());
    }
}
