// Stand-in for Cobblemon's ActiveTrade: swaps the two offered party Pokémon, then posts the completed trade.
package com.cobblemon.mod.common.trade;

import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.pokemon.Pokemon;

public class ActiveTrade {
    private final TradeParticipant player1;
    private final TradeParticipant player2;

    public ActiveTrade(TradeParticipant player1, TradeParticipant player2) {
        this.player1 = player1;
        this.player2 = player2;
    }

    public void performTrade(Pokemon offer1, Pokemon offer2) {
        player1.getParty().remove(offer1);
        player2.getParty().remove(offer2);
        player1.getParty().add(offer2);
        player2.getParty().add(offer1);
        CobblemonEvents.TRADE_EVENT_POST.post(new TradeCompletedEvent(player1, offer2, player2, offer1));
    }
}
