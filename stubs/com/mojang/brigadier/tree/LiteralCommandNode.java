// Stand-in for brigadier's LiteralCommandNode: a node matched by its own word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(literal, command, requirement);
    }

    @Override
    public Object parse(StringReader reader) throws CommandSyntaxException {
        // Only matches literals made of unquoted-string characters; brigadier compares the raw
        // text.
        if (!reader.readUnquotedString().equals(getName())) throw new CommandSyntaxException("Unknown or incomplete command");
        return getName();
    }
}
