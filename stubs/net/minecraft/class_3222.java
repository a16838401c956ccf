// Stand-in for Minecraft's ServerPlayerEntity (class_3222); the real host injects Adventure's Audience into it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.minecraft.server.MinecraftServer;

public class class_3222 implements Audience {
    private final MinecraftServer server;
    private final GameProfile profile;
    private final class_1937 world;

    public class_3222(MinecraftServer server, GameProfile profile) {
        this.server = server;
        this.profile = profile;
        // Each player gets a world object of its own; on the real server players in one dimension
        // share one.
        this.world = new class_1937(server);
    }

    public UUID method_5667() {
        return profile.getId();
    }

    public class_2561 method_5477() {
        return class_2561.method_30163(profile.getName());
    }

    public GameProfile method_7334() {
        return profile;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public class_1937 method_5770() {
        return world;
    }

    @Override
    public void sendMessage(Component message) {
        server.print(profile.getName(), message);
    }
}
