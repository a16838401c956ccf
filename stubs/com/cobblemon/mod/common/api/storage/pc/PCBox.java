// Stand-in for Cobblemon's PCBox: one box of a PC; walking it yields every slot, empty ones as null.
package com.cobblemon.mod.common.api.storage.pc;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.IntStream;

public class PCBox implements Iterable<Pokemon> {
    static final int SIZE = 30;

    private final PCStore pc;
    private final int boxNumber;

    PCBox(PCStore pc, int boxNumber) {
        this.pc = pc;
        this.boxNumber = boxNumber;
    }

    public int getBoxNumber() {
        return boxNumber;
    }

    public Pokemon get(int slot) {
        return pc.get(new PCPosition(boxNumber, slot));
    }

    public Map<Integer, Pokemon> getNonEmptySlots() {
        Map<Integer, Pokemon> slots = new TreeMap<>();
        for (int slot = 0; slot < SIZE; slot++) {
            if (get(slot) != null) slots.put(slot, get(slot));
        }
        return slots;
    }

    @Override
    public Iterator<Pokemon> iterator() {
        return IntStream.range(0, SIZE).mapToObj(this::get).iterator();
    }
}
