package de.seltetor;

import com.minelittlepony.common.util.GamePaths;

import de.seltetor.config.AutoAttackConfig;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1531;
import net.minecraft.class_1533;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1829;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3966;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client entry point. It registers the toggle key and, at the end of every client tick, flips the
 * flag and tries one attack when the conditions allow. The flag is static, starts off and is never
 * saved.
 */
public class AutoAttack implements ClientModInitializer {
    public static final String MOD_ID = "auto-attack";
    private static class_304 toggleKeyBinding;
    private static boolean autoAttackEnabled = false;
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static AutoAttack instance;
    private static AutoAttackConfig config;

    /**
     * Returns null until the constructor has run.
     */
    public static AutoAttack getInstance() {
        return instance;
    }

    public AutoAttack() {
        instance = this;
    }

    public AutoAttackConfig getConfig() {
        return config;
    }

    @Override
    public void onInitializeClient() {
        // Only the parent of this path is used, so the file is placed beside the folder: e.g.
        // <config>/auto-attack/ becomes <config>/auto-attack.json.
        Path configDirectory = GamePaths.getConfigDirectory().resolve(MOD_ID);
        config = new AutoAttackConfig(configDirectory.getParent().resolve(MOD_ID + ".json"), this);
        config.load();
        // Register keybinding for toggling auto-attack
        toggleKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.auto-attack.toggle", // Translation key
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O, // Default key (O)
                "category.auto-attack" // Translation key
        ));

        // Register tick event
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Check if the toggle key was pressed
            while (toggleKeyBinding.method_1436()) {
                // Each queued press flips the flag once, so an even number of presses within one
                // tick leaves it unchanged.
                autoAttackEnabled = !autoAttackEnabled; // Toggle state

                // Show notification
                client.field_1724.method_7353(class_2561.method_43470("Auto-Attack: ")
                        .method_10852(autoAttackEnabled ? class_2561.method_43470("Enabled").method_27692(class_124.field_1060) : class_2561.method_43470("Disabled").method_27692(class_124.field_1061)), true);
            }

            // The float is compared for exact equality, so an attack is tried only on ticks where
            // method_7261(0.0F) returns exactly 1.0.
            if (autoAttackEnabled && client.field_1724 != null && client.field_1724.method_7261(0.0F) == 1.0F) {
                attemptMobAttack(client);
            }
        });

    }

    /**
     * The durability check runs before any target check, so a worn item switches the feature off
     * even when nothing is aimed at. Re-enabling it needs the toggle key.
     */
    private void attemptMobAttack(class_310 mc) {
        class_746 player = mc.field_1724;
        if (player == null) {
            return;
        }
        class_1799 mainHandItem = player.method_6047();
        // Applies only when method_7963 is true. A difference of 5 or less, e.g. 250 - 246 = 4,
        // stops here.
        if (mainHandItem.method_7963() && (mainHandItem.method_7936() - mainHandItem.method_7919()) <= 5) {
            // Send a chat message
            player.method_7353(class_2561.method_43470("Auto-Attack: Disabled due to low durability")
                    .method_27692(class_124.field_1061), true); // 'true' makes it an action bar message

            // Disable the attack functionality so the item does not break
            autoAttackEnabled = false; // Set this flag to disable the attack
            return; // End the method if the item is about to break
        }
        class_239 rayTrace = mc.field_1765;

        // Any other kind of hit result does nothing this tick.
        if (rayTrace instanceof class_3966 entityHitResult) {
            // Check if the hit target is not a player or an item frame
            if (mc.field_1761 != null && !(entityHitResult.method_17782() instanceof class_1657)
                    && !(entityHitResult.method_17782() instanceof class_1533)) {
                // Armor stands are only attacked while holding a sword or axe
                boolean isArmorStand = entityHitResult.method_17782() instanceof class_1531;
                // Shielding blocks every attack, while armor stands also need a weapon in the main
                // hand.
                boolean holdingWeapon = isWeapon(mainHandItem);

                // Prevent attack if the player is shielding

                if (!isShielding(mc.field_1724) && (!isArmorStand || holdingWeapon)) {
                    // Allow non-hostile mob check based on config
                    if (isArmorStand || config.isHitNonHostileMobs()
                            || entityHitResult.method_17782() instanceof class_1588) {
                        // Attack the entity
                        mc.field_1761.method_2918(mc.field_1724, entityHitResult.method_17782());

                        if (mc.field_1724 != null) {
                            mc.field_1724.method_6104(class_1268.field_5808);
                        }
                    }
                }
            }
        }
    }

    /**
     * True only while method_6115 holds and the active item is a class_1819.
     */
    private boolean isShielding(class_746 player) {
        if (player.method_6115()) {
            return player.method_6030().method_7909() instanceof class_1819;
        }
        return false; // Not shielding
    }

    private boolean isWeapon(class_1799 itemStack) {
        // An empty stack returns false before its item is read.
        if (itemStack.method_7960()) {
            return false;
        }

        // Get the item from the ItemStack
        class_1792 item = itemStack.method_7909();
        return item instanceof class_1829 || item instanceof class_1743;
    }
}
