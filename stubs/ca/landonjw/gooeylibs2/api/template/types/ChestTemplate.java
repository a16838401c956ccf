// Stand-in for GooeyLibs' ChestTemplate: rows of nine buttons, filled first, then set slot by slot.
package ca.landonjw.gooeylibs2.api.template.types;

import ca.landonjw.gooeylibs2.api.button.GooeyButton;

import java.util.Arrays;

public class ChestTemplate {
    private final GooeyButton[][] slots;
    private final GooeyButton filler;

    private ChestTemplate(GooeyButton[][] slots, GooeyButton filler) {
        this.slots = slots;
        this.filler = filler;
    }

    public int getRows() {
        return slots.length;
    }

    public GooeyButton getSlot(int row, int column) {
        return slots[row][column];
    }

    public boolean isFiller(int row, int column) {
        return slots[row][column] == filler;
    }

    public static class Builder {
        private final GooeyButton[][] slots;
        private GooeyButton filler;

        public Builder(int rows) {
            this.slots = new GooeyButton[rows][9];
        }

        public Builder fill(GooeyButton button) {
            filler = button;
            for (GooeyButton[] row : slots) Arrays.fill(row, button);
            return this;
        }

        public Builder set(int row, int column, GooeyButton button) {
            slots[row][column] = button;
            return this;
        }

        public ChestTemplate build() {
            return new ChestTemplate(slots, filler);
        }
    }
}
