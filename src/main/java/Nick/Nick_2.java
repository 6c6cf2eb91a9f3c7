/*
 * Gives each joining player a locked name-tag item and a /nick command that hides their real name
 * behind a random guest name or one they choose. On join the tag goes into hotbar slot 4; clicks
 * and drops on it are cancelled, and right-clicking it runs /nick as that player. onCommand sets
 * the display, tab-list and custom names together and then calls TagAPI.refreshPlayer. That makes
 * TagAPI fire AsyncPlayerReceiveNameTagEvent, where onNameTag copies the display name onto the tag
 * above the head. The chat format also shows the display name, so one nickname appears in chat,
 * tab list and name tag.
 */
package Nick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.kitteh.tag.AsyncPlayerReceiveNameTagEvent;
import org.kitteh.tag.TagAPI;

/**
 * The plugin registers itself as its own listener in onEnable, so the handlers below receive
 * events only once the plugin is enabled.
 */
public class Nick_2 extends JavaPlugin implements Listener {
	

		/**
		 * Used for the console reply in onCommand; the player messages write the same prefix out
		 * as literal text.
		 */
		public String prefix = "§8[§5NICK§8] §4";

		public void onEnable() {
			// The config is loaded before the listeners are registered, so handlers never run
			// against an unset config field.
			loadConfig();
			getServer().getPluginManager().registerEvents(this, this);
		}
		
		public void loadConfig()
	    {
	        config = getConfig();
	        // copyDefaults(true) merges the defaults bundled with the plugin into the in-memory
	        // config, so keys missing from the file on disk still resolve.
	        config.options().copyDefaults(true);
	        // The path is relative to the server's working directory; when no file is found there,
	        // saveDefaultConfig writes the bundled config.yml.
	        if (new File("plugins/Nicknamer/config.yml").exists()) {
	            System.out.println("[NICK] config.yml geladen.");
	        }
	        else {
	            saveDefaultConfig();
	        System.out.println("[NICK] config.yml erstellt und geladen."); 
	    }
	  }
	    /**
	     * A field initializer, so it is read once while the plugin object is constructed, before
	     * onEnable calls loadConfig; getInt yields 0 when the key is absent.
	     */
	    public int nickprefix = getConfig().getInt("Autonick.nickprefix");

		/**
		 * Players are appended here when a nickname is applied and removed one entry at a time
		 * when it is cleared; ArrayList.remove drops only the first matching entry.
		 */
		public ArrayList<Player> nick = new ArrayList<Player>();
		/**
		 * Filled only on the random-nickname path of onCommand.
		 */
		public ArrayList<Player> isNicked = new ArrayList<Player>();
		public FileConfiguration config;
		

		  @EventHandler
		public void onJoin(PlayerJoinEvent e){
		  Player p = e.getPlayer();
		  // The handlers below rebuild this same stack (one NAME_TAG with this display name) and
		  // compare with equals, which matches on type, amount and meta, so the display name
		  // identifies the item.
		  ItemStack nick = new ItemStack(Material.NAME_TAG, 1);
		  ItemMeta nickmeta = nick.getItemMeta();
		  nickmeta.setDisplayName("§aAutomatischer Nickname");
		  nick.setItemMeta(nickmeta);
		  
		  // Clears an exact copy left from an earlier session before the fresh one is placed, so
		  // the player is not left holding two.
		  if (p.getInventory().contains(nick)) {
              p.getInventory().remove(nick);
		  }
          p.getInventory().setItem(4, nick);
		}
		  @SuppressWarnings("deprecation")
		@EventHandler
		public void onChat(PlayerChatEvent e){
		  // In a Bukkit chat format %1$s is the sender's display name and %2$s the message, so a
		  // nickname set by onCommand is what appears in chat.
		  e.setFormat("%1$s§7: §f%2$s");
		}
		  
		  @EventHandler
		  public void onClick(PlayerInteractEvent e){
			  Player p = e.getPlayer();
			  // Only right-clicks count; the cheap type check runs first, and the full equals
			  // against the rebuilt item follows, so ordinary name tags do nothing.
			  if(e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR)
					if(p.getItemInHand().getType() == Material.NAME_TAG) {
						ItemStack nick = new ItemStack(Material.NAME_TAG, 1);
						ItemMeta nickmeta = nick.getItemMeta();
						  nickmeta.setDisplayName("§aAutomatischer Nickname");
						  nick.setItemMeta(nickmeta);
							if(p.getInventory().getItemInHand().equals(nick)) {
								// Runs /nick with the player as sender, so it takes the same path
								// as typing it, including the Nick.use permission check.
								Bukkit.dispatchCommand(p, "nick");
							}
					}
					
			  
		  }
		  
