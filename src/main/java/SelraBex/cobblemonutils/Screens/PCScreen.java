/*
 * Builds the six-row spy view of another player's PC, one box per page. The box chosen by the
 * spy's page number fills a 6-by-5 grid, and the bottom-right corner holds previous and next
 * arrows, a button to the party view and a page label. Page changes and clicks on Pokémon only
 * alter stored state and hand the spy to Cobblemonutils, since each button's contents are fixed
 * when the template is built. Shift-left and shift-right clicks on a Pokémon release it from the
 * owner's PC or move it out, each gated by its own permission node.
 */
package SelraBex.cobblemonutils.Screens;

import SelraBex.cobblemonutils.Cobblemonutils;
import SelraBex.cobblemonutils.Util.TickPlayer;

import ca.landonjw.gooeylibs2.api.button.ButtonAction;
import ca.landonjw.gooeylibs2.api.button.ButtonClick;
import ca.landonjw.gooeylibs2.api.button.GooeyButton;
import ca.landonjw.gooeylibs2.api.template.types.ChestTemplate;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.CobblemonItems;
import com.cobblemon.mod.common.api.storage.party.PartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCBox;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.UUID;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.luckperms.api.model.user.User;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_9334;

public class PCScreen extends PokemonScreen {

    /**
     * Permissions are checked for the spy, not the owner. Click types other than the two shift
     * clicks do nothing, and a denied action only sends a red chat message.
     */
    @Override
    protected void handleButtonClick(ButtonAction buttonAction, Pokemon pokemon, class_3222 spy, UUID owner) {

       PCStore pcStore = Cobblemon.INSTANCE.getStorage().getPC(owner, class_5455.field_40585);
       PartyStore spyPartyStore = Cobblemon.INSTANCE.getStorage().getParty(spy.method_5667(), class_5455.field_40585);

        User user = getUser(spy);
        MiniMessage mm = Cobblemonutils.getMiniMessage();
        if (buttonAction.getClickType().equals(ButtonClick.SHIFT_LEFT_CLICK)) {
            if (hasPermission(user, "cobblemonutils.spy.remove")) {
                // Unlike the shift-right branch, nothing receives the removed Pokémon.
                pcStore.remove(pokemon);
            }
            else {
                spy.sendMessage(mm.deserialize("<red>You do not have the proper permissions!"));
            }
        }
        else if (buttonAction.getClickType().equals(ButtonClick.SHIFT_RIGHT_CLICK)) {
            if (hasPermission(user, "cobblemonutils.spy.steal")) {
                // Removed from the owner's PC first, then added to the spy's party only if it was
                // still there, so it is never in both stores at once.
                if (pcStore.remove(pokemon)) spyPartyStore.add(pokemon);
            }
            else {
                spy.sendMessage(mm.deserialize("<red>You do not have the proper permissions!"));
            }
        }
    }

    @Override
    protected ChestTemplate getChestTemplate(class_3222 player, UUID owner) {
        // Order matters: the filler goes in first and each later set overwrites its own slot, so
        // slots left unset show the filler.
        ChestTemplate.Builder builder = new ChestTemplate.Builder(getChestSize());
        addEmptySlots(builder);
        addPokemonToPage(builder, player, owner);
        addChangePcPageButtons(builder, player);
        addChangeMenuButton(builder, player);
        addPageDisplayItem(builder, player);
        return builder.build();
    }

    private void addPageDisplayItem(ChestTemplate.Builder builder, class_3222 player) {
        // Row 4, column 8 sits just above the next-page arrow.
        int buttonRow = 4;
        int buttonColumn = 8;
        builder.set(buttonRow, buttonColumn, getPageDisplayButton(player));
    }

    private GooeyButton getPageDisplayButton(class_3222 player) {
        class_1799 displayItem = getPageDisplayItem(player);

        return GooeyButton.builder()
                .display(displayItem)
                .build();
    }

    private class_1799 getPageDisplayItem(class_3222 player) {
        class_1799 item = new class_1799(class_1802.field_8407);

        TickPlayer tickPlayer = Cobblemonutils.getTickPlayer(player);

        // The stored page number starts at 0, so the label reads one higher: a stored 0 shows
        // "Page: 1".
        int pageNumber = tickPlayer.getPageNumber() + 1;

        class_2561 itemName = class_2561.method_30163("Page: " + pageNumber).method_36136(
                class_2583.field_24360
                        .method_10978(false)
                        .method_10977(class_124.field_1060)).getFirst();
        item.method_57379(class_9334.field_50239, itemName);
        return item;
    }

