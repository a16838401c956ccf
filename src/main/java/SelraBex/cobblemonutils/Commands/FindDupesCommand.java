/*
 * Adds an admin command that scans one player's party and PC for Pokémon sharing a UUID and
 * reports each repeat to the command source. A single map from UUID to PcLocation is filled in
 * scan order, party before boxes, so the first place a UUID appears becomes the origin for later
 * copies. The command always ends with a green completion message and returns 0, even when the
 * target could not be resolved.
 */
package SelraBex.cobblemonutils.Commands;

import SelraBex.cobblemonutils.Cobblemonutils;
import SelraBex.cobblemonutils.Util.PcLocation;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCBox;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2191;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5455;

public class FindDupesCommand extends CommandUtils {

    public static LiteralCommandNode<class_2168> finddupesCommand() {

        // The literal has no executor, so the target argument is required.
        return class_2170.method_9247("finddupes").requires(source -> {
            if (!source.method_43737()) return false;

            class_3222 player = source.method_44023();
            LuckPerms api = LuckPermsProvider.get();
            User user = api.getPlayerAdapter(class_3222.class).getUser(player);
            return hasPermission(user, "cobblemonutils.finddupes");
        }).build();
    }

    public static ArgumentCommandNode<class_2168, class_2191.class_2192> targetCommand() {
        return class_2170.method_9244("target", class_2191.method_9329())
                .executes(FindDupesCommand::executes)
                .build();
    }

    private static int executes(CommandContext<class_2168> context) {
        try {
            HashMap<UUID, PcLocation> map = new HashMap<>();
            List<GameProfile> selectedPlayers = new ArrayList<>(class_2191.method_9330(context, "target"));

            // Only the first selected profile is scanned.
            GameProfile targetPlayer = selectedPlayers.getFirst();
            PCStore pc = Cobblemon.INSTANCE.getStorage().getPC(targetPlayer.getId(), class_5455.field_40585);
            PartyStore party = Cobblemon.INSTANCE.getStorage().getParty(targetPlayer.getId(), class_5455.field_40585);

            // Party slots are recorded first as box -1, so a copy in the PC is reported against them.
            for (int slot = 0; slot < party.size(); slot++) {
                Pokemon pokemon = party.get(slot);
                // putIfAbsent keeps the first party slot for a UUID, so two party entries sharing
                // one UUID are not reported against each other.
                if (pokemon != null) map.putIfAbsent(pokemon.getUuid(), new PcLocation(-1, slot));
            }

            for (PCBox box : pc.getBoxes()) {
                // The per-box position counter restarts at 0 for each box, and it is an
                // AtomicInteger because the lambda cannot reassign a local.
                AtomicInteger index = new AtomicInteger();
                box.forEach(pokemon -> {
                    if (pokemon != null) {
                        // Example: a UUID first seen at party index 2 and again at box 1 position
                        // 4 prints box 1 - 4, duped from party slot 3. Box positions print
                        // zero-based and party slots print one-based.
                        if (map.containsKey(pokemon.getUuid())) {
                            PcLocation origin = map.get(pokemon.getUuid());
                            context.getSource().sendMessage(Cobblemonutils.getMiniMessage().deserialize(
                                    String.format(
                                            "<red>Found a duped Pokémon in box %d - %d. Duped from the pokemon in %s",
                                            box.getBoxNumber(), index.get(), origin.boxNumber() < 0
                                                    ? "party slot " + (origin.index() + 1)
                                                    : "box " + origin.boxNumber() + " - " + origin.index()
                                    )
                            ));
                        } else {
                            // A first sighting in the PC becomes the origin for copies found later
                            // in the scan.
                            map.put(pokemon.getUuid(), new PcLocation(box.getBoxNumber(), index.get()));
                        }
                    }

                    // Runs for every element forEach hands over, null ones included, so printed
                    // positions count empty entries.
                    index.getAndIncrement();
                });
            }
        } catch (CommandSyntaxException e) {
            // A resolution failure only adds this message, and the completion message below is
            // still sent.
            context.getSource().method_45068(class_2561.method_30163("Had problems finding this user!"));
        }

        context.getSource().sendMessage(Cobblemonutils.getMiniMessage().deserialize("<green>Finished Processing!"));
        return 0;
    }
}
