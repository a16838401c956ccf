// Stand-in for Minecraft's Style (class_2583), held as an Adventure style.
package net.minecraft;

import net.kyori.adventure.text.format.Style;
import net.kyori.adventure.text.format.TextColor;
import net.kyori.adventure.text.format.TextDecoration;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(Style.empty());

    private final Style style;

    private class_2583(Style style) {
        this.style = style;
    }

    public Style asAdventure() {
        return style;
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(style.decoration(TextDecoration.ITALIC, TextDecoration.State.byBoolean(italic)));
    }

    public class_2583 method_10977(class_124 formatting) {
        return method_36139(formatting.method_532());
    }

    public class_2583 method_27706(class_124 formatting) {
        // Only the colour is set; the real method also applies decorations such as bold, and
        // reset.
        return method_10977(formatting);
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(style.color(TextColor.color(rgb)));
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return new class_2583(style.hoverEvent(hoverEvent.asAdventure()));
    }
}
