// Stand-in for Minecraft's EntitySelector (class_2300): selects a player by name.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2300 {
    private final String playerName;

    public class_2300(String playerName) {
        this.playerName = playerName;
    }

    public class_3222 method_9811(class_2168 source) throws CommandSyntaxException {
        return source.method_9211().getPlayer(playerName);
    }
}
