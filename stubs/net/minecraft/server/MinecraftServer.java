// Stand-in for Minecraft's MinecraftServer: the tick counter, the players who joined, and printing what they are sent.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.minecraft.class_3222;

public class MinecraftServer {
    private final PrintStream out;
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    private int ticks;

    public MinecraftServer(PrintStream out) {
        this.out = out;
    }

    public int method_3780() {
        return ticks;
    }

    public void tick() {
        ticks++;
        // Only the end-of-tick event fires here; the real server also fires START_SERVER_TICK
        // first.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    // A player joins with the offline-mode UUID of the name.
    public class_3222 join(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return players.computeIfAbsent(name, key -> new class_3222(this, new GameProfile(uuid, name)));
    }

    public class_3222 getPlayer(String name) throws CommandSyntaxException {
        class_3222 player = players.get(name);
        // Throws for an unknown name; the real lookup, on the player manager, returns null.
        if (player == null) throw new CommandSyntaxException("No player was found: " + name);
        return player;
    }

    public Collection<class_3222> getPlayers() {
        return players.values();
    }

    public void print(String name, Component message) {
        out.println("[" + name + "] " + MiniMessage.miniMessage().serialize(message));
    }
}
