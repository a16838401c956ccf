// Stand-in for Cobblemon's TradeCompletedEvent: each participant with the Pokémon it now holds.
package com.cobblemon.mod.common.trade;

import com.cobblemon.mod.common.pokemon.Pokemon;

public record TradeCompletedEvent(TradeParticipant tradeParticipant1, Pokemon tradeParticipant1Pokemon,
                                  TradeParticipant tradeParticipant2, Pokemon tradeParticipant2Pokemon) {
    public TradeParticipant component1() {
        return tradeParticipant1;
    }

    public TradeParticipant component3() {
        return tradeParticipant2;
    }
}
