// Stand-in for adventure-platform-fabric's FabricServerAudiences: here a command source is already an audience.
package net.kyori.adventure.platform.fabric;

import net.kyori.adventure.audience.ForwardingAudience;
import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;

public final class FabricServerAudiences {
    public static FabricServerAudiences of(MinecraftServer server) {
        return new FabricServerAudiences();
    }

    public ForwardingAudience.Single audience(class_2168 source) {
        return () -> source;
    }
}
