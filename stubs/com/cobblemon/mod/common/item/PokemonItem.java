// Stand-in for Cobblemon's PokemonItem: the item that shows a Pokémon.
package com.cobblemon.mod.common.item;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class PokemonItem extends class_1792 {
    private PokemonItem(String name) {
        super(name);
    }

    public static class_1799 from(Pokemon pokemon) {
        return new class_1799(new PokemonItem(pokemon.getSpecies().getName()));
    }
}
