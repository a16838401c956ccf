// Stand-in for Cobblemon's PokemonProperties: species, level=, shiny and each registered custom key of a property string.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.api.properties.CustomPokemonProperty;
import com.cobblemon.mod.common.api.properties.CustomPokemonPropertyType;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.ArrayList;
import java.util.List;

public class PokemonProperties {
    private String species;
    private Integer level;
    private Boolean shiny;
    private final List<CustomPokemonProperty> customProperties = new ArrayList<>();

    /**
     * Only species, level, shiny and registered custom keys are read, unlike Cobblemon, which also
     * parses keys such as form, gender and nature; other keys with a value are dropped here.
     */
    public static PokemonProperties parse(String text) {
        PokemonProperties properties = new PokemonProperties();
        for (String token : text.trim().split("\\s+")) {
            String[] pair = token.split("=", 2);
            String key = pair[0].toLowerCase();
            String value = pair.length > 1 ? pair[1] : null;
            switch (key) {
                case "" -> { }
                case "species" -> properties.species = value;
                case "level" -> properties.level = Integer.parseInt(value);
                case "shiny" -> properties.shiny = value == null || value.equals("true") || value.equals("yes");
                default -> {
                    if (value == null) properties.species = key;
                    for (CustomPokemonPropertyType<?> type : CustomPokemonProperty.Companion.getProperties()) {
                        for (String typeKey : type.getKeys()) {
                            if (typeKey.equals(key) && value != null) properties.customProperties.add(type.fromString(value));
                        }
                    }
                }
            }
        }
        return properties;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setShiny(Boolean shiny) {
        this.shiny = shiny;
    }

    // Rolls the IVs, then applies each custom property.
    public Pokemon create() {
        Species found = species == null ? null : Species.getByName(species);
        if (found == null) throw new IllegalArgumentException("Unknown species: " + species);
        Pokemon pokemon = new Pokemon(found, level != null ? level : 1, shiny != null && shiny);
        customProperties.forEach(property -> property.apply(pokemon));
        return pokemon;
    }

    public boolean matches(Pokemon pokemon) {
        return (species == null || pokemon.getSpecies().getName().equalsIgnoreCase(species))
                && (level == null || pokemon.getLevel() == level)
                && (shiny == null || pokemon.getShiny() == shiny)
                && customProperties.stream().allMatch(property -> property.matches(pokemon));
    }

    public String asString(String separator) {
        List<String> parts = new ArrayList<>();
        if (species != null) parts.add("species=" + species);
        if (level != null) parts.add("level=" + level);
        if (shiny != null) parts.add("shiny=" + shiny);
        customProperties.forEach(property -> parts.add(property.asString()));
        return String.join(separator, parts);
    }
}
