// Stand-in for Minecraft's dedicated server start, with Fabric Loader's part: loads the mod named by fabric.mod.json,
// registers the LuckPerms stand-in and the commands, then takes console lines (see README).
package net.minecraft.server;

import ca.landonjw.gooeylibs2.api.UIManager;
import ca.landonjw.gooeylibs2.api.button.ButtonAction;
import ca.landonjw.gooeylibs2.api.button.ButtonClick;
import ca.landonjw.gooeylibs2.api.page.GooeyPage;
import ca.landonjw.gooeylibs2.api.template.types.ChestTemplate;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCBox;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.trade.ActiveTrade;
import com.cobblemon.mod.common.trade.PlayerTradeParticipant;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import me.lucko.luckperms.LuckPermsMod;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public class Main {
    private final PrintStream out;
    private final MinecraftServer server;
    private final LuckPermsMod luckPerms = new LuckPermsMod();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public Main(PrintStream out) {
        this.out = out;
        this.server = new MinecraftServer(out);
    }

    public static void main(String[] args) throws Exception {
        Main main = new Main(System.out);
        main.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = in.readLine();
        } while (line != null && main.run(line));
    }

    public void start() throws Exception {
        String modJson = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
        // Only the first string of the main entrypoint array is found, and only in plain string
        // form; Fabric Loader runs every main entrypoint and also reads object entries that name a
        // language adapter.
        Matcher entrypoint = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(modJson);
        if (!entrypoint.find()) throw new IllegalStateException("fabric.mod.json names no main entrypoint");
        ((ModInitializer) Class.forName(entrypoint.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
        luckPerms.register();
        // An empty registry access is passed, where the real server passes one backed by its
        // registries.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { }, class_2170.class_5364.DEDICATED);
        // SERVER_STARTING never fires here; on a real server it comes before SERVER_STARTED.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
    }

    // Runs one console line; false once the server stops.
    public boolean run(String line) {
        String[] word = line.trim().split("\\s+");
        try {
            switch (word[0]) {
                case "" -> { }
                case "stop" -> {
                    return false;
                }
                case "join" -> server.join(word[1]);
                case "as" -> command(new class_2168(server, server.getPlayer(word[1])), rest(line, 2));
                case "perm" -> luckPerms.setPermission(server.getPlayer(word[1]).method_5667(), word[2], word.length < 4 || Boolean.parseBoolean(word[3]));
                case "give" -> give(server.getPlayer(word[1]), PokemonProperties.parse(rest(line, 2)).create());
                case "storage" -> storage(server.getPlayer(word[1]));
                case "match" -> out.println("match: " + PokemonProperties.parse(rest(line, 3)).matches(partyPokemon(word[1], word[2])));
                case "trade" -> new ActiveTrade(new PlayerTradeParticipant(server.getPlayer(word[1])), new PlayerTradeParticipant(server.getPlayer(word[3])))
                        .performTrade(partyPokemon(word[1], word[2]), partyPokemon(word[3], word[4]));
                case "screen" -> screen(server.getPlayer(word[1]));
                case "click" -> click(server.getPlayer(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]), word.length > 4 ? word[4] : "left");
                case "tick" -> {
                    for (int i = word.length > 1 ? Integer.parseInt(word[1]) : 1; i > 0; i--) server.tick();
                }
                default -> command(new class_2168(server, null), line.trim());
            }
        } catch (Exception exception) {
            out.println("error: " + exception);
        }
        return true;
    }

    private static String rest(String line, int words) {
        String[] parts = line.trim().split("\\s+", words + 1);
        if (parts.length <= words) throw new IllegalArgumentException("missing text after: " + line.trim());
        return parts[words];
    }

    // A command that does not parse is answered in red, as the real server does.
    private void command(class_2168 source, String line) {
        // A line must start with a slash here; the real console also runs commands typed without
        // one.
        if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line: " + line);
        try {
            dispatcher.execute(line.substring(1), source);
        } catch (CommandSyntaxException exception) {
            source.method_9213(class_2561.method_30163(exception.getMessage()));
        }
    }

    private Pokemon partyPokemon(String name, String slot) throws CommandSyntaxException {
        Pokemon pokemon = Cobblemon.INSTANCE.getStorage().getParty(server.getPlayer(name)).get(Integer.parseInt(slot) - 1);
        if (pokemon == null) throw new IllegalArgumentException(name + " has no Pokémon in party slot " + slot);
        return pokemon;
    }

    // Cobblemon's pokegive: into the party, or the PC when the party is full.
    private void give(class_3222 player, Pokemon pokemon) {
        String name = player.method_7334().getName();
        pokemon.setOriginalTrainer(name);
        boolean given = Cobblemon.INSTANCE.getStorage().getParty(player).add(pokemon)
                || Cobblemon.INSTANCE.getStorage().getPC(player.method_5667(), class_5455.field_40585).add(pokemon);
        out.println(given ? "gave " + describe(pokemon) + " to " + name : name + " has no room for " + pokemon.getSpecies().getName());
    }

    private void storage(class_3222 player) {
        PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);
        for (int slot = 0; slot < party.size(); slot++) {
            if (party.get(slot) != null) out.println("party slot " + (slot + 1) + ": " + describe(party.get(slot)));
        }
        PCStore pc = Cobblemon.INSTANCE.getStorage().getPC(player.method_5667(), class_5455.field_40585);
        for (PCBox box : pc.getBoxes()) {
            box.getNonEmptySlots().forEach((slot, pokemon) -> out.println("pc box " + box.getBoxNumber() + " slot " + slot + ": " + describe(pokemon)));
        }
    }

    private static String describe(Pokemon pokemon) {
        return pokemon.getSpecies().getName() + " Lv." + pokemon.getLevel() + (pokemon.getShiny() ? " shiny" : "") + " " + pokemon.getUuid()
                + " IVs " + Arrays.stream(Stats.values()).map(stat -> String.valueOf(pokemon.getIvs().get(stat))).collect(Collectors.joining("/"));
    }

    // The open page's title, then each slot that is not filler: row,column name | lore lines.
    private void screen(class_3222 player) {
        GooeyPage page = openPage(player);
        out.println(page.getTitle());
        ChestTemplate template = page.getTemplate();
        for (int row = 0; row < template.getRows(); row++) {
            for (int column = 0; column < 9; column++) {
                if (template.isFiller(row, column)) continue;
                class_1799 item = template.getSlot(row, column).getDisplay();
                class_9290 lore = item.method_57824(class_9334.field_49632);
                out.println(row + "," + column + " " + item.method_7964().getString() + (lore == null ? ""
                        : lore.comp_2400().stream().map(class_2561::getString).collect(Collectors.joining(" | ", " | ", ""))));
            }
        }
    }

    private static GooeyPage openPage(class_3222 player) {
        GooeyPage page = UIManager.getOpenPage(player);
        if (page == null) throw new IllegalStateException(player.method_7334().getName() + " has no screen open");
        return page;
    }

    private void click(class_3222 player, int row, int column, String clickType) {
        openPage(player).getTemplate().getSlot(row, column).onClick(new ButtonAction(player, ButtonClick.valueOf(clickType.toUpperCase() + "_CLICK")));
    }
}
