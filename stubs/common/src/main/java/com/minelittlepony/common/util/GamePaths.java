// Stand-in for Kirin's GamePaths: the folders under the game directory the launcher was given.
package com.minelittlepony.common.util;

import java.nio.file.Path;

import net.minecraft.client.main.Host;

public final class GamePaths {
    public static Path getConfigDirectory() {
        return Host.getGameDir().resolve("config");
    }
}