		@EventHandler
		public void onMove(InventoryClickEvent e){
			ItemStack nick = new ItemStack(Material.NAME_TAG, 1);
			ItemMeta nickmeta = nick.getItemMeta();
			nickmeta.setDisplayName("§aAutomatischer Nickname");
			nick.setItemMeta(nickmeta);
			// equals is called on the rebuilt stack rather than on the clicked item, so an empty
			// slot, where getCurrentItem can be null, simply compares false.
			if(nick.equals(e.getCurrentItem())) {
				e.setCancelled(true);
			}      
		} 
		
		
		@EventHandler
		public void onDrop(PlayerDropItemEvent e){
			ItemStack nick = new ItemStack(Material.NAME_TAG, 1);
			ItemMeta nickmeta = nick.getItemMeta();
			nickmeta.setDisplayName("§aAutomatischer Nickname");
			nick.setItemMeta(nickmeta);
		// Cancelling keeps the tag in the inventory, so together with onMove the player cannot get
		// rid of it.
		if(e.getItemDrop().getItemStack().equals(nick)) {
			e.setCancelled(true);
		}
		}
		
		@EventHandler
		public void onNameTag(AsyncPlayerReceiveNameTagEvent e) {
		      Player p = e.getNamedPlayer();
		      // Fires when TagAPI sends a player's name tag, including after each refreshPlayer
		      // call, so the head tag follows whatever display name was set just before.
		      e.setTag(p.getDisplayName());
		}
		
