// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod names; their names are the stand-in's own.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10118 = new class_2248("Black Stained Glass Pane");
    public static final class_2248 field_10077 = new class_2248("White Stained Glass Pane");
}
