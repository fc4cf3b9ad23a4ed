// Stands in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
    private final String[] words;

    public Player(String[] words)
    {
        this.words = words;
    }

    public String getDisplayName()
    {
        return words[0];
    }

    /**
     * Grants only permissions listed after the name, unlike Bukkit's permission checks.
     */
    public boolean hasPermission(String permission)
    {
        return java.util.Arrays.asList(words).lastIndexOf(permission) > 0;
    }

    public void sendMessage(String message)
    {
        System.out.println(message);
    }
}
