package com.yahoo.mkennedy1102.MetabolicTransfer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class MetabolicTransfer extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("MetabolicTransfer has been enabled");
        
    }

    @Override
    public void onDisable() {
        getLogger().info("MetabolicTransfer has been disabled");
    }
    
    public boolean onCommand(CommandSender send, Command cmd, String label, String[] args) {
        
        if (cmd.getName().equalsIgnoreCase("mt")) {
        	//player sent too many arguments
        	if (args.length > 1) {
        		send.sendMessage(ChatColor.RED + "Too many arguments");
        		// Returning false makes Bukkit show the command's usage text from plugin.yml after
        		// this message.
        		return false;
        	}
        	
        	//only players have health and food levels
        	if (!(send instanceof Player)) {
        		send.sendMessage(ChatColor.RED + "Only players can use this command");
        		// Returning true means only the message above is shown, not the usage text.
        		return true;
        	}
        	
        	//get the player from the command sender
        	Player p = (Player) send;
    		int minFood = 1;
    		int maxHealth = 20;
    		int food = p.getFoodLevel();
    		double health = p.getHealth();
    		
    		//player does not need to replenish his health
    		if (health > 19.5) {
    			// Health of exactly 19.5 still passes the check, so a player missing half a point
    			// can use the command.
    			p.sendMessage(ChatColor.BLUE + "Your health is full, you cannot use this command now");
				return true;
    		}
        	
        	//player executed /mt without any arguments
        	if (args.length == 0) {
        		// Trades 5 food for 5 health. For example, health 17 and food 3 give health 20 and
        		// food 1, after the caps below.
        		int newFood = food - 5;
        		double newHealth = health + 5;
        		
        		//newHealth is too high set to max health
        		if (newHealth > maxHealth) {
        			newHealth = maxHealth;
        		}
        		
        		//check if newFood is too low 
        		if (newFood < minFood)
        			newFood = minFood;
        		
        		//set food and health level and return true
        		p.setFoodLevel(newFood);
				p.setHealth(newHealth);
				return true;
        	}
        	
        	//player wants to use the MAX amount of health points they can 
        	if (args[0].equalsIgnoreCase("max")) {
        		// Full health always costs all food down to 1, whatever the current levels.
        		p.setHealth(maxHealth);
        		p.setFoodLevel(minFood);
        		return true;
        	}
        	        	
        	//try parsing the amount given by the player
            try {
            	int integerAmount = Integer.parseInt(args[0]);
            	int newFood;
            	
            	//if number is in range from 1-20
            	if (integerAmount > 0 && integerAmount < 21) {
            		
            		//calculate how much health will be affected
            		double newHealth = health + integerAmount;
            		// The cast below drops any fraction. For example, health 16.5 gives diff 3.5,
            		// so 3 food is charged.
            		double diff = maxHealth - health;
                		
            		//if the health after this is greater than 20 only use necessary calories
                	if (newHealth > maxHealth) {
                		p.sendMessage(ChatColor.RED + "MAX health level is 20. Your current health is " + (int)health + ". Using " + (int)diff + " food points to increase health to 20.");
                 	    newHealth = maxHealth;
                 	    newFood  = food - (int)diff; //only the missing health is paid for with food
                 	} else {
                 	    newFood = food - integerAmount; //the cost of newHealth is equal to the food used
                 	}
                	
                	//make sure food is not too low
                	if (newFood < minFood)
                		newFood = minFood;
                	
                	//set health levels and return true
                	p.setFoodLevel(newFood);
    				p.setHealth(newHealth);
                } else {
                	//number is not in valid range
                	p.sendMessage(ChatColor.RED + "Invalid number, valid numbers are from 1 to 20");
                    // Numbers outside 1 to 20 also get the usage text.
                    return false;
                }

            }//argument is not a number
            catch ( NumberFormatException e) {
                p.sendMessage(ChatColor.RED + "Valid arguments are \"Max\" or a number from 1 to 20");
                return false;
            }
        	
        	return true;
        }
        // Commands other than mt are not handled here.
        return false;
    }
}
