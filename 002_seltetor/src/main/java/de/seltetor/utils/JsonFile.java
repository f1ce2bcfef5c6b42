package de.seltetor.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Settings kept as JSON: the non-transient fields of the subclass are the file's content. A missing
 * file leaves the defaults.
 */
public class JsonFile {
    private transient final Path file;

    public JsonFile(Path file) {
        this.file = file;
    }

    /**
     * Reads the file into this same object, so that everyone holding it sees the stored values.
     */
    public void load() {
        if (!Files.exists(file)) {
            return;
        }
        // Gson asks this creator for the instance to fill, so the read lands in this object; keys
        // absent from the file keep their current values.
        Gson gson = new GsonBuilder().registerTypeAdapter(getClass(), (InstanceCreator<JsonFile>) type -> this).create();
        try (Reader reader = Files.newBufferedReader(file)) {
            gson.fromJson(reader, getClass());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            // Transient fields such as the path stay out of the JSON, because Gson skips them by
            // default.
            Files.writeString(file, new Gson().toJson(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
