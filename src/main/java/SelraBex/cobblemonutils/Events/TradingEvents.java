/*
 * Runs after each completed trade between two players. It removes from the second player's storage
 * any Pokémon whose UUID also appears in the first player's storage, and logs each removal. Trades
 * where either side is not a PlayerTradeParticipant are ignored. The work takes three passes:
 * gather player one's UUIDs into a set, record the matching positions in player two's party and PC
 * boxes, then remove by position and write two warnings for each Pokémon removed.
 */
package SelraBex.cobblemonutils.Events;

import SelraBex.cobblemonutils.Cobblemonutils;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.pokemon.PokemonPropertyExtractor;
import com.cobblemon.mod.common.api.storage.PokemonStoreManager;
import com.cobblemon.mod.common.api.storage.StorePosition;
import com.cobblemon.mod.common.api.storage.party.PartyPosition;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.trade.PlayerTradeParticipant;
import com.cobblemon.mod.common.trade.TradeParticipant;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_5455;

import org.slf4j.Logger;

public class TradingEvents {
    public static void register() {
        CobblemonEvents.TRADE_EVENT_POST.subscribe(post -> {
            // component1 and component3 are taken as the two participants, and both must be
            // players because getParty and getUuid are read from the PlayerTradeParticipant type.
            TradeParticipant participant1 = post.component1();
            TradeParticipant participant2 = post.component3();
            if (participant1 instanceof PlayerTradeParticipant playerTradeParticipant1 && participant2 instanceof PlayerTradeParticipant playerTradeParticipant2) {
                scanAndRemoveDuplicates(playerTradeParticipant1, playerTradeParticipant2);
            }
        });
    }

    // Removes from the second player's party and PC every Pokémon whose UUID also exists in the first player's storage
    private static void scanAndRemoveDuplicates(PlayerTradeParticipant playerTradeParticipant1, PlayerTradeParticipant playerTradeParticipant2) {
        PlayerPartyStore partyStore1 = playerTradeParticipant1.getParty();
        PlayerPartyStore partyStore2 = playerTradeParticipant2.getParty();

        PokemonStoreManager manager = Cobblemon.INSTANCE.getStorage();
        PCStore pcStorePlayer1 = manager.getPC(playerTradeParticipant1.getUuid(), class_5455.field_40585);
        PCStore pcStorePlayer2 = manager.getPC(playerTradeParticipant2.getUuid(), class_5455.field_40585);

        // One set holds UUIDs from both of player one's stores, so each of player two's Pokémon
        // needs a single contains check.
        HashSet<UUID> pokemonUuids = new HashSet<>();
        pcStorePlayer1.forEach(pokemon -> getAndAddPokemonUuid(pokemon, pokemonUuids));
        partyStore1.forEach(pokemon -> getAndAddPokemonUuid(pokemon, pokemonUuids));

        // Positions are collected first and removed afterwards, so no store changes while its
        // slots are being iterated.
        HashSet<StorePosition> removalQueue = new HashSet<>();

        // Party slots are walked by index from 0 to size() - 1, and Optional.ofNullable skips
        // empty positions.
        for (int i = 0; i < partyStore2.size(); i++) {
            PartyPosition position = new PartyPosition(i);
            Optional.ofNullable(partyStore2.get(position)).ifPresent(pokemon -> {
                UUID pokemonUuid = pokemon.getUuid();
                if (pokemonUuids.contains(pokemonUuid)) {
                    removalQueue.add(position);
                }
            });
        }

        // Only occupied PC slots are visited, and each match becomes a PCPosition built from the
        // box number and the slot index.
        pcStorePlayer2.getBoxes().forEach(box ->
                box.getNonEmptySlots().forEach((slot, pokemon) -> {
                    if (pokemonUuids.contains(pokemon.getUuid())) {
                        removalQueue.add(new PCPosition(box.getBoxNumber(), slot));
                    }
                }));


        // Each queued position is read again before removal. If it is empty by then, it is skipped
        // without logging, and any position that is neither PC nor party is ignored.
        removalQueue.forEach(remove -> {
            Pokemon pokemon;
            if (remove instanceof PCPosition pcPosition) {
                pokemon = pcStorePlayer2.get(pcPosition);
                if (pokemon == null) return;
                pcStorePlayer2.remove(pcPosition);
            } else if (remove instanceof PartyPosition partyPosition) {
                pokemon = partyStore2.get(partyPosition);
                if (pokemon == null) return;
                partyStore2.remove(partyPosition);
            } else return;

            Logger LOGGER = Cobblemonutils.getLOGGER();

            LOGGER.warn("[CobblemonUtils] Players with uuids {} and {} traded and had a duplicate pokemon with the uuid: {}", playerTradeParticipant1.getUuid(), playerTradeParticipant2.getUuid(), pokemon.getUuid());
            // The second warning lists every property of the removed Pokémon, joined by spaces, so
            // the copy can be identified from the log.
            LOGGER.warn("Pokemon info: {}", pokemon.createPokemonProperties(PokemonPropertyExtractor.ALL).asString(" "));
        });
    }

    /**
     * Shared by both collection passes to skip null slots, and the set keeps a UUID found in both
     * the party and the PC only once.
     */
    private static void getAndAddPokemonUuid(Pokemon pokemon, Set<UUID> pokemonSet) {
        if (pokemon == null) return;
        pokemonSet.add(pokemon.getUuid());
    }
}
