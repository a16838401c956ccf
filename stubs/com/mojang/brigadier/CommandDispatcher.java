// Stand-in for brigadier's CommandDispatcher: parses a line token by token down the node tree, then runs the last node's command.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null) {
        @Override
        public Object parse(StringReader reader) throws CommandSyntaxException {
            throw new CommandSyntaxException("The root takes no input");
        }
    };

    public CommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = parse(root, new StringReader(input), source, arguments);
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    // Tries each child the source may use; the first that parses the rest of the line wins.
    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (!reader.canRead()) return node;
        if (node != root) {
            if (reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument");
            reader.skip();
        }
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
        // Children are tried in the order they were added, and the first full parse wins;
        // brigadier instead tries only a matching literal when one exists, and otherwise compares
        // all the argument parses.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            int cursor = reader.getCursor();
            Map<String, Object> childArguments = new HashMap<>(arguments);
            try {
                childArguments.put(child.getName(), child.parse(reader));
                CommandNode<S> last = parse(child, reader, source, childArguments);
                arguments.putAll(childArguments);
                return last;
            } catch (CommandSyntaxException exception) {
                reader.setCursor(cursor);
                error = exception;
            }
        }
        throw error;
    }
}
