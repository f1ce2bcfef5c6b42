// Stand-in for Brigadier's dispatcher: registers command trees and runs an input line against them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Walks the tree one word at a time and runs the command of the node the input ends on.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.strip().split(" +")) {
            ArgumentBuilder<S> next = null;
            // The first accepting child wins; Brigadier instead tries each matching child and
            // keeps the best parse.
            for (ArgumentBuilder<S> child : node.getArguments()) {
                if (child.accepts(word, arguments)) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException((node == root ? "Unknown command: " : "Unexpected argument: ") + word);
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: a value is missing");
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
