// Stand-in for Minecraft's HoverEvent (class_2568): a text shown on hover.
package net.minecraft;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.HoverEvent;

public class class_2568 {
    private final class_2561 text;

    public class_2568(class_2561 text) {
        this.text = text;
    }

    public HoverEvent<Component> asAdventure() {
        return HoverEvent.showText(text);
    }
}
