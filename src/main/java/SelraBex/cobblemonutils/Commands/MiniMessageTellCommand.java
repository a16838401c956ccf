/*
 * Defines mmtell <player> <message>, which sends a MiniMessage-formatted text to one player.
 * Player sources need cobblemonutils.minimessage.tell, while other sources pass requires without a
 * check. The message node is the only executor, so both arguments are required.
 */
package SelraBex.cobblemonutils.Commands;

import SelraBex.cobblemonutils.Cobblemonutils;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2300;
import net.minecraft.class_3222;

public class MiniMessageTellCommand extends CommandUtils {

    public static LiteralCommandNode<class_2168> MiniMessageTellBase() {
        return class_2170.method_9247("mmtell")
                .requires(source -> {
                    // Any source that fails method_43737 is allowed at once and skips the
                    // LuckPerms lookup.
                    if (!source.method_43737()) return true;

                    class_3222 player = source.method_44023();
                    LuckPerms api = LuckPermsProvider.get();
                    User user = api.getPlayerAdapter(class_3222.class).getUser(player);
                    return hasPermission(user, "cobblemonutils.minimessage.tell");
                }).build();
    }

    public static ArgumentCommandNode<class_2168, class_2300> playerArgument() {
        return class_2170.method_9244("player", class_2186.method_9305()).build();

    }

    public static ArgumentCommandNode<class_2168, String> messageArgument() {
        // StringArgumentType.string() reads one unquoted word or a quoted string, so text with
        // spaces must be quoted.
        return class_2170.method_9244("message", StringArgumentType.string())
                .executes(MiniMessageTellCommand::sendMiniMessage)
                .build();
    }

    private static int sendMiniMessage(CommandContext<class_2168> context) {
        MiniMessage miniMessage = Cobblemonutils.getMiniMessage();
        class_2168 source = context.getSource();

        try {
            class_3222 target = class_2186.method_9315(context, "player");
            String message = StringArgumentType.getString(context, "message");

            // Only an empty quoted string reaches the error branch. Other text is parsed as
            // MiniMessage tags and sent to the target with no echo to the sender.
            if (message.isEmpty())
                source.sendMessage(miniMessage.deserialize("<red>Invalid Message!"));
            else
                target.sendMessage(miniMessage.deserialize(message));

        } catch (CommandSyntaxException e) {
            // Raised when the player argument does not resolve.
            source.sendMessage(miniMessage.deserialize("<red>Couldn't find player!"));
        }

        return 0;

    }
}
