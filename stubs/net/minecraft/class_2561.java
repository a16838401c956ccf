// Stand-in for Minecraft's Text (class_2561); the real host injects Adventure's ComponentLike into it.
package net.minecraft;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.ComponentLike;

public interface class_2561 extends ComponentLike {
    String getString();

    class_2583 method_10866();

    static class_2561 method_30163(String text) {
        return method_43470(text);
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text, class_2583.field_24360);
    }

    default class_5250 method_27661() {
        return new class_5250(getString(), method_10866());
    }

    default List<class_2561> method_36136(class_2583 style) {
        // Uses only the given style; the real one lets the text's own style win.
        return List.of(new class_5250(getString(), style));
    }

    @Override
    default Component asComponent() {
        return Component.text(getString(), method_10866().asAdventure());
    }
}
