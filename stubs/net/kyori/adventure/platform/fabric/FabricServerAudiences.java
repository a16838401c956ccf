// Stand-in for adventure-platform-fabric's FabricServerAudiences: the players audience of the stand-in server.
package net.kyori.adventure.platform.fabric;

import net.kyori.adventure.audience.Audience;
import net.minecraft.server.MinecraftServer;

public final class FabricServerAudiences {
    private final MinecraftServer server;

    private FabricServerAudiences(MinecraftServer server) {
        this.server = server;
    }

    public static FabricServerAudiences of(MinecraftServer server) {
        return new FabricServerAudiences(server);
    }

    public Audience players() {
        return Audience.audience(server.getPlayers());
    }
}
