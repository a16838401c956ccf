// Stand-in for Minecraft's Items (class_1802): the items the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8407 = new class_1792("Paper");
    public static final class_1792 field_8107 = new class_1792("Arrow");
}
