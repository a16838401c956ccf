/*
 * Lets a permitted player open a view of another player's party. The literal node is gated the
 * same way as pokeshout, and the target argument runs executes. executes resolves the target
 * profile, registers a TickPlayer that pairs the viewer with the target's UUID through
 * Cobblemonutils.addTickPlayer, and then opens the spy page on a new PartyScreen.
 */
package SelraBex.cobblemonutils.Commands;

import SelraBex.cobblemonutils.Cobblemonutils;
import SelraBex.cobblemonutils.Screens.PartyScreen;
import SelraBex.cobblemonutils.Util.TickPlayer;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2191;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class PokespyCommand extends CommandUtils {
    public static LiteralCommandNode<class_2168> pokespyCommand() {
        return class_2170.method_9247("pokespy").requires(commandSourceStack -> {
            if (!commandSourceStack.method_43737()) return false;
            class_3222 player = commandSourceStack.method_44023();
            LuckPerms api = LuckPermsProvider.get();
            User user = api.getPlayerAdapter(class_3222.class).getUser(player);
            return hasPermission(user, "cobblemonutils.pokespy");
        }).build();
    }

    public static ArgumentCommandNode<class_2168, class_2191.class_2192> targetCommand() {
        return class_2170.method_9244("target", class_2191.method_9329()).executes(PokespyCommand::executes).build();
    }

    private static int executes(CommandContext<class_2168> context) {
        try {
            class_3222 spy = context.getSource().method_44023();

            // The selector result is copied into a list so that its first profile can be taken;
            // any further matches are ignored.
            GameProfile player = new ArrayList<>(class_2191.method_9330(context, "target")).getFirst();
            PartyScreen partyScreen = new PartyScreen();
            TickPlayer tickPlayer = new TickPlayer(spy, player.getId());
            // The TickPlayer is registered before openSpyPage is called, and both receive the
            // target's UUID rather than its profile.
            Cobblemonutils.addTickPlayer(tickPlayer);
            partyScreen.openSpyPage(spy, player.getId());
        } catch (CommandSyntaxException e) {
            // A failed profile lookup is reported to the sender as a chat message instead of
            // propagating, and the command still returns 0.
            context.getSource().method_45068(class_2561.method_30163("Had problems finding this user!"));
        }

        return 0;
    }
}
