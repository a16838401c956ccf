// Stand-in for Cobblemon's PokemonPropertyExtractor: which of a Pokémon's values go into its properties.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

@FunctionalInterface
public interface PokemonPropertyExtractor {
    PokemonPropertyExtractor ALL = (pokemon, properties) -> {
        properties.setSpecies(pokemon.getSpecies().getName().toLowerCase());
        properties.setLevel(pokemon.getLevel());
        properties.setShiny(pokemon.getShiny());
    };

    void extract(Pokemon pokemon, PokemonProperties properties);
}
