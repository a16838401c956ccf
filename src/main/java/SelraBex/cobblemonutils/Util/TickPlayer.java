/*
 * Holds one viewer's state while browsing a target player's Pokémon: the viewer, the target's
 * UUID, the page shown, the current PC box index and a pending PlayerAction. Instances compare by
 * actionTick, which setActionTick sets from a value read through the viewer.
 */
package SelraBex.cobblemonutils.Util;

import com.cobblemon.mod.common.Cobblemon;

import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.class_5455;

import org.jetbrains.annotations.NotNull;

public class TickPlayer implements Comparable<TickPlayer> {
    private PlayerAction action;
    private int actionTick;
    private PlayerPage page;
    private int pageNumber;
    private class_3222 player;
    private UUID target;

    /**
     * Leaves page and action null and pageNumber at 0, so a later ChangePage opens the PC screen
     * and changePage then sets the page to PcMenu.
     */
    public TickPlayer(int actionTick, class_3222 player, UUID target) {
        this.actionTick = actionTick;
        this.player = player;
        this.target = target;
    }

    public TickPlayer(class_3222 player, UUID target) {
        this.player = player;
        this.page = PlayerPage.PartyMenu;
        this.pageNumber = 0;
        this.target = target;
    }

    public void incrementPageNumber() {
        this.pageNumber++;
        // Re-reads the target's box count on each call, so with 30 boxes, 29 wraps to 0.
        if(this.pageNumber >= Cobblemon.INSTANCE.getStorage().getPC(target, class_5455.field_40585).getBoxes().size()) {
            this.pageNumber = 0;
        }
    }

    public void decrementPageNumber() {
        this.pageNumber--;
        // Wraps below zero to the last box, so with 30 boxes, 0 becomes 29.
        if(this.pageNumber < 0) {
            this.pageNumber = Cobblemon.INSTANCE.getStorage().getPC(target, class_5455.field_40585).getBoxes().size() - 1;
        }
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public void changePage() {
        if(this.page == PlayerPage.PcMenu) {
            this.page = PlayerPage.PartyMenu;
        } else {
            this.page = PlayerPage.PcMenu;
        }
    }

    public void setActionTick() {
        this.actionTick = player.method_5770().method_8503().method_3780();
    }

    @Override
    public int compareTo(@NotNull TickPlayer other) {
        // Sorts ascending by actionTick, so ticks 100 and 120 give -20 and the earlier tick comes
        // first.
        return this.actionTick - other.actionTick;
    }

    public void setAction(PlayerAction action) {
        this.action = action;
    }

    public PlayerAction getAction() {
        return this.action;
    }

    public int getActionTick() {
        return this.actionTick;
    }

    public PlayerPage getPage() {
        return this.page;
    }

    public class_3222 getPlayer() {
        return this.player;
    }

    public UUID getTarget() {
        return this.target;
    }
}
