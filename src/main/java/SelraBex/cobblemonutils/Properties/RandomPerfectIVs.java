/*
 * Forces a chosen number of randomly picked stats to the maximum IV of 31 and rerolls the others.
 * matches accepts a Pokémon with at least that many stats at 31, and asString writes the count
 * back in the key=value form the property type parses.
 */
package SelraBex.cobblemonutils.Properties;

import com.cobblemon.mod.common.api.pokemon.stats.Stat;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.api.properties.CustomPokemonProperty;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class RandomPerfectIVs implements CustomPokemonProperty {
    private final int perfectIvs;

    private static final Random RANDOM = new Random();
    /**
     * Fixed list of the six stats; apply copies it before drawing, so the shared list is never
     * emptied.
     */
    private static final ArrayList<Stat> statArrayList = new ArrayList<>(Arrays.asList(
            Stats.HP, Stats.SPEED, Stats.SPECIAL_ATTACK, Stats.SPECIAL_DEFENCE, Stats.ATTACK, Stats.DEFENCE
    ));

    public RandomPerfectIVs(int perfectIvs) {
        this.perfectIvs = perfectIvs;
    }

    @Override
    public @NotNull String asString() {
        return "perfect_ivs=" + perfectIvs;
    }

    @Override
    public void apply(@NotNull Pokemon pokemon) {
        int maxIV = 31;
        int counter = perfectIvs;
        ArrayList<Stat> iterableStats = new ArrayList<>(statArrayList);

        // Each pass draws a random remaining stat, which shuffles the order, so the first
        // perfectIvs stats drawn get 31. With perfectIvs 2, two random stats get 31 and four get 0
        // to 31; 6 or more makes all six 31, and 0 or less forces none.
        while(!iterableStats.isEmpty()) {
            int indexToRemove = RANDOM.nextInt(iterableStats.size());
            Stat perfectStat = iterableStats.remove(indexToRemove);
            if (counter > 0) {
                pokemon.setIV(perfectStat, maxIV);
            }
            else {
                pokemon.setIV(perfectStat, RANDOM.nextInt(32));
            }
            counter--;
        }

    }

    @Override
    public void apply(@NotNull PokemonEntity pokemonEntity) {
        apply(pokemonEntity.getPokemon());
    }

    @Override
    public boolean matches(@NotNull Pokemon pokemon) {
        int perfect = 0;
        for(Stat stat : statArrayList) {
            if (pokemon.getIvs().get(stat) == 31) {
                perfect++;
            }
        }
        // Rerolled stats that happen to land on 31 also count here.
        return perfect >= perfectIvs;
    }
}