		public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
		{
			// A non-player sender, such as the server console, is told the command is for players.
			if (!(sender instanceof Player)) { sender.sendMessage(prefix + "Nur Spieler können /nick nutzen."); return true; }
			Player p = (Player) sender;
			// Every /nick path, including the one the name-tag item triggers, needs this
			// permission; without it only the refusal message is sent.
			if(p.hasPermission("Nick.use")) {
				if (cmd.getName().equalsIgnoreCase("nick")){
					// Separate if blocks handle zero and one argument; with two or more arguments
					// nothing happens and the method still returns true.
					if (args.length == 0){
					      // Nicked state is read from the names rather than from the lists: equal
					      // names mean no nickname, so this bare /nick applies one, and otherwise
					      // it removes the current one.
					      if(p.getName().equals(p.getDisplayName())) {
					    	  
					    	  isNicked.add(p);
					    	  p.sendMessage("§8[§5NICK§8] §4Der automatische Nickname ist§7 §aAktiviert");
					    	  Random rnd = new Random();
						      // n lies in 1 to 15, so the loop below always picks a name at least once.
						      int n = rnd.nextInt(15) + 1;
						      // 178 entries; Gast_021 and Gast_045 to Gast_064 appear twice, so
						      // each of those is twice as likely to be drawn as any other name.
						      List<String> Rnick = new ArrayList<String>();
						      
						      
						      
						      Rnick.add("Gast_001");
						      Rnick.add("Gast_002");
						      Rnick.add("Gast_003");
						      Rnick.add("Gast_004");
						      Rnick.add("Gast_005");
						      Rnick.add("Gast_006");
						      Rnick.add("Gast_007");
						      Rnick.add("Gast_008");
						      Rnick.add("Gast_009");
						      Rnick.add("Gast_010");
						      Rnick.add("Gast_011");
						      Rnick.add("Gast_012");
						      Rnick.add("Gast_013");
						      Rnick.add("Gast_014");
						      Rnick.add("Gast_015");
						      Rnick.add("Gast_016");
						      Rnick.add("Gast_017");
						      Rnick.add("Gast_018");
						      Rnick.add("Gast_019");
						      Rnick.add("Gast_020");
						      Rnick.add("Gast_021");
						      Rnick.add("Gast_022");
						      Rnick.add("Gast_023");
						      Rnick.add("Gast_024");
						      Rnick.add("Gast_025");
						      Rnick.add("Gast_026");
						      Rnick.add("Gast_027");
						      Rnick.add("Gast_028");
						      Rnick.add("Gast_029");
						      Rnick.add("Gast_030");
						      Rnick.add("Gast_031");
						      Rnick.add("Gast_032");
						      Rnick.add("Gast_021");
						      Rnick.add("Gast_033");
						      Rnick.add("Gast_034");
						      Rnick.add("Gast_035");
						      Rnick.add("Gast_036");
						      Rnick.add("Gast_037");
						      Rnick.add("Gast_038");
						      Rnick.add("Gast_039");
						      Rnick.add("Gast_040");
						      Rnick.add("Gast_041");
						      Rnick.add("Gast_042");
						      Rnick.add("Gast_043");
						      Rnick.add("Gast_044");
						      Rnick.add("Gast_045");
						      Rnick.add("Gast_046");
						      Rnick.add("Gast_047");
						      Rnick.add("Gast_048");
						      Rnick.add("Gast_049");
						      Rnick.add("Gast_050");
						      Rnick.add("Gast_051");
						      Rnick.add("Gast_052");
						      Rnick.add("Gast_053");
						      Rnick.add("Gast_054");
						      Rnick.add("Gast_055");
						      Rnick.add("Gast_056");
						      Rnick.add("Gast_057");
						      Rnick.add("Gast_058");
						      Rnick.add("Gast_059");
						      Rnick.add("Gast_060");
						      Rnick.add("Gast_061");
						      Rnick.add("Gast_062");
						      Rnick.add("Gast_063");
						      Rnick.add("Gast_064");
						      Rnick.add("Gast_065");
						      Rnick.add("Gast_066");
						      Rnick.add("Gast_067");
						      Rnick.add("Gast_068");
						      Rnick.add("Gast_069");
						      Rnick.add("Gast_070");
						      Rnick.add("Gast_045");
						      Rnick.add("Gast_046");
						      Rnick.add("Gast_047");
						      Rnick.add("Gast_048");
						      Rnick.add("Gast_049");
						      Rnick.add("Gast_050");
						      Rnick.add("Gast_051");
						      Rnick.add("Gast_052");
						      Rnick.add("Gast_053");
						      Rnick.add("Gast_054");
						      Rnick.add("Gast_055");
						      Rnick.add("Gast_056");
						      Rnick.add("Gast_057");
						      Rnick.add("Gast_058");
						      Rnick.add("Gast_059");
						      Rnick.add("Gast_060");
						      Rnick.add("Gast_061");
						      Rnick.add("Gast_062");
						      Rnick.add("Gast_063");
						      Rnick.add("Gast_064");
						      Rnick.add("Gast_071");
			 			      Rnick.add("Gast_072");
					    	  Rnick.add("Gast_073");
					    	  Rnick.add("Gast_074");
					    	  Rnick.add("Gast_075");
					    	  Rnick.add("Gast_076");
					    	  Rnick.add("Gast_077");
					    	  Rnick.add("Gast_078");
					    	  Rnick.add("Gast_079");
					    	  Rnick.add("Gast_080");
					    	  Rnick.add("Gast_081");
					    	  Rnick.add("Gast_082");
					    	  Rnick.add("Gast_083");
					    	  Rnick.add("Gast_084");
			 				  Rnick.add("Gast_085");
					    	  Rnick.add("Gast_086");
					    	  Rnick.add("Gast_087");
							  Rnick.add("Gast_088");
					    	  Rnick.add("Gast_089");
						      Rnick.add("Gast_090");
						      Rnick.add("Gast_091");  
					    	  Rnick.add("Gast_092");
						      Rnick.add("Gast_093");
					    	  Rnick.add("Gast_094");
						      Rnick.add("Gast_095");
			 			      Rnick.add("Gast_096");
							  Rnick.add("Gast_097");
					    	  Rnick.add("Gast_098");
							  Rnick.add("Gast_099");
						      Rnick.add("Gast_100");
					    	  Rnick.add("Gast_101");
						      Rnick.add("Gast_102");
						      Rnick.add("Gast_103");
						      Rnick.add("Gast_104");
						      Rnick.add("Gast_105");
						      Rnick.add("Gast_106");
						      Rnick.add("Gast_107");
						      Rnick.add("Gast_108");
						      Rnick.add("Gast_109");
						      Rnick.add("Gast_110");
						      Rnick.add("Gast_111");
						      Rnick.add("Gast_112");
						      Rnick.add("Gast_113");
						      Rnick.add("Gast_114");
						      Rnick.add("Gast_115");
						      Rnick.add("Gast_116");
						      Rnick.add("Gast_117");
						      Rnick.add("Gast_118");
						      Rnick.add("Gast_119");
						      Rnick.add("Gast_120");
						      Rnick.add("Gast_121");
						      Rnick.add("Gast_122");
						      Rnick.add("Gast_123");
						      Rnick.add("Gast_124");
						      Rnick.add("Gast_125");
						      Rnick.add("Gast_126");
						      Rnick.add("Gast_127");
						      Rnick.add("Gast_128");
						      Rnick.add("Gast_129");
						      Rnick.add("Gast_130");
						      Rnick.add("Gast_131");
						      Rnick.add("Gast_132");
						      Rnick.add("Gast_133");
						      Rnick.add("Gast_134");
						      Rnick.add("Gast_135");
						      Rnick.add("Gast_136");
						      Rnick.add("Gast_137");
						      Rnick.add("Gast_138");
						      Rnick.add("Gast_139");
						      Rnick.add("Gast_140");
						      Rnick.add("Gast_141");
						      Rnick.add("Gast_142");
						      Rnick.add("Gast_143");
						      Rnick.add("Gast_144");
						      Rnick.add("Gast_145");
						      Rnick.add("Gast_146");
						      Rnick.add("Gast_147");
						      Rnick.add("Gast_148");
						      Rnick.add("Gast_149");
						      Rnick.add("Gast_150");
						      Rnick.add("Gast_151");
						      Rnick.add("Gast_152");
						      Rnick.add("Gast_153");
						      Rnick.add("Gast_154");
						      Rnick.add("Gast_155");
						      Rnick.add("Gast_156");
						      Rnick.add("Gast_157");
						      
						      
						      
						      // picks a random nickname n times; the last pick is the one that stays
						      while(n != 0){
						      	  n--;
								  Random rnd2 = new Random();
								  // nextInt(size) yields 0 to 177 here, always a valid index into
								  // the list.
								  int index = rnd2.nextInt(Rnick.size());
								  
								  p.setDisplayName(Rnick.get(index));
								  p.setPlayerListName(Rnick.get(index));
								  p.setCustomName(Rnick.get(index));
								  // The refresh has to follow the name changes, because onNameTag
								  // reads the display name at the moment TagAPI resends the tag.
								  TagAPI.refreshPlayer(p);
						          // This runs on every pass, so after n passes the list holds the
						          // player n times.
						          nick.add(p);
						      }
					      } else {
							    // Reached for any nickname, random or chosen, since both leave the
							    // display name different from the real name.
							    p.setDisplayName(p.getName());
							    p.setPlayerListName(p.getName());
							    p.setCustomName(p.getName());
							    p.sendMessage("§8[§5NICK§8] §4Dein Nickname wurde entfernt");
								TagAPI.refreshPlayer(p);
					    	nick.remove(p);
					      }
					  
				     }
					if (args.length == 1) {
						// The length check counts the raw argument before the & codes are
						// translated, and it runs before help and remove, so arguments of 15 or
						// more characters are rejected outright: with the trailing §f the tab-list
						// name stays within its 16 characters.
						if(args[0].length() >= 15) {
							p.sendMessage("§8[§5NICK§8] §4Der Nickname ist zu lang.");
						} else {
							if(args[0].equalsIgnoreCase("help")) {
								p.sendMessage("§8[§5NICK§8] §b/nick remove §3Entfernt deinen Nickname");
								p.sendMessage("§8[§5NICK§8] §b/nick §3Gibt dir einen Autonick");
								p.sendMessage("§8[§5NICK§8] §b/nick [Nickname] §3Gibt dir einen speziellen Nickname");
							} else if(args[0].equalsIgnoreCase("remove")) {
								nick.remove(p);
								p.setDisplayName(p.getName());
								p.setPlayerListName(p.getName());
								p.setCustomName(p.getName());
								p.sendMessage("§8[§5NICK§8] §4Dein Nickname wurde entfernt");
								TagAPI.refreshPlayer(p);
							} else if(!p.getName().equals(p.getDisplayName())) {
								nick.remove(p);
								p.setDisplayName(p.getName());
								p.setPlayerListName(p.getName());
								p.setCustomName(p.getName());
								p.sendMessage("§8[§5NICK§8] §4Dein Nickname wurde entfernt");
								TagAPI.refreshPlayer(p);
							} else {
					    		// & codes become § codes and §f is appended, so for example
					    		// "&cBob" becomes "§cBob§f"; the length check above counted the
					    		// five raw characters of "&cBob".
					    		p.setDisplayName(ChatColor.translateAlternateColorCodes('&', args[0]) + "§f");
					    		p.setCustomName(ChatColor.translateAlternateColorCodes('&', args[0])+ "§f");
					    		p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', args[0])+ "§f");
					    		p.sendMessage("§8[§5NICK§8] §4Du spielst nun als§7: §6" + ChatColor.translateAlternateColorCodes('&', args[0]));
					    		// Added before the refresh, as on the random path, so the list and
					    		// the names change together.
					    		nick.add(p);
					    		TagAPI.refreshPlayer(p);
							}
						}
					}				

			}
			} else {
				p.sendMessage("§8[§5NICK§8] §4Du bist kein §5YouTuber");
			}
			
			   // The command is handled, so Bukkit sends no usage text from plugin.yml after it.
			   return true;
		}
	}
