// Stand-in for a Bukkit server's console, not a real server: it loads the plug-in and turns each
// line of standard input into a player's action, printing what players receive and see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Console {
    private static final String HELP = "Lines: <player> join [permission ...] | <player> /<command line> | <player> chat <text>"
            + " | <player> rightclick | <player> leftclick | <player> hold <slot> | <player> drop | <player> click <slot> | <player> show";

    public final Server server = new Server();

    public Console() throws ReflectiveOperationException {
        server.loadPlugin();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Console console = new Console();
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                console.handle(line);
            } catch (RuntimeException e) {
                // As a real server does, an exception from the plug-in is printed and the server goes on.
                e.printStackTrace(System.out);
            }
        }
    }

    public void handle(String line) {
        String[] words = line.trim().split(" ", 2);
        String action = words.length > 1 ? words[1] : "";
        String[] parts = action.split(" ", 2);
        String argument = parts.length > 1 ? parts[1] : "";
        if (parts[0].equals("join")) {
            server.join(words[0], argument.isEmpty() ? new String[0] : argument.split(" "));
            return;
        }
        Player player = server.getPlayer(words[0]);
        if (player == null) {
            System.out.println(line.trim().isEmpty() ? HELP : words[0] + " is not online");
        } else if (action.startsWith("/")) {
            Bukkit.dispatchCommand(player, action.substring(1));
        } else if (parts[0].equals("chat")) {
            PlayerChatEvent chat = server.callEvent(new PlayerChatEvent(player, argument));
            if (!chat.isCancelled()) {
                System.out.println("[chat] " + String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
            }
        } else if (parts[0].equals("rightclick") || parts[0].equals("leftclick")) {
            server.callEvent(new PlayerInteractEvent(player, parts[0].equals("rightclick") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR));
        } else if (parts[0].equals("hold")) {
            player.getInventory().setHeldItemSlot(Integer.parseInt(argument));
        } else if (parts[0].equals("drop")) {
            drop(player);
        } else if (parts[0].equals("click")) {
            click(player, Integer.parseInt(argument));
        } else if (parts[0].equals("show")) {
            show(player);
        } else {
            System.out.println(HELP);
        }
    }

    /** A cancelled drop keeps the item in the hand; otherwise it leaves the inventory. */
    private void drop(Player player) {
        PlayerInventory inventory = player.getInventory();
        if (inventory.getItem(inventory.getHeldItemSlot()) == null) {
            System.out.println("[drop] " + player.getName() + " holds nothing");
        } else if (server.callEvent(new PlayerDropItemEvent(player, new Item(inventory.getItemInHand()))).isCancelled()) {
            System.out.println("[drop] cancelled: " + inventory.getItemInHand() + " stays in the hand");
        } else {
            System.out.println("[drop] " + player.getName() + " dropped " + inventory.getItemInHand());
            inventory.setItem(inventory.getHeldItemSlot(), null);
        }
    }

    /** A cancelled click leaves the item in its slot; otherwise the click takes it out. */
    private void click(Player player, int slot) {
        ItemStack item = player.getInventory().getItem(slot);
        if (server.callEvent(new InventoryClickEvent(player, item)).isCancelled()) {
            System.out.println("[click] cancelled: " + item + " stays in slot " + slot);
        } else {
            System.out.println("[click] " + player.getName() + " took " + item + " from slot " + slot);
            player.getInventory().setItem(slot, null);
        }
    }

    private void show(Player player) {
        System.out.println(player.getName() + ": display name " + player.getDisplayName() + ", tab list " + player.getPlayerListName()
                + ", custom name " + player.getCustomName() + ", holding slot " + player.getInventory().getHeldItemSlot());
        for (int slot = 0; slot < 36; slot++) {
            if (player.getInventory().getItem(slot) != null) {
                System.out.println("  slot " + slot + ": " + player.getInventory().getItem(slot));
            }
        }
    }
}
