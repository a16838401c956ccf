/*
 * Builds a permission-gated Brigadier command that moves one player's Pokémon into another
 * player's party and PC. The literal node, a "from" profile argument and a "to" profile argument
 * are built as separate nodes. Only the "to" node carries the executor, and execute reads both
 * argument names, so both must lie on the path to it. execute passes the first profile of each
 * argument to transferPokemon, which loads both players' stores from Cobblemon's storage manager.
 */
package SelraBex.cobblemonutils.Commands;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.Optional;

import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2191;
import net.minecraft.class_3222;
import net.minecraft.class_5455;

public class PokemonTransferCommand extends CommandUtils {
    public static LiteralCommandNode<class_2168> pokeTransferCommand() {
        return class_2170.method_9247("poketransfer").requires(commandSourceStack -> {
            // When method_43737 returns false the requirement passes without a LuckPerms lookup;
            // otherwise hasPermission decides on the poketransfer node.
            if (!commandSourceStack.method_43737()) return true;
            User user = LuckPermsProvider.get().getPlayerAdapter(class_3222.class).getUser(commandSourceStack.method_44023());
            return hasPermission(user, "cobblemonutils.poketransfer");
        }).build();
    }

    public static ArgumentCommandNode<class_2168, class_2191.class_2192> fromPlayerArgument() {
        return class_2170.method_9244("from", class_2191.method_9329()).build();
    }

    public static ArgumentCommandNode<class_2168, class_2191.class_2192> toPlayerArgument() {
        return class_2170.method_9244("to", class_2191.method_9329()).executes(PokemonTransferCommand::execute).build();
    }

    private static int execute(CommandContext<class_2168> context) {
        try {
            // Only the first profile of each argument is used, and if either argument yields none,
            // nothing is transferred.
            Optional<GameProfile> optionalFromProfile = class_2191.method_9330(context, "from").stream().findFirst();
            Optional<GameProfile> optionalToProfile = class_2191.method_9330(context, "to").stream().findFirst();

            optionalFromProfile.ifPresent(from -> optionalToProfile.ifPresent(to -> transferPokemon(from, to)));
        } catch (CommandSyntaxException e) {
            throw new RuntimeException(e);
        }

        return 0;
    }

    private static void transferPokemon(GameProfile from, GameProfile to) {
        PlayerPartyStore fromParty = Cobblemon.INSTANCE.getStorage().getParty(from.getId(), class_5455.field_40585);
        PCStore fromPc = Cobblemon.INSTANCE.getStorage().getPC(from.getId(), class_5455.field_40585);

        PlayerPartyStore toParty = Cobblemon.INSTANCE.getStorage().getParty(to.getId(), class_5455.field_40585);
        PCStore toPc = Cobblemon.INSTANCE.getStorage().getPC(to.getId(), class_5455.field_40585);

        // Party entries, then PC entries, are copied into one list first, so the removals below do
        // not change the collection the loop walks.
        ArrayList<Pokemon> fromPokemon = new ArrayList<>();
        fromParty.forEach(fromPokemon::add);
        fromPc.forEach(fromPokemon::add);

        for (Pokemon pokemon : fromPokemon) {
            if (pokemon == null) continue;

            // The target's party fills first, then its PC, and once both are full the remaining
            // Pokémon stay with the source. For example, a target with 4 party members who
            // receives 5 Pokémon gets 2 in the party and 3 in the PC.
            if (toParty.getFirstAvailablePosition() != null) {
                // The add only follows a successful remove, so nothing is placed with the target
                // unless it has left the source.
                if (fromParty.remove(pokemon) || fromPc.remove(pokemon)) toParty.add(pokemon);
            } else if (toPc.getFirstAvailablePosition() != null) {
                if (fromParty.remove(pokemon) || fromPc.remove(pokemon)) toPc.add(pokemon);
            }
        }
    }
}
