// Stand-in for Cobblemon's PartyStore: six slots.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.api.storage.PokemonStore;
import com.cobblemon.mod.common.pokemon.Pokemon;

public class PartyStore extends PokemonStore<PartyPosition> {
    private static final int SIZE = 6;

    public PartyStore() {
        super(SIZE);
    }

    public Pokemon get(int slot) {
        return get(new PartyPosition(slot));
    }

    public int size() {
        return SIZE;
    }

    @Override
    protected PartyPosition position(int index) {
        return new PartyPosition(index);
    }

    @Override
    protected int index(PartyPosition position) {
        return position.slot();
    }
}
