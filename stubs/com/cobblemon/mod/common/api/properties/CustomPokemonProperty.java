// Stand-in for Cobblemon's CustomPokemonProperty: a property made from a key of a property string, and the registry of their types.
package com.cobblemon.mod.common.api.properties;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;

public interface CustomPokemonProperty {
    Companion Companion = new Companion();

    String asString();

    void apply(Pokemon pokemon);

    void apply(PokemonEntity pokemonEntity);

    boolean matches(Pokemon pokemon);

    final class Companion {
        private final List<CustomPokemonPropertyType<?>> properties = new ArrayList<>();

        public void register(CustomPokemonPropertyType<?> property) {
            properties.add(property);
        }

        public List<CustomPokemonPropertyType<?>> getProperties() {
            return properties;
        }
    }
}
