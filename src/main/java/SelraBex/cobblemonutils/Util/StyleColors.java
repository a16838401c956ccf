/*
 * Fixed palette of RGB colors, each held as a packed 0xRRGGBB int and offered as the raw int, as a
 * hex string or as an Adventure TextColor.
 */
package SelraBex.cobblemonutils.Util;

import net.kyori.adventure.text.format.TextColor;

public enum StyleColors {
    HP(0x9AA8D5),
    ATTACK(0xECA34A),
    DEFENCE(0x50B54F),
    SPECIAL_ATTACK(0xF64708),
    SPECIAL_DEFENCE(0x8EC31E),
    SPEED(0x00B0EC),
    YELLOW(0xFFFF00),
    RED(0xFF0000),
    GREEN(0x33A036),
    DARK_GREEN(0x056608),
    MAHOGANY(0xBB4400),
    WHITE(0xFFFFFF),
    GRAY(0XAAAAAA),
    PASTEL_BLUE(0XAEC6CF),
    GOLD(0xFFAA00),
    DARK_RED(0X8E0000);

    private final int color;

    StyleColors(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getColorString() {
        // Zero-pads to six uppercase hex digits after '#', so GREEN (0x33A036) gives "#33A036".
        return String.format("#%06X", color);
    }

    public TextColor asTextColor() {
        return TextColor.fromHexString(this.getColorString());
    }
}
