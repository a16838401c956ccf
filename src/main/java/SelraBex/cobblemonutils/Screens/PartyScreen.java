/*
 * Builds the two-row spy view of another player's party. The six party slots form a 3-by-2 block
 * in columns 3 to 5, and row 1, column 8 holds a PC button that hands the spy to Cobblemonutils
 * for switching views. Clicks on a Pokémon follow the same rules as the PC view but act on the
 * owner's party store: shift-left removes the Pokémon, and shift-right moves it to the spy's
 * party.
 */
package SelraBex.cobblemonutils.Screens;

import SelraBex.cobblemonutils.Cobblemonutils;

import ca.landonjw.gooeylibs2.api.button.ButtonAction;
import ca.landonjw.gooeylibs2.api.button.ButtonClick;
import ca.landonjw.gooeylibs2.api.button.GooeyButton;
import ca.landonjw.gooeylibs2.api.template.types.ChestTemplate;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.CobblemonItems;
import com.cobblemon.mod.common.api.storage.party.PartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.UUID;

import net.kyori.adventure.text.minimessage.MiniMessage;
import net.luckperms.api.model.user.User;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_9334;

public class PartyScreen extends PokemonScreen {

    @Override
    protected ChestTemplate getChestTemplate(class_3222 player, UUID owner) {
        // The filler goes in first, so slots left unset by the later calls keep it.
        ChestTemplate.Builder builder = new ChestTemplate.Builder(getChestSize());
        addEmptySlots(builder);
        addPokemonToPage(builder, player, owner);
        addChangeMenuButton(builder, player);
        return builder.build();
    }

    protected int getChestSize() {
        // Two rows hold the 3-by-2 party block plus the PC button.
        return 2;
    }

    protected void addChangeMenuButton(ChestTemplate.Builder builder, class_3222 player) {
        int changeMenuRow = 1;
        int changeMenuColumn = 8;
        builder.set(changeMenuRow, changeMenuColumn, getChangeMenuButton(player));
    }

    protected GooeyButton getChangeMenuButton(class_3222 player) {
       class_1799 menuItem = getChangeMenuItem();

       return GooeyButton.builder()
               .display(menuItem)
               .onClick((buttonAction) -> {
                    Cobblemonutils.addChangePagePlayer(player);
               }).build();
    }

    protected class_1799 getChangeMenuItem() {
        class_1799 itemStack = CobblemonItems.PC.method_7854();
        class_2561 itemName = class_2561.method_30163("Open PC").method_36136(
                class_2583.field_24360
                        .method_10978(false)
                        .method_10977(class_124.field_1060)).getFirst();
        itemStack.method_57379(class_9334.field_50239, itemName);
        return itemStack;
    }

    /**
     * Permission nodes are checked for the spy. Only the two shift clicks act, and a missing
     * permission just sends a red message.
     */
    @Override
    protected void handleButtonClick(ButtonAction buttonAction, Pokemon pokemon, class_3222 spy, UUID owner) {

        PartyStore partyStore = Cobblemon.INSTANCE.getStorage().getParty(owner, class_5455.field_40585);
        PartyStore spyPartyStore = Cobblemon.INSTANCE.getStorage().getParty(spy.method_5667(), class_5455.field_40585);

        User user = getUser(spy);
        MiniMessage mm = Cobblemonutils.getMiniMessage();
        if (buttonAction.getClickType().equals(ButtonClick.SHIFT_LEFT_CLICK)) {
            if (hasPermission(user, "cobblemonutils.spy.remove")) {
                // Shift-left releases: the Pokémon leaves the owner's party and nothing receives
                // it.
                partyStore.remove(pokemon);
            }
            else {
                spy.sendMessage(mm.deserialize("<red>You do not have the proper permissions!"));
            }
        }
        else if (buttonAction.getClickType().equals(ButtonClick.SHIFT_RIGHT_CLICK)) {
            if (hasPermission(user, "cobblemonutils.spy.steal")) {
                // Removed from the owner first, then added to the spy's party only if it was still
                // there, so it is never in both at once.
                if (partyStore.remove(pokemon)) spyPartyStore.add(pokemon);
            }
            else {
                spy.sendMessage(mm.deserialize("<red>You do not have the proper permissions!"));
            }
        }
    }

    protected void addPokemonToPage(ChestTemplate.Builder builder, class_3222 spy, UUID owner) {
        PartyStore party = getPokemonParty(owner);

        int startColumn = 3;
        int columnCounter = startColumn;
        int row = 0;

        int slotCounter = 0;
        // Six passes cover party slots 0 to 5. The column runs 3, 4, 5 and then wraps to 3 on the
        // next row, so slot 2 sits at row 0, column 5 and slot 3 at row 1, column 3.
        while (slotCounter < 6) {
            Pokemon pokemon = party.get(slotCounter);
            GooeyButton button;

            // An empty party slot shows the inert placeholder rather than the filler.
            if (pokemon == null) {
                button = getPlaceholderButton();
            }
            else {
                button = getPokemonButton(pokemon, spy, owner);
            }

            builder.set(row, columnCounter, button);
            slotCounter++;
            columnCounter++;

            // Checked after the increment, so the wrap happens before the next slot is placed.
            if (columnCounter > 5) {
                columnCounter = startColumn;
                row++;
            }
        }

    }
}
