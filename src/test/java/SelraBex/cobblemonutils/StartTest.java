/*
 * Smoke test: with all seven nodes granted, Oak runs each command once on himself. The output must
 * hold no red error, must show six perfect IVs from the perfect_ivs=6 property (so the mod
 * registered that property on startup), and must include the pokeshout broadcast.
 */
package SelraBex.cobblemonutils;

import static SelraBex.cobblemonutils.Console.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void serverLoadsTheModWithItsCommandsAndProperty() throws Exception {
        run("join Oak");
        for (String node : new String[]{"pokespy", "pokeinsert", "finddupes", "createdupe", "minimessage.tell", "poketransfer", "pokeshout"}) {
            run("perm Oak cobblemonutils." + node);
        }
        String output = run("give Oak pikachu perfect_ivs=6", "as Oak /pokespy Oak", "as Oak /pokeInsert 1 Oak",
                "as Oak /finddupes Oak", "as Oak /createdupe Oak 1", "as Oak /mmtell Oak hi", "as Oak /poketransfer Oak Oak",
                "as Oak /pokeshout 1");

        assertTrue(output.contains("IVs 31/31/31/31/31/31"), output);
        assertFalse(output.contains("<red>"), output);
        assertTrue(output.contains("[PokeShout]"), output);
    }
}
