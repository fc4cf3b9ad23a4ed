// Stands in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor
{
    AQUA, DARK_GREEN, GREEN, RED;

    @Override
    public String toString()
    {
        return "\u00A7" + "b2ac".charAt(ordinal());
    }
}
