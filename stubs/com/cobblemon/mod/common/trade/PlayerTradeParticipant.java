// Stand-in for Cobblemon's PlayerTradeParticipant: a player in a trade.
package com.cobblemon.mod.common.trade;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;

import java.util.UUID;

import net.minecraft.class_3222;

public class PlayerTradeParticipant implements TradeParticipant {
    private final class_3222 player;

    public PlayerTradeParticipant(class_3222 player) {
        this.player = player;
    }

    @Override
    public UUID getUuid() {
        return player.method_5667();
    }

    @Override
    public PlayerPartyStore getParty() {
        return Cobblemon.INSTANCE.getStorage().getParty(player);
    }
}
