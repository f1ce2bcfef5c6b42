// Stand-in for Fabric API's key binding registration: the launcher presses keys by name.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    public static final Map<String, KeyMapping> KEYS = new HashMap<>();

    public static KeyMapping registerKeyBinding(KeyMapping keyMapping) {
        // A second mapping with the same name replaces the first here; Fabric API throws.
        KEYS.put(keyMapping.name, keyMapping);
        return keyMapping;
    }
}
