// Stand-in for Fabric API's key binding registration: the launcher presses keys by translation key.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static final Map<String, class_304> KEYS = new HashMap<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        // A second binding with the same translation key replaces the first here; Fabric API
        // throws.
        KEYS.put(keyBinding.translationKey, keyBinding);
        return keyBinding;
    }
}
