/*
 * Client-side entry point that loads a JSON config, registers two toggle key bindings and a client
 * command, then drives everything from one end-of-tick handler. Each tick the handler works
 * through pending toggle presses, turns auto-attack off in the method_7325 case, refreshes the
 * sweep speed from config, attacks the targeted entity when the cooldown reading is full, and
 * sweeps the player's yaw. All state lives in static fields shared by the tick lambda and the
 * private helpers. The config field must be set in onInitializeClient before any tick or command
 * reads it. The /aaSetRotation command writes a new angle into the same config the sweep reads
 * every tick.
 */
package de.seltetor;

import com.minelittlepony.common.util.GamePaths;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.seltetor.config.AutoAttackConfig;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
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
import net.minecraft.class_2350;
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

public class AutoAttack implements ClientModInitializer {
    public static final String MOD_ID = "auto-attack";

    /**
     * Both bindings are assigned only in onInitializeClient, and the tick handler uses them
     * without a null check, so registration must come first.
     */
    private static class_304 toggleAttackKeyBinding;
    private static class_304 toggleRotationKeyBinding;
    /**
     * Both modes start off. autoAttackEnabled changes through its key, the spectator check and the
     * durability check; rotationModeEnabled changes only through its key.
     */
    private static boolean autoAttackEnabled = false;
    private static boolean rotationModeEnabled = false;

    /**
     * Offset in degrees from currentYaw. It is clamped to plus or minus the configured angle
     * whenever the sweep turns, and rotatingRight decides whether the next tick adds or subtracts
     * rotationSpeed.
     */
    private static float rotationProgress = 0.0F;
    /**
     * Degrees moved per tick. It is refreshed from the config on every tick before the sweep reads
     * it.
     */
    private static float rotationSpeed = 1.0f;
    /**
     * Centre of the sweep. It is set only when rotation mode is switched on, either from the
     * player's yaw or from the snapped cardinal value.
     */
    private static float currentYaw = 0.0F;
    private static boolean rotatingRight = true;

    /**
     * Set by the constructor, so getInstance returns null until an instance of this class has been
     * constructed.
     */
    private static AutoAttack instance;

    public static AutoAttack getInstance() {
        return instance;
    }

    public AutoAttack() {
        instance = this;
    }

    /**
     * Returns the static config, which is null until onInitializeClient has run.
     */
    public AutoAttackConfig getConfig() {
        return config;
    }

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static AutoAttackConfig config;

