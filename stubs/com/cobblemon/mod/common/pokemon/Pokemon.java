// Stand-in for Cobblemon's Pokemon: what the mod reads of a Pokémon and what the console shows.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.abilities.Ability;
import com.cobblemon.mod.common.api.moves.Move;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.PokemonPropertyExtractor;
import com.cobblemon.mod.common.api.pokemon.stats.Stat;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_5250;
import net.minecraft.class_5455;

public class Pokemon {
    private static final Random RANDOM = new Random();

    private UUID uuid = UUID.randomUUID();
    private final Species species;
    private final int level;
    private final boolean shiny;
    private Gender gender = RANDOM.nextBoolean() ? Gender.MALE : Gender.FEMALE;
    private String originalTrainerName;
    private class_5250 nickname;
    private final PokemonStats ivs = new PokemonStats();
    private final PokemonStats evs = new PokemonStats();

    // A new Pokémon rolls each IV from 0 to 31.
    public Pokemon(Species species, int level, boolean shiny) {
        this.species = species;
        this.level = level;
        this.shiny = shiny;
        for (Stats stat : Stats.values()) ivs.set(stat, RANDOM.nextInt(32));
    }

    // Copies everything but the UUID.
    public Pokemon clone(boolean useJSON, class_5455 registryAccess) {
        Pokemon copy = new Pokemon(species, level, shiny);
        copy.gender = gender;
        copy.originalTrainerName = originalTrainerName;
        copy.nickname = nickname;
        for (Stats stat : Stats.values()) {
            copy.ivs.set(stat, ivs.get(stat));
            copy.evs.set(stat, evs.get(stat));
        }
        return copy;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public Species getSpecies() {
        return species;
    }

    public FormData getForm() {
        // Always the species' standard form here, while a Pokémon in Cobblemon keeps a form of its
        // own.
        return species.getStandardForm();
    }

    public int getLevel() {
        return level;
    }

    public boolean getShiny() {
        return shiny;
    }

    public class_5250 getNickname() {
        return nickname;
    }

    public Ability getAbility() {
        // Gives the species' shared ability here, while a Pokémon in Cobblemon has its own
        // ability.
        return species.getAbility();
    }

    public List<Move> getMoveSet() {
        return species.getMoves();
    }

    public Gender getGender() {
        return gender;
    }

    public String getOriginalTrainerName() {
        return originalTrainerName;
    }

    public void setOriginalTrainer(String name) {
        this.originalTrainerName = name;
    }

    public class_1799 getHeldItem$common() {
        // Always the empty stack here, unlike Cobblemon, where a Pokémon can hold an item.
        return class_1799.field_8037;
    }

    public PokemonStats getIvs() {
        return ivs;
    }

    public PokemonStats getEvs() {
        return evs;
    }

    public void setIV(Stat stat, int value) {
        ivs.set(stat, value);
    }

    public PokemonProperties createPokemonProperties(PokemonPropertyExtractor extractor) {
        PokemonProperties properties = new PokemonProperties();
        extractor.extract(this, properties);
        return properties;
    }
}
