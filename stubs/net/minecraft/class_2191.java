// Stand-in for Minecraft's GameProfileArgumentType (class_2191): a player name, resolved to the profiles of players the server knows.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

public class class_2191 implements ArgumentType<class_2191.class_2192> {
    public static class_2191 method_9329() {
        return new class_2191();
    }

    public static Collection<GameProfile> method_9330(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, class_2192.class).method_9331(context.getSource());
    }

    @Override
    public class_2192 parse(StringReader reader) {
        String name = reader.readUnquotedString();
        // Only joined players resolve, else it throws; the real type also takes selectors and
        // cached offline profiles.
        return source -> List.of(source.method_9211().getPlayer(name).method_7334());
    }

    @FunctionalInterface
    public interface class_2192 {
        Collection<GameProfile> method_9331(class_2168 source) throws CommandSyntaxException;
    }
}
