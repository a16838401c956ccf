// Stand-in for GooeyLibs' GooeyButton: an item shown in a slot and what a click on it does.
package ca.landonjw.gooeylibs2.api.button;

import java.util.function.Consumer;

import net.minecraft.class_1799;

/**
 * Only a display item and a click handler are kept; GooeyLibs' builder also takes a title and
 * lore.
 */
public class GooeyButton {
    private final class_1799 display;
    private final Consumer<ButtonAction> onClick;

    private GooeyButton(class_1799 display, Consumer<ButtonAction> onClick) {
        this.display = display;
        this.onClick = onClick;
    }

    public static Builder builder() {
        return new Builder();
    }

    public class_1799 getDisplay() {
        return display;
    }

    public void onClick(ButtonAction action) {
        if (onClick != null) onClick.accept(action);
    }

    public static class Builder {
        private class_1799 display;
        private Consumer<ButtonAction> onClick;

        public Builder display(class_1799 display) {
            this.display = display;
            return this;
        }

        public Builder onClick(Consumer<ButtonAction> onClick) {
            this.onClick = onClick;
            return this;
        }

        public GooeyButton build() {
            return new GooeyButton(display, onClick);
        }
    }
}
