/*
 * Tests the pokespy chest screen. "screen" lists the viewer's open page as "row,column label"
 * lines, "click" presses a slot with an optional click type, and "tick" advances the server. Party
 * slot 1 shows at 0,3 and slot 2 at 0,4, and empty slots show a glass pane. Page changes from a
 * click appear only after ticks: one tick after the click the old page is still shown.
 */
package SelraBex.cobblemonutils;

import static SelraBex.cobblemonutils.Console.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SpyScreenTest {
    @Test
    void pokespyOpensTheTargetsParty() throws Exception {
        String output = run("join Misty", "join Brock", "give Brock pikachu level=5", "perm Misty cobblemonutils.pokespy",
                "as Misty /pokespy Brock", "screen Misty");

        // The label carries level, ability, original trainer and UUID, then moves and the two
        // shift-click actions.
        assertTrue(output.contains("SpyScreen\n0,3 Pikachu Lv.5 | Ability: static | OT: Brock | UUID: "), output);
        assertTrue(output.contains(" | Moves | thunder_shock | growl | Shift Left Click to Release Pokemon | Shift Right Click to Take Pokemon\n"), output);
        assertTrue(output.contains("\n0,4 White Stained Glass Pane\n"), output);
        assertTrue(output.contains("\n1,5 White Stained Glass Pane\n1,8 Open PC\n"), output);
    }

    @Test
    void spyScreenPagesThroughThePcAndBack() throws Exception {
        run("join Lance", "join Clair", "perm Lance cobblemonutils.pokespy");
        for (int i = 0; i < 6; i++) run("give Clair magikarp");
        // Clair's party is full of Magikarp, so Eevee is stored in PC box 0 slot 0, shown at 1,0
        // on PC page 1.
        run("give Clair eevee", "as Lance /pokespy Clair");

        assertTrue(run("click Lance 1 8", "tick", "screen Lance").contains("1,8 Open PC"));
        String pc = run("tick", "screen Lance");
        assertTrue(pc.contains("\n1,0 Eevee Lv.1 | ") && pc.contains("\n4,8 Page: 1\n5,0 "), pc);
        assertTrue(pc.contains("\n5,6 Previous page\n5,7 Go to Party\n5,8 Next page\n"), pc);
        // "Previous page" from page 1 wraps round to page 30.
        assertTrue(run("click Lance 5 6", "tick 2", "screen Lance").contains("4,8 Page: 30\n"));
        // "Next page" from page 30 wraps back to page 1, where Eevee is.
        String first = run("click Lance 5 8", "tick 2", "screen Lance");
        assertTrue(first.contains("4,8 Page: 1\n") && first.contains("1,0 Eevee"), first);
        // Page 2 shows box 1, which is empty.
        assertFalse(run("click Lance 5 8", "tick 2", "screen Lance").contains("Eevee"));
        assertTrue(run("click Lance 5 7", "tick 2", "screen Lance").contains("0,3 Magikarp Lv.1"));
    }

    @Test
    void spyReleasesAndTakesOnlyWithTheirNodes() throws Exception {
        run("join Erika", "join Koga", "give Koga gastly", "give Koga eevee", "perm Erika cobblemonutils.pokespy", "as Erika /pokespy Koga");

        // Without the spy.remove and spy.steal nodes, each shift-click prints one error and both
        // Pokémon stay.
        String denied = run("click Erika 0 3 shift_left", "click Erika 0 4 shift_right", "tick 2", "screen Erika");
        assertTrue(denied.startsWith("[Erika] <red>You do not have the proper permissions!\n[Erika] <red>You do not have the proper permissions!\n"), denied);
        assertTrue(denied.contains("0,3 Gastly") && denied.contains("0,4 Eevee"), denied);

        // With spy.remove, shift-left releases Gastly and its slot turns to a pane; a plain left
        // click on Eevee changes nothing.
        String released = run("perm Erika cobblemonutils.spy.remove", "click Erika 0 3 shift_left", "click Erika 0 4 left", "tick 2", "screen Erika");
        assertTrue(released.contains("0,3 White Stained Glass Pane\n0,4 Eevee"), released);

        // The first shift-right takes Eevee; the second hits the now-empty slot, so Erika gets
        // exactly one Pokémon.
        run("perm Erika cobblemonutils.spy.steal", "click Erika 0 4 shift_right", "click Erika 0 4 shift_right", "tick 2");
        assertTrue(run("storage Koga").isEmpty());
        assertTrue(run("storage Erika").startsWith("party slot 1: Eevee"));
        assertTrue(run("screen Erika").contains("0,4 White Stained Glass Pane"));

        // Six Snorlax fill Koga's party and Gastly goes to his PC; the PC page is opened and
        // Gastly at 1,0 is shift-right clicked twice.
        run("give Koga snorlax", "give Koga snorlax", "give Koga snorlax", "give Koga snorlax", "give Koga snorlax", "give Koga snorlax",
                "give Koga gastly", "click Erika 1 8", "tick 2", "click Erika 1 0 shift_right", "click Erika 1 0 shift_right", "tick 2");
        assertFalse(run("storage Koga").contains("pc box"));
        String taken = run("storage Erika");
        // Gastly joins Erika's party after Eevee, and the second click adds no third Pokémon.
        assertTrue(taken.contains("party slot 2: Gastly") && !taken.contains("party slot 3"), taken);
    }
}
