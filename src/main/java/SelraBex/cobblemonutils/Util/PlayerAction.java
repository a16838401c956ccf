/*
 * Turns a TickPlayer's pending action into a deferred screen update for its target: ChangePage
 * opens the screen opposite the current page and then flips the page, while Refresh reopens the
 * screen for the current page.
 */
package SelraBex.cobblemonutils.Util;

import SelraBex.cobblemonutils.Screens.PCScreen;
import SelraBex.cobblemonutils.Screens.PartyScreen;

public enum PlayerAction {
    ChangePage,
    Refresh;

    /**
     * Branches on the player's stored action, not on the constant this is called on, and a null
     * action returns null.
     */
    public Runnable getRunnable(TickPlayer player) {
        if(player.getAction() == ChangePage) {
            return () -> {
                if(player.getPage() == PlayerPage.PcMenu) {
                    new PartyScreen().openSpyPage(player.getPlayer(), player.getTarget());
                    player.changePage();
                } else {
                    new PCScreen().openSpyPage(player.getPlayer(), player.getTarget());
                    player.changePage();
                }
            };
        } else if(player.getAction() == Refresh) {
            return () -> {
                if(player.getPage() == PlayerPage.PcMenu) {
                    new PCScreen().openSpyPage(player.getPlayer(), player.getTarget());
                } else {
                    new PartyScreen().openSpyPage(player.getPlayer(), player.getTarget());
                }
            };
        }

        return null;
    }
}
