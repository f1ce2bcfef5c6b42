// Stand-in for the half of the game's launcher and Fabric Loader that names no game type: reads the
// part's fabric.mod.json, creates its entrypoints, holds the language table and reads the actions.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;

public final class Host {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private static JsonObject metadata;
    private static Path gameDir = Path.of("");

    public static Path getGameDir() {
        return gameDir;
    }

    public static String translate(String key) {
        return LANGUAGE.getOrDefault(key, key);
    }

    /**
     * Takes --gameDir, prints UTF-8, reads the part's metadata and language and initialises its
     * client entrypoints.
     */
    public static void start(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        // Only --gameDir is read; the game's launcher parses many more options.
        int option = Arrays.asList(args).indexOf("--gameDir");
        if (option >= 0) {
            gameDir = Path.of(args[option + 1]);
        }
        metadata = read("fabric.mod.json");
        for (String namespace : List.of("minecraft", metadata.get("id").getAsString())) {
            read("assets/" + namespace + "/lang/en_us.json").entrySet()
                    .forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
        for (ClientModInitializer mod : entrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
    }

    private static JsonObject read(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(Host.class.getClassLoader().getResourceAsStream(resource),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : metadata.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            // Only classes with a no-argument constructor work here; Fabric Loader also accepts
            // fields and methods.
            entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        }
        return entrypoints;
    }

    /**
     * The value an action names, or the action is unknown.
     */
    public static <T> T known(T value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static boolean on(String word) {
        if (!word.equals("on") && !word.equals("off")) {
            throw new IllegalArgumentException(word);
        }
        return word.equals("on");
    }

    /**
     * Runs one action a line from standard input until its end; a line starting with / is a
     * command typed in chat, its error shown in the chat.
     */
    public static <S> void play(Map<String, Consumer<String[]>> actions, CommandDispatcher<S> dispatcher, S source)
            throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.split("\\s+");
            try {
                if (line.startsWith("/")) {
                    dispatcher.execute(line.substring(1), source);
                } else {
                    known(actions.get(words[0])).accept(words);
                }
            } catch (CommandSyntaxException e) {
                System.out.println("[chat] " + e.getMessage());
            } catch (IndexOutOfBoundsException | IllegalArgumentException | ClassCastException e) {
                System.out.println("unknown action: " + line);
            }
        }
    }
}
