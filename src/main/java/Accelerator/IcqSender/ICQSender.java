/*
 * Bukkit plugin that lets a permitted player forward a command message to a PHP endpoint over
 * HTTP. On enable it makes sure config.yml exists and fills in default endpoint-address and
 * password keys, then saves them; the command handler later reads the same keys from the shared
 * config field. The command joins its arguments, builds a GET URL, and reads the first response
 * line on a background thread. Success is reported to the player only if that line is exactly
 * "ok".
 */
package Accelerator.IcqSender;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ICQSender extends JavaPlugin{
    private final static Logger log = Logger.getLogger("minecraft");
    FileConfiguration config;
    @Override
    public void onDisable() 
    {
    	PluginDescriptionFile pdfFile = this.getDescription();
    	log.info(pdfFile.getName() + " (ver " + pdfFile.getVersion() + ") disable");
    }

    public void onEnable() 
    {
        try 
        {
            config = this.getConfig();
            this.getDataFolder().mkdir();
            File configFile = new File(this.getDataFolder() + File.separator + "config.yml");
            configFile.createNewFile();
            // Defaults are written only for missing keys, so values an operator already set
            // survive each enable.
            if(!config.contains("ICQ.PHP Address"))
            	config.set("ICQ.PHP Address", "127.0.0.1/icq.php");
            if(!config.contains("ICQ.Password to send"))
            	config.set("ICQ.Password to send", "CHANGE_ME");
            this.saveConfig();
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }	
    	PluginDescriptionFile pdfFile = this.getDescription();
    	log.info(pdfFile.getName() + " (ver " + pdfFile.getVersion() + ") enable");
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
    	// Non-player senders fall through to the final return and get no reply.
    	if(sender instanceof Player)
    	{
    		Player player = (Player)sender;
    		if(!player.hasPermission("icqsender.send"))
    		{
        		player.sendMessage(ChatColor.DARK_GREEN+"[ICQ Sender] " + ChatColor.RED + "You don't have permissions!");
        		return true;
    		}
    		if(args.length == 0)
    		{
    			player.sendMessage(ChatColor.DARK_GREEN+"[ICQ Sender] " + ChatColor.AQUA + "Usage: /icq <message>");
    			return true;
    		}
			// The blocking network read runs on a new thread so the command handler returns at
			// once; the player messages below are sent from that thread.
			new Thread(() ->
			{
			String msg = "";
			// Arguments are joined with single spaces and no trailing space, e.g. ["hi","there"]
			// becomes "hi there".
			for(int i=0; i< args.length; i++)
			{
					if(i+1 == args.length)
						msg = msg+args[i];
					else
						msg = msg+args[i]+" ";
			}
			try
			{
				// Only the display name and message are URL-encoded; the address and password go
				// in exactly as stored in config.
				URL url = new URL("http://"+config.get("ICQ.PHP Address")+"?pass="+config.get("ICQ.Password to send")+"&name="+URLEncoder.encode(player.getDisplayName(), "UTF-8")+"&msg="+URLEncoder.encode(msg, "UTF-8"));
				BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
				String answer = bufferedreader.readLine();
				bufferedreader.close();
				if("ok".equals(answer))
				{
	        		player.sendMessage(ChatColor.DARK_GREEN+"[ICQ Sender] " + ChatColor.GREEN + "Post an administrator has been successfully sent!");
				}else
				{
	        		player.sendMessage(ChatColor.DARK_GREEN+"[ICQ Sender] " + ChatColor.RED + "Failed to send. Notify the administrator.");
				}
	        }catch(Exception exception){
	            // Network or encoding failures are only printed, and the player gets no message in
	            // that case.
	            exception.printStackTrace();
	        }
			}).start();
    	}
    		return true;
    }
}
