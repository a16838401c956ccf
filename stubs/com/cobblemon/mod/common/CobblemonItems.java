// Stand-in for Cobblemon's CobblemonItems: the items the mod names.
package com.cobblemon.mod.common;

import net.minecraft.class_1792;

public final class CobblemonItems {
    public static final class_1792 PC = new class_1792("PC");
    public static final class_1792 POKE_BALL = new class_1792("Poké Ball");
}
