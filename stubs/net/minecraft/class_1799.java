// Stand-in for Minecraft's ItemStack (class_1799): an item with its data components (name, lore).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792("Air"));

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this.item = item.method_8389();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public class_2561 method_7964() {
        // Skips the item-name component, which Minecraft checks after the custom name.
        class_2561 customName = method_57824(class_9334.field_50239);
        return customName != null ? customName : item.method_7848();
    }
}
