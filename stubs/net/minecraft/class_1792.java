// Stand-in for Minecraft's Item (class_1792): an item with its name.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final String name;

    public class_1792(String name) {
        this.name = name;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_2561 method_7848() {
        return class_2561.method_30163(name);
    }
}
