package SelraBex.cobblemonutils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.Main;

/**
 * Drives the stand-in server line by line, as a server owner does. One server per JVM, as on a real
 * host, so each test uses its own player names.
 */
final class Console {
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    private static Main server;

    static synchronized String run(String... lines) throws Exception {
        if (server == null) {
            server = new Main(new PrintStream(OUTPUT, true, StandardCharsets.UTF_8));
            server.start();
        }
        OUTPUT.reset();
        for (String line : lines) server.run(line);
        return OUTPUT.toString(StandardCharsets.UTF_8);
    }
}
