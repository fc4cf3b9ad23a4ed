// Stands in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

/**
 * Config paths stay flat map keys here, unlike Bukkit's nested sections.
 */
public class FileConfiguration extends LinkedHashMap<String, Object>
{
    public boolean contains(String path)
    {
        return containsKey(path);
    }

    public void set(String path, Object value)
    {
        put(path, value);
    }
}
