// Stand-in for Cobblemon's PokemonStats (IVs, EVs): a value for each stat, 0 until set.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.stats.Stat;

import java.util.HashMap;
import java.util.Map;

public class PokemonStats {
    private final Map<Stat, Integer> values = new HashMap<>();

    public Integer get(Stat stat) {
        return values.getOrDefault(stat, 0);
    }

    public void set(Stat stat, int value) {
        values.put(stat, value);
    }
}
