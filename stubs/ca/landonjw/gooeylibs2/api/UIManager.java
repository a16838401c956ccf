// Stand-in for GooeyLibs' UIManager: keeps the page each player has open.
package ca.landonjw.gooeylibs2.api;

import ca.landonjw.gooeylibs2.api.page.GooeyPage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;

public final class UIManager {
    private static final Map<class_3222, GooeyPage> OPEN_PAGES = new HashMap<>();

    public static void openUIForcefully(class_3222 player, GooeyPage page) {
        OPEN_PAGES.put(player, page);
    }

    public static GooeyPage getOpenPage(class_3222 player) {
        return OPEN_PAGES.get(player);
    }
}
