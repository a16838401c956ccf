/*
 * Lets a player broadcast one of their party Pokémon to everyone on the server. The literal node
 * is gated by a LuckPerms check, and the slot argument node runs shoutPokemon. shoutPokemon turns
 * the 1–6 slot into a store index, reads the sender's party and sends a three-part message. The
 * last part is a bracketed species label whose hover tooltip shows the nickname, or the species
 * and level, followed by the species and form.
 */
package SelraBex.cobblemonutils.Commands;

import SelraBex.cobblemonutils.Util.StyleColors;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.platform.fabric.FabricServerAudiences;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.event.HoverEvent;
import net.kyori.adventure.text.format.Style;
import net.kyori.adventure.text.format.TextColor;
import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.user.User;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public class PokeshoutCommand extends CommandUtils {
    public static LiteralCommandNode<class_2168> pokeshoutCommand() {
        return class_2170.method_9247("pokeshout").requires(commandSourceStack -> {
            // Unlike poketransfer, the requirement fails when method_43737 returns false, so a
            // source must pass that check and also hold the pokeshout permission.
            if (!commandSourceStack.method_43737()) return false;
            class_3222 player = commandSourceStack.method_44023();
            LuckPerms api = LuckPermsProvider.get();
            User user = api.getPlayerAdapter(class_3222.class).getUser(player);
            return hasPermission(user, "cobblemonutils.pokeshout");
        }).build();
    }

    public static ArgumentCommandNode<class_2168, Integer> pokeshoutArgument() {
        return class_2170.method_9244("slot", IntegerArgumentType.integer(1, 6)).executes(PokeshoutCommand::shoutPokemon).build();
    }

    private static int shoutPokemon(CommandContext<class_2168> context) {
        // Players type slots from 1; subtracting one gives the store index, so slot 1 reads index
        // 0 and slot 6 reads index 5, the range the argument bounds allow.
        int slot = IntegerArgumentType.getInteger(context, "slot") - 1;
        class_3222 player = context.getSource().method_44023();

        PartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);

        // The message is sent to every player on the server.
        Audience audience = FabricServerAudiences.of(player.method_5682()).players();

        Pokemon pokemon = party.get(slot);
        // An empty slot yields null and nothing is sent; the command returns 0 either way.
        if (pokemon != null) {
            TextComponent pokeshoutMessage = getPokeshoutMessage(pokemon, player);
            audience.sendMessage(pokeshoutMessage);
        }

        return 0;
    }

    private static TextComponent getPokeshoutMessage(Pokemon pokemon, class_3222 player) {
        // The gold tag, the sender's name with the fixed phrase, and the Pokémon label are
        // appended in reading order, and only the label carries the hover event.
        return Component.text("[PokeShout] ").style(Style.style().color(StyleColors.GOLD.asTextColor()))
                .append(Component.text(player.method_5477().getString() + " is Showcasing: ").style(Style.style().color(StyleColors.GREEN.asTextColor())))
                .append(Component.text(getPokemonString(pokemon)).style(Style.style().color(StyleColors.GREEN.asTextColor()))
                        .hoverEvent(getPokemonHoverEvent(pokemon)));
    }

    private static HoverEvent<Component> getPokemonHoverEvent(Pokemon pokemon) {
        // The ternary's else branch holds the whole concatenation, so a nicknamed Pokémon shows
        // only its nickname. One without a nickname shows the species and level, for example
        // "Pikachu Lvl.12".
        Component hoverComponent = Component.text(pokemon.getNickname() != null ? pokemon.getNickname().getString() :
                pokemon.getSpecies().getName() + " Lvl." + pokemon.getLevel()).style(Style.style().color(TextColor.fromHexString(StyleColors.DARK_GREEN.getColorString())));

        // The second tooltip line reads "Species: ", a space, the species name, a space, "| Form:
        // " and the form name.
        hoverComponent = hoverComponent.appendNewline();
        hoverComponent = hoverComponent.append(Component.text("Species: ").style(Style.style().color(TextColor.fromHexString(StyleColors.PASTEL_BLUE.getColorString()))));
        hoverComponent = hoverComponent.appendSpace();
        hoverComponent = hoverComponent.append(Component.text(pokemon.getSpecies().getName()).style(Style.style().color(TextColor.fromHexString(StyleColors.PASTEL_BLUE.getColorString()))));
        hoverComponent = hoverComponent.appendSpace();
        hoverComponent = hoverComponent.append(Component.text("| Form: ").style(Style.style().color(TextColor.fromHexString(StyleColors.PASTEL_BLUE.getColorString()))));
        hoverComponent = hoverComponent.append(Component.text(pokemon.getForm().getName()).style(Style.style().color(TextColor.fromHexString(StyleColors.PASTEL_BLUE.getColorString()))));
        hoverComponent = hoverComponent.appendNewline();

        return HoverEvent.showText(hoverComponent);
    }

    private static String getPokemonString(Pokemon pokemon) {
        StringBuilder pokemonString = new StringBuilder();
        pokemonString.append("[");

        // A shiny Pokémon has its species name wrapped in ✧ marks, giving [✧Pikachu✧] rather than
        // [Pikachu]; the nickname is never used in this label.
        if (pokemon.getShiny()) {
            pokemonString.append(String.format("✧%s✧", pokemon.getSpecies().getName()));
        } else {
            pokemonString.append(String.format("%s", pokemon.getSpecies().getName()));
        }
        pokemonString.append("]");
        return pokemonString.toString();
    }
}
