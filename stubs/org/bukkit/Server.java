// Stand-in for a Bukkit server and its console, not a real server: it loads the plug-in from plugin.yml,
// then turns each line of standard input into a player's action.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    static final String LINES = "<player> join [permission ...] | /<command line> | chat <text> | rightclick | leftclick"
            + " | give <slot> <amount> [name] | hold <slot> | drop | click <slot> | show";
    public final Map<String, Player> players = new LinkedHashMap<String, Player>();
    final List<Object[]> handlers = new ArrayList<Object[]>();
    final List<Command> commands = new ArrayList<Command>();
    public JavaPlugin plugin;

    /** Becomes the running server, then constructs and enables plugin.yml's main class. */
    public Server() throws ReflectiveOperationException {
        // Each new Server replaces the static one here, whereas Bukkit.setServer refuses to set a
        // second server.
        Bukkit.server = this;
        Map<?, ?> description = FileConfiguration.read(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        for (Map.Entry<?, ?> command : ((Map<?, ?>) description.get("commands")).entrySet()) {
            Object usage = FileConfiguration.get(command.getValue(), "usage");
            commands.add(new Command((String) command.getKey(), usage == null ? "/" + command.getKey() : (String) usage));
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server();
        System.out.println("Lines: " + LINES);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.handle(line.trim().split(" ", 2));
            } catch (RuntimeException e) {
                e.printStackTrace(System.out); // as a real server does, it prints the plug-in's exception and goes on
            }
        }
    }

    /**
     * Returns the server itself, which here also holds the event handlers; in Bukkit
     * getPluginManager returns a separate PluginManager.
     */
    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin owner) {
        // Handlers are kept in registration order with no priorities; Bukkit runs them sorted by
        // EventPriority and honours ignoreCancelled, which this annotation lacks.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** Runs every handler whose parameter type the event is. */
    public <T extends Event> T callEvent(T event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (ReflectiveOperationException e) {
                    // A handler's exception stops the dispatch and reaches the caller here, while
                    // Bukkit logs it and goes on with the remaining handlers.
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to the plug-in", e.getCause());
                }
            }
        }
        // Returning the event is this stub's own convenience; PluginManager.callEvent returns
        // void.
        return event;
    }

    /** Runs the command as the plug-in's onCommand; when that returns false, sends the usage. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (Command command : commands) {
            // Only command names from plugin.yml match; aliases, which Bukkit also accepts, are
            // not read.
            if (command.getName().equalsIgnoreCase(words[0])) {
                if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(command.getUsage().replace("<command>", words[0]));
                }
                return true;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    /** One console line, split into the player's name and the action. */
    public void handle(String[] line) {
        String[] action = (line.length > 1 ? line[1] : "").split(" ", 2);
        String argument = action.length > 1 ? action[1] : "";
        Player player = players.get(line[0]);
        if (action[0].equals("join")) {
            players.put(line[0], player = new Player(line[0], argument.isEmpty() ? new String[0] : argument.split(" ")));
            System.out.println(line[0] + " joined the game");
            callEvent(new PlayerJoinEvent(player));
        } else if (player == null) {
            System.out.println(line[0].isEmpty() ? "Lines: " + LINES : line[0] + " is not online");
        } else if (action[0].startsWith("/")) {
            dispatchCommand(player, line[1].substring(1));
        } else if (action[0].equals("chat")) {
            PlayerChatEvent chat = callEvent(new PlayerChatEvent(player, argument));
            System.out.println(chat.isCancelled() ? "[chat] cancelled" : "[chat] " + String.format(chat.format, player.getDisplayName(), chat.getMessage()));
        } else if (action[0].endsWith("click") && argument.isEmpty()) {
            callEvent(new PlayerInteractEvent(player, action[0].equals("rightclick") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR));
        } else if (action[0].equals("give")) {
            String[] give = argument.split(" ", 3);
            ItemStack item = new ItemStack(Material.NAME_TAG, Integer.parseInt(give[1]));
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(give.length > 2 ? give[2] : null);
            item.setItemMeta(meta);
            player.getInventory().setItem(Integer.parseInt(give[0]), item);
        } else if (action[0].equals("hold")) {
            player.getInventory().held = Integer.parseInt(argument);
        } else if (action[0].equals("drop") || action[0].equals("click")) {
            // A cancelled drop or click leaves the item where it is; otherwise it leaves the slot.
            PlayerInventory inventory = player.getInventory();
            int slot = action[0].equals("drop") ? inventory.held : Integer.parseInt(argument);
            if (inventory.slots[slot] == null) {
                System.out.println("[" + action[0] + "] slot " + slot + " is empty");
                return;
            }
            Event event = action[0].equals("drop") ? new PlayerDropItemEvent(player, new Item(inventory.slots[slot]))
                    : new InventoryClickEvent(player, inventory.slots[slot]);
            System.out.println("[" + action[0] + "] " + inventory.slots[slot] + (callEvent(event).isCancelled() ? " stays in slot " : " leaves slot ") + slot);
            inventory.slots[slot] = event.isCancelled() ? inventory.slots[slot] : null;
        } else if (action[0].equals("show")) {
            System.out.println(player.getName() + ": display name " + player.getDisplayName() + ", tab list " + player.getPlayerListName()
                    + ", custom name " + player.getCustomName() + ", holding slot " + player.getInventory().held);
            for (int slot = 0; slot < 36; slot++) {
                if (player.getInventory().slots[slot] != null) {
                    System.out.println("  slot " + slot + ": " + player.getInventory().slots[slot]);
                }
            }
        } else {
            System.out.println("Lines: " + LINES);
        }
    }
}
