// Stand-in for Cobblemon's PCStore: 30 boxes of 30 slots.
package com.cobblemon.mod.common.api.storage.pc;

import com.cobblemon.mod.common.api.storage.PokemonStore;

import java.util.ArrayList;
import java.util.List;

public class PCStore extends PokemonStore<PCPosition> {
    private static final int BOXES = 30;

    private final List<PCBox> boxes = new ArrayList<>();

    public PCStore() {
        super(BOXES * PCBox.SIZE);
        for (int box = 0; box < BOXES; box++) boxes.add(new PCBox(this, box));
    }

    public List<PCBox> getBoxes() {
        return boxes;
    }

    @Override
    protected PCPosition position(int index) {
        return new PCPosition(index / PCBox.SIZE, index % PCBox.SIZE);
    }

    @Override
    protected int index(PCPosition position) {
        return position.box() * PCBox.SIZE + position.slot();
    }
}
