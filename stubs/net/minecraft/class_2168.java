// Stand-in for Minecraft's ServerCommandSource (class_2168): the console or a player; the real host injects Adventure's Audience into it.
package net.minecraft;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements Audience {
    private final MinecraftServer server;
    private final class_3222 player;

    // player is null for the console
    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public boolean method_43737() {
        return player != null;
    }

    public class_3222 method_44023() {
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public String method_9214() {
        return player != null ? player.method_7334().getName() : "Server";
    }

    /**
     * Sends every time, unlike the real source, which skips messages when silent.
     */
    public void method_45068(class_2561 message) {
        sendMessage(message.asComponent());
    }

    public void method_9213(class_2561 message) {
        sendMessage(message.asComponent().colorIfAbsent(NamedTextColor.RED));
    }

    @Override
    public void sendMessage(Component message) {
        if (player != null) player.sendMessage(message);
        else server.print(method_9214(), message);
    }
}
