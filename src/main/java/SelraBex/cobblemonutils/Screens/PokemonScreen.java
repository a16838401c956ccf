/*
 * Shared base for the spy views. A subclass builds the chest template and decides what a click on
 * a Pokémon does. This class wraps the template in a page titled "SpyScreen", opens it for the
 * spy, and supplies Pokémon display items, filler and placeholder buttons, and LuckPerms
 * permission lookups. Each Pokémon button first runs the subclass's handleButtonClick and then
 * passes the clicking player to Cobblemonutils.addRefreshPlayer.
 */
package SelraBex.cobblemonutils.Screens;

import SelraBex.cobblemonutils.Cobblemonutils;
import SelraBex.cobblemonutils.Commands.CommandUtils;
import SelraBex.cobblemonutils.Util.StyleColors;
import SelraBex.cobblemonutils.Util.Styles;

import ca.landonjw.gooeylibs2.api.UIManager;
import ca.landonjw.gooeylibs2.api.button.ButtonAction;
import ca.landonjw.gooeylibs2.api.button.GooeyButton;
import ca.landonjw.gooeylibs2.api.page.GooeyPage;
import ca.landonjw.gooeylibs2.api.template.types.ChestTemplate;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.item.PokemonItem;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public abstract class PokemonScreen {

    /**
     * Called with the Pokémon captured when the button was built. spy is the viewer, and owner
     * identifies whose storage to act on.
     */
    protected abstract void handleButtonClick(ButtonAction buttonAction, Pokemon pokemon, class_3222 spy, UUID owner);

    protected GooeyButton getPokemonButton(Pokemon pokemon, class_3222 spy, UUID owner) {
        class_1799 pokemonDisplay = getPokemonItem(pokemon);

        return GooeyButton.builder()
                .display(pokemonDisplay)
                .onClick((buttonAction) -> {
                    // The handler runs first, so the change is already made when the player is
                    // handed to addRefreshPlayer.
                    handleButtonClick(buttonAction, pokemon, spy, owner);
                    Cobblemonutils.addRefreshPlayer(buttonAction.getPlayer());
                }).build();
    }

    protected abstract ChestTemplate getChestTemplate(class_3222 player, UUID owner);

    /**
     * The template is built once here from the current storage state; openUIForcefully then shows
     * it to the spy.
     */
    public void openSpyPage(class_3222 spy, UUID owner) {
        ChestTemplate menu = getChestTemplate(spy, owner);
        GooeyPage spyPage = getSpyScreen(menu);
        UIManager.openUIForcefully(spy, spyPage);
    }

    private GooeyPage getSpyScreen(ChestTemplate template) {
        return GooeyPage.builder().template(template).title("SpyScreen").build();
    }

    protected boolean hasPermission(User user, String permissionNode) {
        return CommandUtils.hasPermission(user, permissionNode);
    }

    protected User getUser(class_3222 player) {
        // LuckPermsProvider.get throws IllegalStateException if the LuckPerms API is not yet
        // loaded.
        LuckPerms api = LuckPermsProvider.get();
        return api.getPlayerAdapter(class_3222.class).getUser(player);
    }

    /**
     * Builds the display from the Pokémon's own item form and names it "Species Lv.N". Lore
     * follows a fixed order: ability, original trainer, UUID, gender, held item, a Stats header,
     * IV and EV lines for HP, Attack, Defence, Sp. Atk, Sp. Def and Speed, a Moves header with one
     * line per move, and two click hints.
     */
    public static class_1799 getPokemonItem(Pokemon pokemon) {
        class_1799 pokemonItem = PokemonItem.from(pokemon);
        class_2561 pokemonName = class_2561.method_30163(pokemon.getSpecies().getName() + " Lv." + pokemon.getLevel());
        pokemonItem.method_57379(class_9334.field_50239, pokemonName.method_27661().method_27694(Styles.withColor(StyleColors.DARK_GREEN)));

        List<class_2561> lore = new ArrayList<>();
        lore.add(class_2561.method_30163(String.format("Ability: %s", pokemon.getAbility().getName())).method_27661().method_27694(Styles.withColor(StyleColors.GREEN)));
        lore.add(class_2561.method_30163(String.format("OT: %s", pokemon.getOriginalTrainerName())).method_27661().method_27694(Styles.withColor(StyleColors.DARK_GREEN)));
        lore.add(class_2561.method_30163(String.format("UUID: %s", pokemon.getUuid())).method_27661().method_27694(Styles.withColor(StyleColors.DARK_GREEN)));
        lore.add(class_2561.method_30163(String.format("Gender: %s", pokemon.getGender().method_15434())).method_27661().method_27694(Styles.withColor(StyleColors.GREEN)));
        lore.add(class_2561.method_30163(String.format("Item: %s", pokemon.getHeldItem$common().method_7964().getString())).method_27661().method_27694(Styles.withColor(StyleColors.GREEN)));
        lore.add(class_2561.method_30163("Stats:").method_27661().method_27694(Styles.withColor(StyleColors.GRAY)));
        lore.add(class_2561.method_30163(String.format("HP - IV: %d EV: %d",
                pokemon.getIvs().get(Stats.HP), pokemon.getEvs().get(Stats.HP))
        ).method_27661().method_27694(Styles.withColor(StyleColors.HP)));
        lore.add(class_2561.method_30163(String.format("Atk - IV: %d EV: %d",
                pokemon.getIvs().get(Stats.ATTACK), pokemon.getEvs().get(Stats.ATTACK))
        ).method_27661().method_27694(Styles.withColor(StyleColors.ATTACK)));
        lore.add(class_2561.method_30163(String.format("Def - IV: %d EV: %d",
                pokemon.getIvs().get(Stats.DEFENCE), pokemon.getEvs().get(Stats.DEFENCE))
        ).method_27661().method_27694(Styles.withColor(StyleColors.DEFENCE)));
        lore.add(class_2561.method_30163(String.format("Sp.Atk - IV: %d EV: %d",
                pokemon.getIvs().get(Stats.SPECIAL_ATTACK), pokemon.getEvs().get(Stats.SPECIAL_ATTACK))
        ).method_27661().method_27694(Styles.withColor(StyleColors.SPECIAL_ATTACK)));
        lore.add(class_2561.method_30163(String.format("Sp.Def - IV: %d EV: %d",
                pokemon.getIvs().get(Stats.SPECIAL_DEFENCE), pokemon.getEvs().get(Stats.SPECIAL_DEFENCE))
        ).method_27661().method_27694(Styles.withColor(StyleColors.SPECIAL_DEFENCE)));
        lore.add(class_2561.method_30163(String.format("Speed - IV: %d EV: %d",
                pokemon.getIvs().get(Stats.SPEED), pokemon.getEvs().get(Stats.SPEED))
        ).method_27661().method_27694(Styles.withColor(StyleColors.SPEED)));
        lore.add(class_2561.method_30163("Moves").method_27661().method_27694(Styles.withColor(StyleColors.GOLD)));

        // One lore line per move in the move set, so the lore length varies with how many moves
        // are known.
        pokemon.getMoveSet().forEach(move -> {
            lore.add(class_2561.method_30163(move.getName()).method_27661().method_27694(Styles.withColor(StyleColors.WHITE)));
        });

        // These hints describe the shift clicks that the subclasses' handleButtonClick acts on.
        lore.add(class_2561.method_30163("Shift Left Click to Release Pokemon").method_27661().method_27694(Styles.withColor(StyleColors.MAHOGANY)));
        lore.add(class_2561.method_30163("Shift Right Click to Take Pokemon").method_27661().method_27694(Styles.withColor(StyleColors.DARK_GREEN)));
        pokemonItem.method_57379(class_9334.field_49632, new class_9290(lore));
        return pokemonItem;
    }

    protected class_1799 getArrowButton(class_2561 itemName) {
        // Arrow item whose name comes from the caller; the PC view's page buttons use it.
        class_1799 arrowItem = new class_1799(class_1802.field_8107);
        arrowItem.method_57379(class_9334.field_50239, itemName);
        return arrowItem;
    }

    /**
     * Filler with no click action, for slots the layout does not set.
     */
    protected void addEmptySlots(ChestTemplate.Builder builder) {
        builder.fill(getEmptyButtons());
    }

    private GooeyButton getEmptyButtons() {
        return GooeyButton.builder()
                .display(new class_1799(class_2246.field_10118))
                .build();
    }

    /**
     * Both lookups pass the owner's UUID and the same registry argument as the subclasses' click
     * handlers, so a view and its clicks act on the same store.
     */
    protected PCStore getPokemonPc(UUID player) {
        return Cobblemon.INSTANCE.getStorage().getPC(player, class_5455.field_40585);
    }

    protected PlayerPartyStore getPokemonParty(UUID player) {
        return Cobblemon.INSTANCE.getStorage().getParty(player, class_5455.field_40585);
    }

    /**
     * Shows a different item from the filler and has no click action, marking an empty Pokémon
     * slot.
     */
    protected GooeyButton getPlaceholderButton() {
        return GooeyButton.builder()
                .display(new class_1799(class_2246.field_10077))
                .build();
    }
}
