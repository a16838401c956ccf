// Stand-in for Minecraft's MutableText (class_5250): a literal string whose style can change.
package net.minecraft;

import java.util.function.UnaryOperator;

public final class class_5250 implements class_2561 {
    private final String text;
    private class_2583 style;

    class_5250(String text, class_2583 style) {
        this.text = text;
        this.style = style;
    }

    @Override
    public String getString() {
        // Gives only this literal, since this stub has no siblings to append.
        return text;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }
}
