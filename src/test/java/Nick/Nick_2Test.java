/*
 * Exercises the Nick_2 plug-in end to end: before each test a fresh Server enables it, Alice joins
 * holding Nick.use and Bob joins without it. Tests then feed console lines through Server.handle
 * via line() and check player names, inventory slots, the messages a player received, or the
 * captured standard output. start() swaps System.out for a buffer before the server exists, so
 * everything the plug-in and the server print is visible to the assertions.
 */
package Nick;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Nick_2 loaded from plugin.yml and driven by console lines as on a server. */
class Nick_2Test {
    /**
     * TAG prefixes every plug-in message to a player, ITEM is the display name of the nick item,
     * and OFF is the message sent once a nickname is removed.
     */
    static final String TAG = "§8[§5NICK§8] §4", ITEM = "§aAutomatischer Nickname", OFF = TAG + "Dein Nickname wurde entfernt";
    /**
     * Holds what one console line printed; line() clears it before each line.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;
    Player alice, bob;

    @BeforeEach
    void start() throws Exception {
        // Must run before any Server is built, or its startup output would go to the real console.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server();
        // Bob's lack of Nick.use is what withoutPermissionEveryNickIsRefused relies on.
        line("Alice join Nick.use");
        line("Bob join");
        alice = server.players.get("Alice");
        bob = server.players.get("Bob");
    }

    /**
     * split(" ", 2) gives the player's name and the rest of the line, the shape handle expects.
     */
    String line(String line) throws Exception {
        out.reset();
        server.handle(line.split(" ", 2));
        return out.toString("UTF-8").trim();
    }

    /**
     * The nickname must land in all three places: display name, tab list and custom name.
     */
    static void assertNames(String name, Player player) {
        assertEquals(Arrays.asList(name, name, name), Arrays.asList(player.getDisplayName(), player.getPlayerListName(), player.getCustomName()));
    }

    @Test
    void startCopiesTheDefaultConfigOnceAndReadsIt() throws Exception {
        File config = new File("plugins/Nicknamer/config.yml");
        // delete() returns true only if the file exists, so this also checks that start()'s server
        // created it.
        assertTrue(config.delete());
        out.reset();
        server = new Server();
        // With the file freshly copied from the jar, the value read is the jar default, 1.
        assertEquals(1, ((Nick_2) server.plugin).nickprefix);
        Files.write(config.toPath(), "Autonick:\n  nickprefix: 7\n".getBytes("UTF-8"));
        server = new Server();
        // A hand-written value of 7 is read at the next start, so the file wins over the default.
        assertEquals(7, ((Nick_2) server.plugin).nickprefix);
        // The first start copied and loaded the file; the second found it and only loaded it.
        assertEquals("[NICK] config.yml erstellt und geladen.\n[NICK] config.yml geladen.", out.toString("UTF-8").trim());
    }

    @Test
    void joinPutsOneNickItemInSlotFour() throws Exception {
        // The array itself, so reads below see what handle changed.
        ItemStack[] slots = alice.getInventory().slots;
        ItemStack nick = slots[4];
        line("Alice give 0 1 " + ITEM);
        server.callEvent(new PlayerJoinEvent(alice));
        // After rejoining, the extra nick item in slot 0 is gone and slot 4 still holds an equal
        // one.
        assertEquals(Arrays.asList(null, nick), Arrays.asList(slots[0], slots[4]));
    }

    @Test
    void chatShowsTheDisplayName() throws Exception {
        line("Alice /nick &c5%");
        // Percent signs in the nickname and the message come out literally, so the plug-in's chat
        // format must not let them reach String.format as specifiers.
        assertEquals("[chat] §c5%§f§7: §f100% hallo", line("Alice chat 100% hallo"));
    }

