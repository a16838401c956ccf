// Stand-in for Cobblemon's PokemonStoreManager: each player's party and PC by UUID, made on first use.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.class_5455;

public class PokemonStoreManager {
    private final Map<UUID, PlayerPartyStore> parties = new HashMap<>();
    private final Map<UUID, PCStore> pcs = new HashMap<>();

    /**
     * The registry argument is ignored and stores live only in memory, unlike Cobblemon, which
     * loads and saves them.
     */
    public PlayerPartyStore getParty(UUID playerId, class_5455 registryAccess) {
        return parties.computeIfAbsent(playerId, id -> new PlayerPartyStore());
    }

    public PlayerPartyStore getParty(class_3222 player) {
        return getParty(player.method_5667(), class_5455.field_40585);
    }

    public PCStore getPC(UUID playerId, class_5455 registryAccess) {
        return pcs.computeIfAbsent(playerId, id -> new PCStore());
    }
}
