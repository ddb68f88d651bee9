/*
 * Reads config/customrecipe.json, relative to the working directory, into a ModConfig with Gson on
 * the first get and caches it in a static field. With no file the defaults apply, and a read error
 * becomes an UncheckedIOException.
 */
package fr.mivivan.customrecipe;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigLoader {
    private static ModConfig config;

    public static ModConfig get() {
        if (config == null) {
            Path file = Path.of("config", "customrecipe.json");
            try {
                config = Files.exists(file) ? new Gson().fromJson(Files.readString(file), ModConfig.class) : new ModConfig();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