    @Test
    void rightClickWithTheNickItemTogglesTheNickname() throws Exception {
        // Slot 0 is held and empty, so this click is on air with no item and must change nothing.
        line("Alice rightclick");
        line("Alice hold 4");
        line("Alice leftclick");
        // assertSame: an untouched name is still the very String returned by getName().
        assertSame(alice.getName(), alice.getDisplayName());
        line("Alice rightclick");
        assertTrue(alice.getDisplayName().startsWith("Gast_"));
        // A right click on a block toggles like one in the air and removes the guest name again.
        server.callEvent(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK));
        assertSame(alice.getName(), alice.getDisplayName());
        line("Alice give 4 2 " + ITEM);
        line("Alice rightclick");
        // A stack of 2 with the same name is not the nick item, because stacks compare by amount
        // too, so nothing toggles.
        assertSame(alice.getName(), alice.getDisplayName());
    }

    @Test
    void onlyTheNickItemStaysWhenClickedOrDropped() throws Exception {
        ItemStack[] slots = alice.getInventory().slots;
        ItemStack nick = slots[4];
        line("Alice give 0 1 other");
        line("Alice give 1 1");
        line("Alice click 4");
        line("Alice click 0");
        line("Alice hold 4");
        line("Alice drop");
        line("Alice hold 1");
        line("Alice drop");
        // Clicking or dropping the nick item is cancelled; the unnamed item in slot 1 and the item
        // named "other" in slot 0 both leave their slots.
        assertEquals(Arrays.asList(null, null, nick), Arrays.asList(slots[0], slots[1], slots[4]));
    }

    @Test
    void othersSeeTheNicknameOverTheHead() throws Exception {
        // Setting a nickname refreshes the tag Bob sees over Alice's head.
        assertTrue(line("Alice /nick &cRed").endsWith("[tag] Bob sees Alice as §cRed§f"));
        assertTrue(line("Alice /nick remove").endsWith("[tag] Bob sees Alice as Alice"));
    }

    @Test
    void nickTogglesOneRandomGuestName() throws Exception {
        // Equal to getName() but a different object, so the plug-in must treat it as not nicked by
        // content, not identity.
        alice.setDisplayName(new String("Alice"));
        for (int i = 0; i < 100; i++) {
            line("Alice /nick");
            assertTrue(alice.getDisplayName().matches("Gast_\\d{3}"));
            assertNames(alice.getDisplayName(), alice);
            line("Alice /nick");
            assertNames("Alice", alice);
        }
        // Each of the 100 rounds sends two messages, so the last round's pair sits at indexes 198
        // and 199 of 200.
        assertEquals(Arrays.asList(TAG + "Der automatische Nickname ist§7 §aAktiviert", OFF), alice.messages.subList(198, 200));
    }

    @Test
    void helpAnswersWithItsThreeLines() throws Exception {
        line("Alice /nick help");
        String help = "§8[§5NICK§8] §b/nick ";
        assertEquals(Arrays.asList(help + "remove §3Entfernt deinen Nickname", help + "§3Gibt dir einen Autonick",
                help + "[Nickname] §3Gibt dir einen speziellen Nickname"), alice.messages);
    }

    @Test
    void removeRestoresTheRealName() throws Exception {
        line("Alice /nick &cRed");
        line("Alice /nick remove");
        assertNames("Alice", alice);
        // Index 0 holds the message for setting &cRed, so the removal message comes second.
        assertEquals(OFF, alice.messages.get(1));
    }

    @Test
    void nickWithANameSetsItColouredUnlessTooLongOrAlreadyNicked() throws Exception {
        // 15 characters are refused as too long, leaving the name untouched.
        line("Alice /nick 0123456789abcde");
        assertSame(alice.getName(), alice.getDisplayName());
        alice.setDisplayName(new String("Alice"));
        line("Alice /nick &cRed&LIsh&x");
        // &c and &L become colour codes, with L lowered; &x stays as it is because x is no code,
        // and §f is appended.
        assertNames("§cRed§lIsh&x§f", alice);
        line("Alice /nick Other");
        // While nicked, /nick with a name removes the nickname instead of setting a new one.
        assertNames("Alice", alice);
        assertEquals(Arrays.asList(TAG + "Der Nickname ist zu lang.", TAG + "Du spielst nun als§7: §6§cRed§lIsh&x", OFF), alice.messages);
    }

    @Test
    void withoutPermissionEveryNickIsRefused() throws Exception {
        line("Bob /nick");
        line("Bob /nick help");
        line("Bob /nick Bobby");
        assertSame(bob.getName(), bob.getDisplayName());
        // Each of the three forms, with and without an argument, gets the same refusal.
        assertEquals(Collections.nCopies(3, TAG + "Du bist kein §5YouTuber"), bob.messages);
    }
}
