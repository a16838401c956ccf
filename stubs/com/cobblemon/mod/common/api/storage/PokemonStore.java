// Stand-in for Cobblemon's PokemonStore: fixed slots; walking it yields every slot, empty ones as null.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Arrays;
import java.util.Iterator;

public abstract class PokemonStore<T extends StorePosition> implements Iterable<Pokemon> {
    private final Pokemon[] slots;

    protected PokemonStore(int size) {
        this.slots = new Pokemon[size];
    }

    protected abstract T position(int index);

    protected abstract int index(T position);

    public Pokemon get(T position) {
        return slots[index(position)];
    }

    public T getFirstAvailablePosition() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) return position(i);
        }
        return null;
    }

    // Takes the first free slot; false when the store is full.
    public boolean add(Pokemon pokemon) {
        T position = getFirstAvailablePosition();
        if (position == null) return false;
        slots[index(position)] = pokemon;
        return true;
    }

    public boolean remove(T position) {
        Pokemon removed = get(position);
        slots[index(position)] = null;
        return removed != null;
    }

    // Removes that very object, wherever it is.
    public boolean remove(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == pokemon) {
                slots[i] = null;
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<Pokemon> iterator() {
        return Arrays.asList(slots).iterator();
    }
}
