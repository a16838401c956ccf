// Stand-in for Cobblemon's Species and its registry: a few species, each with its ability and first moves.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.abilities.Ability;
import com.cobblemon.mod.common.api.moves.Move;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Species {
    /**
     * Only these eight species are known here, a small part of Cobblemon's list, so any other name
     * gives null.
     */
    private static final Map<String, Species> BY_NAME = Stream.of(
            "Bulbasaur overgrow tackle growl", "Charmander blaze scratch growl", "Squirtle torrent tackle tail_whip",
            "Pikachu static thunder_shock growl", "Eevee run_away tackle tail_whip", "Magikarp swift_swim splash",
            "Gastly levitate lick hypnosis", "Snorlax immunity tackle rest"
    ).map(line -> line.split(" ")).collect(Collectors.toMap(words -> words[0].toLowerCase(), words -> new Species(
            words[0], new Ability(words[1]), Arrays.stream(words, 2, words.length).map(Move::new).toList()), (a, b) -> a));

    private final String name;
    private final Ability ability;
    private final List<Move> moves;
    private final FormData standardForm = new FormData("Normal");

    private Species(String name, Ability ability, List<Move> moves) {
        this.name = name;
        this.ability = ability;
        this.moves = moves;
    }

    public static Species getByName(String name) {
        return BY_NAME.get(name.toLowerCase());
    }

    public String getName() {
        return name;
    }

    public FormData getStandardForm() {
        return standardForm;
    }

    public Ability getAbility() {
        return ability;
    }

    public List<Move> getMoves() {
        return moves;
    }
}
