/*
 * Tests the handler for completed trades, which reads output on System.err, and the perfect_ivs
 * property used in give and match property strings. logOf swaps System.err for a buffer while the
 * console lines run and puts it back in finally, even when run throws.
 */
package SelraBex.cobblemonutils;

import static SelraBex.cobblemonutils.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class TradeAndPropertyTest {
    private static String logOf(String... lines) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            run(lines);
        } finally {
            System.setErr(err);
        }
        return log.toString(StandardCharsets.UTF_8);
    }

    @Test
    void tradeRemovesWhatTheFirstPlayerStillHolds() throws Exception {
        run("join Hilbert", "join Hilda", "give Hilbert pikachu", "give Hilbert eevee", "give Hilda magikarp", "give Hilda squirtle");

        // A trade of Pokémon nobody else holds logs nothing, and Hilda ends with Pikachu in place
        // of Magikarp.
        assertEquals("", logOf("trade Hilbert 1 Hilda 1"));
        assertTrue(run("storage Hilda").matches("party slot 1: Pikachu .*\nparty slot 2: Squirtle .*\n"));

        // Hilbert dupes Eevee into his PC and then trades the party Eevee, so he still holds its
        // UUID when the trade completes.
        String log = logOf("perm Hilbert cobblemonutils.createdupe", "as Hilbert /createdupe Hilbert 2", "trade Hilbert 2 Hilda 2");
        // (?s) lets .* span lines, so this pulls the UUID of the PC copy out of the whole listing.
        String uuid = run("storage Hilbert").replaceAll("(?s).*pc box 0 slot 0: Eevee Lv\\.1 (\\S+).*", "$1");
        assertTrue(log.contains("traded and had a duplicate pokemon with the uuid: " + uuid), log);
        assertTrue(log.contains("Pokemon info: species=eevee level=1 shiny=false"), log);
        // Hilda keeps only Pikachu: the traded Eevee is taken from her because Hilbert still holds
        // a copy.
        assertTrue(run("storage Hilda").matches("party slot 1: Pikachu .*\n"));
    }

    @Test
    void perfectIvsSetsAndMatchesAtLeastThatMany() throws Exception {
        run("join Rosa", "give Rosa bulbasaur perfect_ivs=3");
        // Takes the text after " IVs " up to the line end, e.g. "31/12/31/31/5/31".
        String ivs = run("storage Rosa").replaceAll("(?s).* IVs (\\S+)\n", "$1");
        // Counts the stats at 31, which is the top value the property sets.
        int perfect = (int) java.util.Arrays.stream(ivs.split("/")).filter("31"::equals).count();

        assertTrue(perfect >= 3, ivs);
        // Matching holds for at least that many perfect IVs and fails for one more than the
        // Pokémon has.
        assertEquals("match: true\n", run("match Rosa 1 perfect_ivs=" + perfect));
        assertEquals("match: false\n", run("match Rosa 1 perfect_ivs=" + (perfect + 1)));
        // A value that is not a number makes parsing throw, and the console prints the exception.
        assertEquals("error: java.lang.NumberFormatException: For input string: \"x\"\n", run("give Rosa bulbasaur perfect_ivs=x"));
        assertEquals("match: true\n", run("match Rosa 1 bulbasaur"));
    }
}