    private void addChangePcPageButtons(ChestTemplate.Builder builder, class_3222 player) {
        // The arrows at columns 6 and 8 of the last row leave column 7 for the party button placed
        // by addChangeMenuButton.
        int leftButtonRow = 5;
        int rightButtonRow = 5;
        int leftButtonColumn = 6;
        int rightButtonColumn = 8;
        builder.set(leftButtonRow, leftButtonColumn, getLeftMoveButton(player));
        builder.set(rightButtonRow, rightButtonColumn, getRightMoveButton(player));
    }

    private GooeyButton getLeftMoveButton(class_3222 player) {
        // The TickPlayer is fetched once here and captured by the click handler, so every later
        // click changes that same object.
        TickPlayer tickPlayer = Cobblemonutils.getTickPlayer(player);

        class_1799 previousPage = getArrowButton(class_2561.method_30163("Previous page").method_36136(
                class_2583.field_24360
                        .method_10978(false)
                        .method_10977(class_124.field_1061)).getFirst());

        return GooeyButton.builder()
                .display(previousPage)
                .onClick((buttonAction) -> {
                    // Only the stored number changes here. The grid was fixed when this template
                    // was built, so the new box shows only once getChestTemplate runs again.
                    tickPlayer.decrementPageNumber();
                    Cobblemonutils.addRefreshPlayer(player);
                }).build();
    }

    private GooeyButton getRightMoveButton(class_3222 player) {
        TickPlayer tickPlayer = Cobblemonutils.getTickPlayer(player);

        class_1799 nextPage = getArrowButton(class_2561.method_30163("Next page").method_36136(
                class_2583.field_24360
                        .method_10978(false)
                        .method_10977(class_124.field_1060)).getFirst());

        return GooeyButton.builder()
                .display(nextPage)
                .onClick((buttonAction) -> {
                    tickPlayer.incrementPageNumber();
                    Cobblemonutils.addRefreshPlayer(player);
                }).build();
    }

    protected class_1799 getChangeMenuItem() {
        class_1799 itemStack = CobblemonItems.POKE_BALL.method_7854();
        class_2561 itemName = class_2561.method_30163("Go to Party").method_36136(
                class_2583.field_24360
                        .method_10978(false)
                        .method_10977(class_124.field_1060)).getFirst();
        itemStack.method_57379(class_9334.field_50239, itemName);
        return itemStack;
    }

    /**
     * Number of chest rows: rows 1 to 5 take the box grid and row 0 stays filler.
     */
    protected int getChestSize() {
        return 6;
    }


    protected void addChangeMenuButton(ChestTemplate.Builder builder, class_3222 player) {
        int menuChangeButtonRow = 5;
        int menuChangeButtonColumn = 7;
        builder.set(menuChangeButtonRow, menuChangeButtonColumn, getChangeMenuButton(player));
    }

    protected GooeyButton getChangeMenuButton(class_3222 player) {
        class_1799 menuItem = getChangeMenuItem();

        return GooeyButton.builder()
                .display(menuItem)
                .onClick((buttonAction) -> {
                    Cobblemonutils.addChangePagePlayer(player);
                }).build();
    }

    protected void addPokemonToPage(ChestTemplate.Builder builder, class_3222 spy, UUID owner) {
        PCStore pc = getPokemonPc(owner);
        TickPlayer tickPlayer = Cobblemonutils.getTickPlayer(spy);
        // The page number is used directly as the box index, so page 0 shows the first box.
        PCBox box = pc.getBoxes().get(tickPlayer.getPageNumber());

        int startColumn = 0;
        int startRow = 1;

        // i walks columns 0 to 5 and j walks rows 0 to 4, so box slot j*6+i lands at chest row
        // j+1, column i. Box slot 7 gives j=1 and i=1 and sits at row 2, column 1, and slots 0 to
        // 29 fill the whole grid.
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 4; j++) {
                Pokemon pokemon = box.get((j * 6) + i);
                GooeyButton button;

                // An empty box slot gets a placeholder button that does nothing when clicked.
                if (pokemon == null) {
                    button = getPlaceholderButton();
                }
                else {
                    button = getPokemonButton(pokemon, spy, owner);
                }

                builder.set(j + startRow, i + startColumn, button);
            }
        }

    }
}
