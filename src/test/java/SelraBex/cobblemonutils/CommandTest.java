/*
 * Tests the mod's commands end to end through the one shared server in Console: each test joins
 * players, gives them Pokémon, grants permission nodes, then runs a command as a player ("as Name
 * /cmd") or from the console and compares the exact text sent back. Every output line starts with
 * its recipient in brackets, and tags such as <green> stay in the text. The server lives for the
 * whole JVM, so state carries over between tests and each test uses its own player names. Command
 * slot numbers are 1-based, and storage listings read "party slot N: Species Lv.L [shiny ]UUID
 * ...".
 */
package SelraBex.cobblemonutils;

import static SelraBex.cobblemonutils.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class CommandTest {
    /**
     * Returns the token after the level, and after an optional "shiny ", on the first line for the
     * given position; for "party slot 1: Eevee Lv.1 <uuid> ..." that is the UUID. The position
     * goes into the pattern unescaped, which works for the plain words and digits used here. On no
     * match the test fails with the whole listing as its message.
     */
    private static String uuidOf(String storage, String position) {
        Matcher matcher = Pattern.compile(position + ": \\S+ Lv\\.\\d+ (shiny )?(\\S+)").matcher(storage);
        assertTrue(matcher.find(), storage);
        return matcher.group(2);
    }

    @Test
    void pokeInsertMovesThePokemonOrSendsItBack() throws Exception {
        // Only Ash holds the pokeinsert node, and slot 2 is Squirtle.
        run("join Ash", "join Gary", "join May", "give Ash pikachu", "give Ash squirtle", "perm Ash cobblemonutils.pokeinsert");

        // Gary's party was empty, so the moved Squirtle lands in his party slot 1.
        assertEquals("[Ash] <green>Successfully transferred Squirtle!\n", run("as Ash /pokeInsert 2 Gary"));
        assertTrue(run("storage Gary").startsWith("party slot 1: Squirtle"));
        // Ash's slot 2 is empty after the move, so the same command now finds nothing.
        assertEquals("[Ash] <red>Could not find a pokemon in the specified slot!\n", run("as Ash /pokeInsert 2 Gary"));
        assertEquals("[Ash] Had problems finding this user!\n", run("as Ash /pokeInsert 1 Nobody"));

        // Six Magikarp fill all six of May's party slots, so the insert fails and Pikachu goes
        // back to Ash's slot 1.
        for (int i = 0; i < 6; i++) run("give May magikarp");
        assertEquals("[Ash] <red>Could not transfer Pikachu! Sending it back to your party!\n", run("as Ash /pokeInsert 1 May"));
        assertTrue(run("storage Ash").startsWith("party slot 1: Pikachu"));
    }

    @Test
    void createDupeCopiesTheUuidIntoThePc() throws Exception {
        run("join Dawn", "give Dawn eevee", "perm Dawn cobblemonutils.createdupe");
        String uuid = uuidOf(run("storage Dawn"), "party slot 1");

        // The copy keeps the source's UUID and goes to the first free PC slot, box 0 slot 0.
        assertTrue(run("as Dawn /createdupe Dawn 1").startsWith("[Dawn] <green>Created duplicate of party slot <yellow>1</yellow> with UUID <yellow>" + uuid));
        assertEquals(uuid, uuidOf(run("storage Dawn"), "pc box 0 slot 0"));
        assertEquals("[Dawn] <red>There is no Pokémon in party slot 2.\n", run("as Dawn /createdupe Dawn 2"));
        assertEquals("[Dawn] <red>Could not find that player.\n", run("as Dawn /createdupe Nobody 1"));

        // The copy made above plus 899 more fill all 900 PC slots, so the next copy reports a full
        // PC.
        for (int i = 1; i < 900; i++) run("as Dawn /createdupe Dawn 1");
        assertEquals("[Dawn] <red>The target player's PC is full.\n", run("as Dawn /createdupe Dawn 1"));
    }

    @Test
    void findDupesReportsEachRepeatedUuid() throws Exception {
        run("join Iris", "perm Iris cobblemonutils.finddupes", "perm Iris cobblemonutils.createdupe");
        // Six Snorlax fill the party and the seventh goes to PC box 0 slot 0, so no UUID repeats
        // yet and only the closing line is printed.
        for (int i = 0; i < 7; i++) run("give Iris snorlax");
        assertEquals("[Iris] <green>Finished Processing!\n", run("as Iris /finddupes Iris"));

        run("as Iris /createdupe Iris 1", "as Iris /createdupe Iris 1");
        // PC slot 0 holds the seventh Snorlax; slots 1 and 2 hold copies of party slot 1.
        assertEquals("[Iris] <red>Found a duped Pokémon in box 0 - 1. Duped from the pokemon in party slot 1\n"
                + "[Iris] <red>Found a duped Pokémon in box 0 - 2. Duped from the pokemon in party slot 1\n"
                + "[Iris] <green>Finished Processing!\n", run("as Iris /finddupes Iris"));
    }

    @Test
    void mmtellSendsTheFormattedMessage() throws Exception {
        run("join Cilan");
        // Run from the console, so no node is needed; the quoted text reaches Cilan with its tags
        // as written, while errors go back to [Server].
        assertEquals("[Cilan] <blue>hello <bold>there\n", run("/mmtell Cilan \"<blue>hello <bold>there\""));
        assertEquals("[Server] <red>Invalid Message!\n", run("/mmtell Cilan \"\""));
        assertEquals("[Server] <red>Couldn't find player!\n", run("/mmtell Nobody hi"));
    }

    @Test
    void pokeTransferMovesPartyThenPc() throws Exception {
        run("join Red", "join Blue", "give Blue snorlax");
        // Seven Pokémon: six fill Red's party and Gastly goes to his PC.
        for (String species : new String[]{"bulbasaur", "charmander", "squirtle", "pikachu", "eevee", "magikarp", "gastly"}) {
            run("give Red " + species);
        }
        // Blue already holds Snorlax, so Red's first five party Pokémon take Blue's slots 2 to 6,
        // then Red's sixth (Magikarp) and his PC Gastly fill Blue's PC in that order.
        run("/poketransfer Red Blue");

        assertEquals("", run("storage Red"));
        // Cuts each line from " Lv.1 " to its end, since . stops at newlines, leaving only
        // position and species.
        String blue = run("storage Blue").replaceAll(" Lv\\.1 .*", "");
        assertEquals("party slot 1: Snorlax\nparty slot 2: Bulbasaur\nparty slot 3: Charmander\nparty slot 4: Squirtle\n"
                + "party slot 5: Pikachu\nparty slot 6: Eevee\npc box 0 slot 0: Magikarp\npc box 0 slot 1: Gastly\n", blue);
    }

    @Test
    void pokeshoutShowsThePokemonWithItsCard() throws Exception {
        run("join Cynthia", "join Lucian", "give Cynthia gastly level=12 shiny", "perm Cynthia cobblemonutils.pokeshout");
        String output = run("as Cynthia /pokeshout 1");
        String line = " <gold>[PokeShout] <#33a036>Cynthia is Showcasing: </#33a036><#33a036><hover:show_text:'<#056608>Gastly Lvl.12<br>"
                + "<#aec6cf>Species: </#aec6cf> <#aec6cf>Gastly</#aec6cf> <#aec6cf>| Form: </#aec6cf><#aec6cf>Normal</#aec6cf><br>'>[✧Gastly✧]\n";

        assertTrue(output.contains("[Cynthia]" + line) && output.contains("[Lucian]" + line), output);
        // Slot 2 is empty, and pokeshout then prints nothing at all.
        assertEquals("", run("as Cynthia /pokeshout 2"));
    }

    @Test
    void commandsNeedTheirNodeAndSomeRefuseTheConsole() throws Exception {
        run("join Brendan", "join Wally", "give Brendan eevee");
        // These five commands need a player and a node: without the node a player gets the
        // unknown-command reply, and the console always does.
        String[] commands = {"/pokespy Wally", "/pokeInsert 1 Wally", "/finddupes Wally", "/createdupe Wally 1", "/pokeshout 1"};
        for (String command : commands) {
            assertEquals("[Brendan] <red>Unknown or incomplete command\n", run("as Brendan " + command), command);
            assertEquals("[Server] <red>Unknown or incomplete command\n", run(command), command);
        }
        // mmtell and poketransfer work from the console but still need a node for a player.
        assertEquals("[Brendan] <red>Unknown or incomplete command\n", run("as Brendan /mmtell Wally hi"));
        assertEquals("[Brendan] <red>Unknown or incomplete command\n", run("as Brendan /poketransfer Brendan Wally"));
        assertEquals("[Wally] hi\n", run("perm Brendan cobblemonutils.minimessage.tell", "as Brendan /mmtell Wally hi"));

        run("perm Brendan cobblemonutils.pokespy", "perm Brendan cobblemonutils.finddupes");
        assertEquals("[Brendan] Had problems finding this user!\n", run("as Brendan /pokespy Nobody"));
        // finddupes still prints its closing line after failing to find the user.
        assertEquals("[Brendan] Had problems finding this user!\n[Brendan] <green>Finished Processing!\n", run("as Brendan /finddupes Nobody"));
        // The slot argument has a lower bound of 1, so 0 is refused by the argument parser before
        // the command runs.
        assertEquals("[Brendan] <red>Integer must not be less than 1, found 0\n", run("perm Brendan cobblemonutils.pokeshout", "as Brendan /pokeshout 0"));
    }
}
