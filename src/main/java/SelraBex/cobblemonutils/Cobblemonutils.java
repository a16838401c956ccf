/*
 * Sets the mod up on load: it registers the commands, the PerfectIV Pokémon property, an
 * end-of-tick handler and the trading events, and adds a server-start listener. Menu state lives
 * in static fields: MENU_PLAYERS maps each class_3222 to its TickPlayer, and refreshPlayers holds
 * TickPlayers with a pending action. A TickPlayer must be registered with addTickPlayer before
 * addRefreshPlayer or addChangePagePlayer schedules it, and the tick handler then drains due
 * entries and runs their runnables.
 */
package SelraBex.cobblemonutils;

import SelraBex.cobblemonutils.Commands.CommandRegistration;
import SelraBex.cobblemonutils.Events.TradingEvents;
import SelraBex.cobblemonutils.Properties.PerfectIVProperty;
import SelraBex.cobblemonutils.Util.PlayerAction;
import SelraBex.cobblemonutils.Util.TickPlayer;

import com.cobblemon.mod.common.api.properties.CustomPokemonProperty;

import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.Queue;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Cobblemonutils implements ModInitializer {

    /**
     * Created in onInitialize, so the static scheduling methods and the tick handler depend on
     * initialization having run first.
     */
    private static Queue<TickPlayer> refreshPlayers;

    /**
     * A later addTickPlayer for the same player key replaces the earlier TickPlayer.
     */
    private static final HashMap<class_3222, TickPlayer> MENU_PLAYERS = new HashMap<>();
    private static final String MOD_ID = "CobblemonUtils";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static final MiniMessage miniMessage = MiniMessage.miniMessage();
    private static Audience audience;


    @Override
    public void onInitialize() {
        refreshPlayers = new PriorityQueue<>();
        CommandRegistration.registerCommands();

        CustomPokemonProperty.Companion.register(new PerfectIVProperty());
        registerTickEvent();
        TradingEvents.register();
        onServerStarted();
    }

    public void onServerStarted() {
        ServerLifecycleEvents.SERVER_STARTED.register((server) -> {
            audience = Audience.audience();
        });
    }


    /**
     * If the player was never registered, the lookup gives null and setAction throws a
     * NullPointerException. The entry leaves the queue before its action and tick change because a
     * PriorityQueue orders elements only on insertion, and re-adding also keeps one entry per
     * player.
     */
    public static void addRefreshPlayer(class_3222 player) {
        TickPlayer refreshPlayer = MENU_PLAYERS.get(player);
        refreshPlayers.remove(refreshPlayer);
        refreshPlayer.setAction(PlayerAction.Refresh);
        refreshPlayer.setActionTick();
        refreshPlayers.add(refreshPlayer);
    }

    /**
     * Same remove, update and re-add sequence as addRefreshPlayer, with the ChangePage action.
     */
    public static void addChangePagePlayer(class_3222 player) {
        TickPlayer refreshPlayer = MENU_PLAYERS.get(player);
        refreshPlayers.remove(refreshPlayer);
        refreshPlayer.setAction(PlayerAction.ChangePage);
        refreshPlayer.setActionTick();
        refreshPlayers.add(refreshPlayer);
    }

    public static void addTickPlayer(TickPlayer player) {
        MENU_PLAYERS.put(player.getPlayer(), player);
    }

    public static TickPlayer getTickPlayer(class_3222 player) {
        return MENU_PLAYERS.get(player);
    }

    // Runs queued player actions once at least two ticks have passed since they were scheduled
    private static void registerTickEvent()  {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Only the head is checked, so due entries behind a head that is not yet due wait for
            // it. Example: an action stamped at tick 100 runs once method_3780 returns 102 or
            // more.
            while (!refreshPlayers.isEmpty() && server.method_3780() >= refreshPlayers.peek().getActionTick() + 2) {
                TickPlayer player = refreshPlayers.remove();
                try {
                    PlayerAction action = player.getAction();
                    // The entry is already removed, so continue drops it without running anything.
                    if (action == null) continue;
                    if (action.getRunnable(player) == null) continue;
                    action.getRunnable(player).run();

                } catch (Exception ignored) {
                    // A failing action is logged with the player's name and is not queued again.
                    getLOGGER().error("Something went wrong on button press from player {}", player.getPlayer().method_5477());
                }
            }
        });
    }

    public static Logger getLOGGER() {
        return LOGGER;
    }

    public static MiniMessage getMiniMessage() {
        return miniMessage;
    }
}
