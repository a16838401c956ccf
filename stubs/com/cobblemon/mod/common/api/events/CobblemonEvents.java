// Stand-in for Cobblemon's CobblemonEvents: the completed-trade event.
package com.cobblemon.mod.common.api.events;

import com.cobblemon.mod.common.api.reactive.EventObservable;
import com.cobblemon.mod.common.trade.TradeCompletedEvent;

public final class CobblemonEvents {
    public static final EventObservable<TradeCompletedEvent> TRADE_EVENT_POST = new EventObservable<>();
}
