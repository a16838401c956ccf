// Stand-in for Cobblemon's TradeParticipant.
package com.cobblemon.mod.common.trade;

import com.cobblemon.mod.common.api.storage.party.PartyStore;

import java.util.UUID;

public interface TradeParticipant {
    UUID getUuid();

    PartyStore getParty();
}
