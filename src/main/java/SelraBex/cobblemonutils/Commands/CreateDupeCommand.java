/*
 * Adds an admin command that puts a copy of a chosen party Pokémon into the same player's PC as a
 * test duplicate. Permission is checked in requires. execute then resolves the target profile,
 * reads the slot, clones the Pokémon while keeping its UUID, and stores the clone in the PC. Every
 * outcome answers the source, and a successful copy is also logged as a warning with the source,
 * player id and UUID.
 */
package SelraBex.cobblemonutils.Commands;

import SelraBex.cobblemonutils.Cobblemonutils;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.PokemonStoreManager;
import com.cobblemon.mod.common.api.storage.party.PartyPosition;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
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

public class CreateDupeCommand extends CommandUtils {

    public static LiteralCommandNode<class_2168> createDupeCommand() {
        // The tree is complete here as createdupe <target> <slot>, and Brigadier limits slot to
        // 1..6.
        return class_2170.method_9247("createdupe")
                .requires(source -> {
                    // Sources that fail method_43737 are refused before method_44023 is used, and
                    // the rest need cobblemonutils.createdupe in LuckPerms.
                    if (!source.method_43737()) return false;
                    class_3222 player = source.method_44023();
                    LuckPerms api = LuckPermsProvider.get();
                    User user = api.getPlayerAdapter(class_3222.class).getUser(player);
                    return hasPermission(user, "cobblemonutils.createdupe");
                })
                .then(class_2170.method_9244("target", class_2191.method_9329())
                        .then(class_2170.method_9244("slot", IntegerArgumentType.integer(1, 6))
                                .executes(CreateDupeCommand::execute)))
                .build();
    }

    private static int execute(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        try {
            List<GameProfile> target = new ArrayList<>(class_2191.method_9330(context, "target"));
            // Only the first resolved profile is used. If the collection is empty, getFirst throws
            // NoSuchElementException, which the generic catch reports.
            GameProfile receiver = target.getFirst();
            // Turns the typed slot into a zero-based index: slot 1 becomes 0 and slot 6 becomes 5,
            // and messages add 1 back.
            int slot = IntegerArgumentType.getInteger(context, "slot") - 1;

            PokemonStoreManager storage = Cobblemon.INSTANCE.getStorage();
            PlayerPartyStore party = storage.getParty(receiver.getId(), class_5455.field_40585);
            PCStore pc = storage.getPC(receiver.getId(), class_5455.field_40585);

            Pokemon original = party.get(new PartyPosition(slot));

            if (original == null) {
                source.method_9213(class_2561.method_43470("There is no Pokémon in party slot " + (slot + 1) + "."));
                return 0;
            }

            /*
             * Use Pokemon.clone instead of sharing the same Pokemon object.
             * Copy the original UUID onto the clone.
             */
            Pokemon duplicate = original.clone(false, class_5455.field_40585);
            // Sharing the UUID makes the clone match the original on the key FindDupesCommand
            // compares, so the copy is reported against this party slot.
            duplicate.setUuid(original.getUuid());

            boolean added = pc.add(duplicate);

            // A false result from pc.add is reported as a full PC, and nothing is logged.
            if (!added) {
                source.method_9213(class_2561.method_43470("The target player's PC is full."));
                return 0;
            }

            Cobblemonutils.getLOGGER().warn(
                    "[CobblemonUtils] {} created a test duplicate for player {}. Pokémon UUID: {}",
                    source.method_9214(),
                    receiver.getId(),
                    original.getUuid()
            );

            source.sendMessage(Cobblemonutils.getMiniMessage().deserialize(
                    "<green>Created duplicate of party slot <yellow>" + (slot + 1) + "</yellow>"
                            + " with UUID <yellow>" + original.getUuid() + "</yellow>."
            ));

            return Command.SINGLE_SUCCESS;

        } catch (CommandSyntaxException exception) {
            source.method_9213(class_2561.method_43470("Could not find that player."));
            return 0;
        } catch (Exception exception) {
            // Any other failure, such as an empty profile list, is logged with its stack trace and
            // its message is shown to the source.
            Cobblemonutils.getLOGGER().error("[CobblemonUtils] Failed to create test duplicate.", exception);
            source.method_9213(class_2561.method_43470("Failed to create duplicate: " + exception.getMessage()));
            return 0;
        }
    }
}
