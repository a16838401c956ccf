/*
 * Static factories for UnaryOperators that are applied later to a class_2583 by chaining calls on
 * it; every factory except enableItalics first passes false to method_10978, and enableItalics
 * passes true.
 */
package SelraBex.cobblemonutils.Util;

import java.util.function.UnaryOperator;

import net.minecraft.class_124;
import net.minecraft.class_2568;
import net.minecraft.class_2583;

public interface Styles {
    public static UnaryOperator<class_2583> withFormatting(class_124 formatting) {
        return style -> style.method_10978(false).method_27706(formatting);
    }

    public static UnaryOperator<class_2583> withColor(StyleColors color) {
        return style -> style.method_10978(false).method_36139(color.getColor());
    }

    public static UnaryOperator<class_2583> withHoverEvent(StyleColors color, class_2568 hoverEvent) {
        // Runs the same chain as withColor and then passes the hover event to method_10949.
        return style -> style.method_10978(false).method_36139(color.getColor()).method_10949(hoverEvent);
    }

    public static UnaryOperator<class_2583> enableItalics() {
        return style -> style.method_10978(true);
    }
}
