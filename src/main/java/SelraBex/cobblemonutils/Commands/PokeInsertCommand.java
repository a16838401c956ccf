/*
 * Defines pokeInsert, which moves a Pokémon from the sender's own party into another player's
 * party. The literal checks cobblemonutils.pokeinsert, the slot argument limits the slot to 1..6,
 * and the target argument holds the executor, linked as literal, slot, target. executes removes
 * the Pokémon from the sender before adding it to the receiver, and puts it back in the sender's
 * party if that add fails. All feedback goes to the sender.
 */
package SelraBex.cobblemonutils.Commands;

import SelraBex.cobblemonutils.Cobblemonutils;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PartyPosition;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.List;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2191;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5455;

public class PokeInsertCommand extends CommandUtils {

    public static LiteralCommandNode<class_2168> pokeInsertCommand() {

        return class_2170.method_9247("pokeInsert").requires(source -> {
            // Refusing sources that fail method_43737 is what lets executes take method_44023 as
            // the sender.
            if (!source.method_43737()) return false;

            class_3222 player = source.method_44023();
            LuckPerms api = LuckPermsProvider.get();
            User user = api.getPlayerAdapter(class_3222.class).getUser(player);
            return hasPermission(user, "cobblemonutils.pokeinsert");
        }).build();
    }

    public static ArgumentCommandNode<class_2168, class_2191.class_2192> targetArgument() {
        return class_2170.method_9244("target", class_2191.method_9329())
                .executes(PokeInsertCommand::executes)
                .build();
    }

    public static ArgumentCommandNode<class_2168, Integer> slotArgument() {
        // Brigadier enforces 1..6 before executes runs, so the zero-based index is 0..5.
        return class_2170.method_9244("slot", IntegerArgumentType.integer(1, 6)).build();
    }

    private static int executes(CommandContext<class_2168> context) {

        try {
            class_2168 commandSource = context.getSource();
            class_3222 sender = commandSource.method_44023();
            List<GameProfile> target = new ArrayList<>(class_2191.method_9330(context, "target"));
            GameProfile receiver = target.getFirst();
            // Example: typing 1 reads party position 0.
            int slot = IntegerArgumentType.getInteger(context, "slot") - 1;

            PlayerPartyStore senderParty = Cobblemon.INSTANCE.getStorage().getParty(sender);
            PlayerPartyStore receiverParty = Cobblemon.INSTANCE.getStorage().getParty(receiver.getId(), class_5455.field_40585);
            Pokemon pokemon = senderParty.get(new PartyPosition(slot));
            if (pokemon != null) {
                senderParty.remove(pokemon); //always remove the pokemon from the party so that we don't have duped pokemon
                // When add returns false, the Pokémon is in neither party until it is added back
                // to the sender below.
                if (receiverParty.add(pokemon)) {
                    sender.sendMessage(Cobblemonutils.getMiniMessage().deserialize(String.format("<green>Successfully transferred %s!", pokemon.getSpecies().getName())));
                } else {
                    sender.sendMessage(Cobblemonutils.getMiniMessage().deserialize(String.format("<red>Could not transfer %s! Sending it back to your party!", pokemon.getSpecies().getName())));
                    senderParty.add(pokemon);
                }
            } else {
                sender.sendMessage(Cobblemonutils.getMiniMessage().deserialize("<red>Could not find a pokemon in the specified slot!"));
            }
            
        } catch (CommandSyntaxException e) {
            // Reached when the target cannot be resolved. The command returns 0 in every case.
            context.getSource().method_45068(class_2561.method_30163("Had problems finding this user!"));
        }
        return 0;
    }
}
