/*
 * Registers "perfect_ivs" as a custom Pokémon property that must be written with its key, and
 * turns its value text into a RandomPerfectIVs holding the parsed count.
 */
package SelraBex.cobblemonutils.Properties;

import com.cobblemon.mod.common.api.properties.CustomPokemonPropertyType;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PerfectIVProperty implements CustomPokemonPropertyType<RandomPerfectIVs> {
    @NotNull private final Set<String> keys = Sets.newHashSet("perfect_ivs");


    @Override
    public @NotNull Iterable<String> getKeys() {
        return keys;
    }

    @Override
    public boolean getNeedsKey() {
        return true;
    }

    @Override
    public @NotNull Collection<@NotNull String> examples() {
        return List.of("2", "4", "5");
    }

    @Override
    public @Nullable RandomPerfectIVs fromString(@Nullable String s) {
        // Null text yields no property; text that is not a whole number makes Integer.parseInt
        // throw NumberFormatException.
        return s != null ? new RandomPerfectIVs(Integer.parseInt(s)) : null;
    }
}
