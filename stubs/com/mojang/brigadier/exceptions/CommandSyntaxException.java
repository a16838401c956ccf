// Stand-in for brigadier's CommandSyntaxException: a line that does not parse, or an argument that does not resolve.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
