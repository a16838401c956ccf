// Stand-in for Minecraft's DynamicRegistryManager (class_5455): only the empty one is used.
package net.minecraft;

public interface class_5455 {
    class_5455 field_40585 = new class_5455() { };
}
