// Stand-in for Cobblemon's CustomPokemonPropertyType: the keys of a custom property and how its value is read.
package com.cobblemon.mod.common.api.properties;

import java.util.Collection;

public interface CustomPokemonPropertyType<T extends CustomPokemonProperty> {
    Iterable<String> getKeys();

    boolean getNeedsKey();

    T fromString(String value);

    Collection<String> examples();
}