    @Override
    public void onInitializeClient() {
        // The subfolder is resolved and then its parent is taken, which is the config directory
        // itself, so the file is auto_attack.json directly inside it.
        Path autoAttackFolder = GamePaths.getConfigDirectory().resolve(MOD_ID);
        config = new AutoAttackConfig(autoAttackFolder.getParent().resolve("auto_attack.json"), this);
        // Loading happens before the command and the tick handler are registered, so both read
        // whatever load() produced.
        config.load();

        registerCommands();

        // GLFW_KEY_UNKNOWN gives the toggle no default key, so it does nothing until the user
        // binds one.
        toggleAttackKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.auto-attack.toggleAutoAttack",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_UNKNOWN,
                "category.auto-attack"
        ));

        toggleRotationKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.auto-attack.toggleRotationMode",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_UNKNOWN,
                "category.auto-attack"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each true result from method_1436 flips the flag and shows the new state, so an even
            // number of true results in one tick leaves the flag as it was.
            while (toggleAttackKeyBinding.method_1436()) {
                autoAttackEnabled = !autoAttackEnabled;
                client.field_1724.method_7353(
                        class_2561.method_43470("Auto-Attack: ")
                                .method_10852(autoAttackEnabled ?
                                        class_2561.method_43470("Enabled").method_27692(class_124.field_1060) :
                                        class_2561.method_43470("Disabled").method_27692(class_124.field_1061)),
                        true
                );
            }

            // The flag is cleared with a red notice on the first tick where method_7325 returns
            // true while auto-attack is on.
            if (client.field_1724 != null && client.field_1724.method_7325() && autoAttackEnabled) {
                client.field_1724.method_7353(
                        class_2561.method_43470("Auto-Attack: Disabled due to Gamemode Spectator")
                        .method_27692(class_124.field_1061), true);
                autoAttackEnabled = false;
            }

            rotationSpeed = config.getRotationSpeed();

            while (toggleRotationKeyBinding.method_1436()) {

                // Refuses to turn rotation mode on when auto-align is set and the facing is UP or
                // DOWN, because neither maps to a yaw in the switch below. The return leaves the
                // whole tick handler, so this tick skips the attack and the sweep. Turning the
                // mode off is never blocked.
                if ((client.field_1724.method_58149() == class_2350.field_11033 || client.field_1724.method_58149() == class_2350.field_11036) && config.isAutoAlignYaw() && !rotationModeEnabled) {
                    client.field_1724.method_7353(
                            class_2561.method_43470("Rotation Mode: ")
                                    .method_10852(class_2561.method_43470("Invalid Facing (UP/DOWN)").method_27692(class_124.field_1061))
                    , true);
                    return;
                }

                rotationModeEnabled = !rotationModeEnabled;
                client.field_1724.method_7353(
                        class_2561.method_43470("Rotation Mode: ")
                                .method_10852(rotationModeEnabled ?
                                        class_2561.method_43470("Enabled").method_27692(class_124.field_1060)
                                                .method_10852(class_2561.method_43470(", "))
                                                .method_10852(class_2561.method_43470(String.valueOf((int) config.getRotationAngle())).method_27692(class_124.field_1075))
                                                .method_10852(class_2561.method_43470("°").method_27692(class_124.field_1075)) :
                                        class_2561.method_43470("Disabled").method_27692(class_124.field_1061)),
                        true
                );


                // A new sweep restarts at offset 0 moving in the increasing direction, so it
                // begins exactly at currentYaw.
                if (rotationModeEnabled) {
                    rotationProgress = 0.0F;
                    rotatingRight = true;

                    // Without auto-align, the sweep centres on the yaw the player has at the
                    // moment of toggling.
                    if (!config.isAutoAlignYaw()) currentYaw = client.field_1724.method_5791();

                    // Snap the base yaw to the cardinal direction the player is facing
                    if (config.isAutoAlignYaw()) {
                        class_1657 player = client.field_1724;
                        class_2350 facing = player.method_58149();

                        // The case whose message reads SOUTH sets yaw 0, WEST sets 90, NORTH sets
                        // 180 and EAST sets -90.
                        switch (facing) {
                            case field_11035:
                                currentYaw = 0.0F;

                                player.method_7353(class_2561.method_43470("Rotation Mode: ")
                                        .method_10852(class_2561.method_43470("SOUTH").method_27692(class_124.field_1065))
                                        .method_10852(class_2561.method_43470(", "))
                                        .method_10852(class_2561.method_43470(String.valueOf((int) config.getRotationAngle()))
                                                .method_27692(class_124.field_1075)
                                                .method_10852(class_2561.method_43470("°").method_27692(class_124.field_1075)))
                                , true);
                                break;

                            case field_11039:
                                currentYaw = 90.0F;

                                player.method_7353(class_2561.method_43470("Rotation Mode: ")
                                        .method_10852(class_2561.method_43470("WEST").method_27692(class_124.field_1065))
                                        .method_10852(class_2561.method_43470(", "))
                                        .method_10852(class_2561.method_43470(String.valueOf((int) config.getRotationAngle()))
                                                .method_27692(class_124.field_1075)
                                                .method_10852(class_2561.method_43470("°").method_27692(class_124.field_1075)))
                                , true);
                                break;

                            case field_11043:
                                currentYaw = 180.0F;

                                player.method_7353(class_2561.method_43470("Rotation Mode: ")
                                        .method_10852(class_2561.method_43470("NORTH").method_27692(class_124.field_1065))
                                        .method_10852(class_2561.method_43470(", "))
                                        .method_10852(class_2561.method_43470(String.valueOf((int) config.getRotationAngle()))
                                                .method_27692(class_124.field_1075)
                                                .method_10852(class_2561.method_43470("°").method_27692(class_124.field_1075)))
                                , true);
                                break;

                            case field_11034:
                                currentYaw = -90.0F;

                                player.method_7353(class_2561.method_43470("Rotation Mode: ")
                                        .method_10852(class_2561.method_43470("EAST").method_27692(class_124.field_1065))
                                        .method_10852(class_2561.method_43470(", "))
                                        .method_10852(class_2561.method_43470(String.valueOf((int) config.getRotationAngle()))
                                                .method_27692(class_124.field_1075)
                                                .method_10852(class_2561.method_43470("°").method_27692(class_124.field_1075)))
                                , true);

                                break;
                            default:
                                break;
                        }
                        // The snapped yaw is applied at once, so the player faces the sweep centre
                        // before the first sweep step.
                        player.method_36456(currentYaw);
                    }
                }
            }

            // The attack runs only when method_7261(0.0f) is exactly 1.0f. It runs before this
            // tick's yaw change, so it uses the hit result already stored on the client.
            if (autoAttackEnabled && client.field_1724 != null && client.field_1724.method_7261(0.0f) == 1.0f) {
                attemptMobAttack(client);
            }

            // Sweep the yaw back and forth between -rotationAngle and +rotationAngle around currentYaw
            if (rotationModeEnabled && client.field_1724 != null
                    && (client.field_1724.method_58149() != class_2350.field_11033 && client.field_1724.method_58149() != class_2350.field_11036)) {
                float rotationAngle = config.getRotationAngle();

                if (rotatingRight) {
                    rotationProgress += rotationSpeed;
                    if (rotationProgress >= rotationAngle) {
                        rotationProgress = rotationAngle;
                        rotatingRight = false;
                    }
                } else {
                    rotationProgress -= rotationSpeed;
                    if (rotationProgress <= -rotationAngle) {
                        rotationProgress = -rotationAngle;
                        rotatingRight = true;
                    }
                }

                // The yaw is set absolutely as centre plus offset each tick, so any other yaw
                // change is overwritten while the mode runs.
                client.field_1724.method_36456(currentYaw + rotationProgress);
            }
        });
    }

    /**
     * Returns at the first failing check: durability, an entity hit result with a non-null
     * field_1761, a target that is not class_1657 or class_1533, a class_1531 target only with a
     * weapon in hand, and no shielding. It then attacks and swings the main hand if the target is
     * class_1531 or class_1588, or is any entity while hit-non-hostile is enabled.
     */
    private void attemptMobAttack(class_310 mc) {
        class_746 player = mc.field_1724;
        if (player == null) return;

        class_1799 mainHandItem = player.method_6047();

        // Stop before the held item breaks
        if (mainHandItem.method_7963() && mainHandItem.method_7936() - mainHandItem.method_7919() <= 5) {
            player.method_7353(
                    class_2561.method_43470("Auto-Attack: Disabled due to low durability")
                            .method_27692(class_124.field_1061),
                    true
            );
            autoAttackEnabled = false;
            return;
        }

        class_239 rayTrace = mc.field_1765;

        // Both the cast and the attack call below need an entity hit result and a non-null
        // field_1761.
        if (!(rayTrace instanceof class_3966) || mc.field_1761 == null) return;

        if (((class_3966) rayTrace).method_17782() instanceof class_1657) return;

        if (((class_3966) rayTrace).method_17782() instanceof class_1533) return;

        if ((((class_3966) rayTrace).method_17782() instanceof class_1531) && !isWeapon(mainHandItem)) return;

        if (isShielding(mc.field_1724)) return;

        if ((((class_3966) rayTrace).method_17782() instanceof class_1531) || config.isHitNonHostileMobs() || (((class_3966) rayTrace).method_17782() instanceof class_1588)) {
            mc.field_1761.method_2918(mc.field_1724, ((class_3966) rayTrace).method_17782());
            if (mc.field_1724 != null) {
                // The swing is sent only after the attack call, and only if field_1724 is still
                // non-null.
                mc.field_1724.method_6104(class_1268.field_5808);
            }
        }
    }

    /**
     * True only while method_6115 is true and the item from method_6030 is a class_1819;
     * attemptMobAttack then skips the attack.
     */
    private boolean isShielding(class_746 player) {
        if (player.method_6115()) {
            return player.method_6030().method_7909() instanceof class_1819;
        }
        return false;
    }

    /**
     * Empty stacks are rejected first. Otherwise only class_1829 or class_1743 items count, which
     * gates attacks on class_1531 targets.
     */
    private boolean isWeapon(class_1799 itemStack) {
        if (itemStack.method_7960()) {
            return false;
        }

        class_1792 item = itemStack.method_7909();
        return item instanceof class_1829 || item instanceof class_1743;
    }

    /**
     * Brigadier rejects angles outside 0 to 180 before setRotationAngle runs, and the literal has
     * no form without the argument.
     */
    private void registerCommands() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommandManager.literal("aaSetRotation")
                        .then(ClientCommandManager.argument("angle", IntegerArgumentType.integer(0, 180))
                                .executes(this::setRotationAngle)
                        )
                )
        );
    }

    /**
     * Stores the new angle in the config and echoes it. A running sweep uses it from the next tick
     * while keeping its current centre.
     */
    private int setRotationAngle(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
        int rotationAngle = IntegerArgumentType.getInteger(context, "angle");

        config.setRotationAngle(rotationAngle);

        context.getSource().sendFeedback(
                class_2561.method_43470("Rotation angle set to: ")
                        .method_10852(class_2561.method_43470(String.valueOf(rotationAngle)).method_27692(class_124.field_1075))
                        .method_10852(class_2561.method_43470("°").method_27692(class_124.field_1075))
        );

        return Command.SINGLE_SUCCESS;
    }
}
