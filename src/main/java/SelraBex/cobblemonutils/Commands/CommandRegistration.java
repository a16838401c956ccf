/*
 * Builds the mod's command trees inside a Fabric command registration callback. Each command class
 * supplies separately built nodes, and this method links them: literals go under the dispatcher
 * root and argument nodes are chained beneath them in the order they are typed. Because the
 * factories run inside the lambda, every firing of the callback builds fresh nodes for that
 * dispatcher.
 */
package SelraBex.cobblemonutils.Commands;

import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2191;
import net.minecraft.class_2300;

public class CommandRegistration {
    public static void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            LiteralCommandNode<class_2168> rootSpyCommand = PokespyCommand.pokespyCommand();
            ArgumentCommandNode<class_2168, class_2191.class_2192> rootTargetArgument = PokespyCommand.targetCommand();
            // Factory nodes come back already built, so children are attached here, giving the spy
            // literal followed by a target argument.
            dispatcher.getRoot().addChild(rootSpyCommand);
            rootSpyCommand.addChild(rootTargetArgument);


            //PokeinsertCommand
            LiteralCommandNode<class_2168> rootInsertCommand = PokeInsertCommand.pokeInsertCommand();
            ArgumentCommandNode<class_2168, class_2191.class_2192> targetInsertCommand = PokeInsertCommand.targetArgument();
            ArgumentCommandNode<class_2168, Integer> slotCommand = PokeInsertCommand.slotArgument();
            dispatcher.getRoot().addChild(rootInsertCommand);
            // Slot is linked before target, so the usage is pokeInsert <slot> <target>. The
            // executor sits on the target node, so a slot alone is not a complete command.
            rootInsertCommand.addChild(slotCommand);
            slotCommand.addChild(targetInsertCommand);

//            FindDupesCommand
            LiteralCommandNode<class_2168> rootDupesCommand = FindDupesCommand.finddupesCommand();
            ArgumentCommandNode<class_2168, class_2191.class_2192> targetDupeCommand = FindDupesCommand.targetCommand();
            dispatcher.getRoot().addChild(rootDupesCommand);
            rootDupesCommand.addChild(targetDupeCommand);

//          CreateDupe command
            LiteralCommandNode<class_2168> rootCreateDupeCommand = CreateDupeCommand.createDupeCommand();
            // CreateDupeCommand builds this node with its target and slot arguments already
            // attached, so nothing more is linked.
            dispatcher.getRoot().addChild(rootCreateDupeCommand);


//          MiniMessage tell command
            LiteralCommandNode<class_2168> rootMMTell = MiniMessageTellCommand.MiniMessageTellBase();
            ArgumentCommandNode<class_2168, class_2300> playerMMtellCommand = MiniMessageTellCommand.playerArgument();
            ArgumentCommandNode<class_2168, String> stringMMCommand = MiniMessageTellCommand.messageArgument();
            dispatcher.getRoot().addChild(rootMMTell);
            rootMMTell.addChild(playerMMtellCommand);
            // Gives mmtell <player> <message>, where only the message node executes.
            playerMMtellCommand.addChild(stringMMCommand);
            

            LiteralCommandNode<class_2168> baseTransferCommand = PokemonTransferCommand.pokeTransferCommand();
            ArgumentCommandNode<class_2168, class_2191.class_2192> pokemonTransferFromPlayer = PokemonTransferCommand.fromPlayerArgument();
            ArgumentCommandNode<class_2168, class_2191.class_2192> pokemonTransferToPlayer = PokemonTransferCommand.toPlayerArgument();
            
            dispatcher.getRoot().addChild(baseTransferCommand);
            baseTransferCommand.addChild(pokemonTransferFromPlayer);
            // The from-player node is the parent, so the source player is typed before the
            // destination.
            pokemonTransferFromPlayer.addChild(pokemonTransferToPlayer);

            LiteralCommandNode<class_2168> rootPokeshoutCommand = PokeshoutCommand.pokeshoutCommand();
            ArgumentCommandNode<class_2168, Integer> pokeshoutSlotArgument = PokeshoutCommand.pokeshoutArgument();
            dispatcher.getRoot().addChild(rootPokeshoutCommand);
            rootPokeshoutCommand.addChild(pokeshoutSlotArgument);
        });
    }
}
