/*
 * Runs a client-side helper that, once toggled by key, hits the entity under the crosshair
 * whenever the attack cooldown is full, and can sweep the player's yaw back and forth so the
 * crosshair passes over nearby targets. Initialization loads the JSON settings, registers the
 * aaSetRotation client command and two unbound key mappings, then hooks one end-of-tick handler.
 * Each tick, that handler reads key presses, switches the two modes, refreshes the sweep speed
 * from the config, attacks if allowed and advances the sweep. Mode and sweep state live in static
 * fields shared by the handler and the attack helper, and the config reaches the menu screen
 * through getInstance.
 */
package de.seltetor;

import com.minelittlepony.common.util.GamePaths;
import com.mojang.blaze3d.platform.InputConstants;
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
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.EntityHitResult;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoAttack implements ClientModInitializer {
    public static final String MOD_ID = "auto-attack";

    /**
     * Both mappings are registered with no default key, so they do nothing until the player binds
     * them in the controls menu.
     */
    private static KeyMapping toggleAttackKeyBinding;
    private static KeyMapping toggleRotationKeyBinding;

    /**
     * Both modes start off on every launch; they are not part of the saved config.
     */
    private static boolean autoAttackEnabled = false;
    private static boolean rotationModeEnabled = false;

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Offset in degrees from currentYaw; the sweep keeps it between -rotationAngle and
     * +rotationAngle.
     */
    private static float rotationProgress = 0;
    /**
     * Copied from the config at the start of every tick, so a change made in the menu takes effect
     * on the next tick.
     */
    private static float rotationSpeed = 1.0f;
    /**
     * Base yaw that the sweep swings around, set each time rotation mode is switched on.
     */
    private static float currentYaw = 0.0f;
    /**
     * Direction of the sweep: true adds rotationSpeed each tick and false subtracts it.
     */
    private static boolean rotatingRight = true;

    /**
     * Set by the constructor when Fabric creates the entrypoint; getInstance returns null before
     * that.
     */
    private static AutoAttack instance;
    private static AutoAttackConfig config;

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

        Path autoAttackFolder = GamePaths.getConfigDirectory().resolve(MOD_ID);

        // Resolving MOD_ID and then taking the parent gives back the config directory itself, so
        // the file is auto-attack.json directly inside it rather than inside an auto-attack
        // subfolder.
        config = new AutoAttackConfig(autoAttackFolder.getParent().resolve("auto-attack.json"), this);
        // Loaded before the tick handler exists, so the first tick already sees the stored speed,
        // angle and flags.
        config.load();

        registerCommands();


        toggleAttackKeyBinding = KeyBindingHelper.registerKeyBinding(new KeyMapping(
                "key.auto-attack.toggleAutoAttack",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_UNKNOWN,
                "category.auto-attack"
        ));

        toggleRotationKeyBinding = KeyBindingHelper.registerKeyBinding(new KeyMapping(
                "key.auto-attack.toggleRotationMode",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_UNKNOWN,
                "category.auto-attack"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick drains one queued press per call, so this loop handles several presses
            // made within one tick; an even number of presses leaves the mode unchanged.
            while (toggleAttackKeyBinding.consumeClick()) {
                autoAttackEnabled = !autoAttackEnabled;

                client.player.displayClientMessage(Component.literal("Auto-Attack: ")
                        .append(autoAttackEnabled ? Component.literal("Enabled").withStyle(ChatFormatting.GREEN)
                                : Component.literal("Disabled").withStyle(ChatFormatting.RED)), true);

            }

            if (client.player != null) {
                // Switching to spectator while auto-attack is on turns it off once and reports it
                // in the action bar (the true argument).
                if (client.player.isSpectator() && autoAttackEnabled) {
                    client.player.displayClientMessage(Component.literal("Auto-Attack: Disabled due to Gamemode Spectator").withStyle(ChatFormatting.RED), true);
                    autoAttackEnabled = false;
                }
            }

            rotationSpeed = config.getRotationSpeed();

            while (toggleRotationKeyBinding.consumeClick()) {

                // With auto-align on, looking straight up or down gives no cardinal direction to
                // snap to, so enabling is refused. The return leaves the whole tick handler, so
                // the attack and sweep steps also wait until the next tick. Disabling is still
                // allowed because of the !rotationModeEnabled check.
                if ((client.player.getNearestViewDirection() == Direction.DOWN || client.player.getNearestViewDirection() == Direction.UP) && config.isAutoAlignYaw() && !rotationModeEnabled) {
                    client.player.displayClientMessage(Component.literal("Rotation Mode: ")
                            .append(Component.literal("Invalid Facing (UP/DOWN)").withStyle(ChatFormatting.RED)), true);
                    return;
                }

                rotationModeEnabled = !rotationModeEnabled;

                client.player.displayClientMessage(Component.literal("Rotation Mode: ")
                        .append(rotationModeEnabled ? Component.literal("Enabled").withStyle(ChatFormatting.GREEN).append(Component.literal(", ")).append(Component.literal(String.valueOf((int) config.getRotationAngle())).withStyle(ChatFormatting.AQUA)).append(Component.literal("°").withStyle(ChatFormatting.AQUA))
                                : Component.literal("Disabled").withStyle(ChatFormatting.RED)), true);

                if (rotationModeEnabled) {
                    // Every new start begins at the centre of the sweep and moves right first.
                    rotationProgress = 0;
                    rotatingRight = true;

                    if (!config.isAutoAlignYaw()) {
                        // Without auto-align, the sweep is centred on the current head yaw.
                        currentYaw = client.player.getYHeadRot();
                    }

                    if (config.isAutoAlignYaw()) {
                        final var player = client.player;
                        final var facing = player.getNearestViewDirection();

                        // Snap the base yaw to the cardinal direction the player is facing
                        switch (facing) {
                            // Minecraft yaw is 0 for south, 90 for west, 180 for north and -90 for
                            // east, so these values snap the base to the block grid. Each case's
                            // action-bar message replaces the generic "Enabled" message sent just
                            // before it.
                            case NORTH -> {
                                currentYaw = 180.0f;
                                player.displayClientMessage(Component.literal("Rotation Mode: ")
                                        .append(Component.literal("NORTH").withStyle(ChatFormatting.GOLD))
                                        .append(Component.literal(", "))
                                        .append(Component.literal(String.valueOf((int) config.getRotationAngle())).withStyle(ChatFormatting.AQUA).append(Component.literal("°").withStyle(ChatFormatting.AQUA))), true);
                            }
                            case EAST -> {
                                currentYaw = -90.0f;
                                player.displayClientMessage(Component.literal("Rotation Mode: ")
                                        .append(Component.literal("EAST").withStyle(ChatFormatting.GOLD))
                                        .append(Component.literal(", "))
                                        .append(Component.literal(String.valueOf((int) config.getRotationAngle())).withStyle(ChatFormatting.AQUA).append(Component.literal("°").withStyle(ChatFormatting.AQUA))), true);
                            }

                            case SOUTH -> {
                                currentYaw = 0.0f;
                                player.displayClientMessage(Component.literal("Rotation Mode: ")
                                        .append(Component.literal("SOUTH").withStyle(ChatFormatting.GOLD))
                                        .append(Component.literal(", "))
                                        .append(Component.literal(String.valueOf((int) config.getRotationAngle())).withStyle(ChatFormatting.AQUA).append(Component.literal("°").withStyle(ChatFormatting.AQUA))), true);
                            }
                            case WEST -> {
                                currentYaw = 90.0f;
                                player.displayClientMessage(Component.literal("Rotation Mode: ")
                                        .append(Component.literal("WEST").withStyle(ChatFormatting.GOLD))
                                        .append(Component.literal(", "))
                                        .append(Component.literal(String.valueOf((int) config.getRotationAngle())).withStyle(ChatFormatting.AQUA).append(Component.literal("°").withStyle(ChatFormatting.AQUA))), true);
                            }
                        }
                        // Applies the snapped yaw at once, so the view does not wait for the first
                        // sweep step to line up.
                        player.setYRot(currentYaw);
                    }
                }
            }


            // getAttackStrengthScale(0) is 1 only once the attack cooldown has fully recharged, so
            // hits land at full strength and at most once per cooldown.
            if (autoAttackEnabled && client.player != null && client.player.getAttackStrengthScale(0.0f) == 1.0f) {
                attemptMobAttack(client);
            }

            // While the player looks straight up or down, the sweep pauses but stays enabled; it
            // resumes once the view tilts back toward the horizon.
            if (rotationModeEnabled && client.player != null && (client.player.getNearestViewDirection() != Direction.DOWN && client.player.getNearestViewDirection() != Direction.UP)) {
                final float rotationAngle = config.getRotationAngle();

                // Sweep back and forth between -rotationAngle and +rotationAngle around the base yaw
                if (rotatingRight) {
                    // Example with angle 30 and speed 4: progress goes 4, 8, … 28, then 32 is
                    // clamped to 30 and the direction flips; the way back clamps at -30. With
                    // speed 1, a full left-right cycle takes 120 ticks.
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

                // The yaw is rewritten as base plus offset each tick rather than added to, so the
                // view always stays within the sweep around currentYaw.
                client.player.setYRot(currentYaw + rotationProgress);
            }
        });
    }

    /**
     * Checks tool durability, then that the crosshair is on an entity, then the target filters,
     * and only then attacks and swings. Players and item frames are never hit. An armor stand is
     * hit only while a sword or axe is held, and the hostile-only setting does not apply to it.
     * Any other entity is hit if it is a Monster or if hitNonHostileMobs is on. Nothing is
     * attacked while the player is blocking with a shield.
     */
    private void attemptMobAttack(Minecraft mc) {
        final var player = mc.player;
        if (player == null) return;

        final ItemStack mainHandItem = player.getMainHandItem();

        // Stop before the held item breaks
        if (mainHandItem.isDamageableItem()) {
            // For example, max damage 250 and damage value 246 leave 4 uses, which is within the
            // threshold of 5, so auto-attack turns off instead of swinging.
            int remainingDurability = mainHandItem.getMaxDamage() - mainHandItem.getDamageValue();
            int threshold = 5;
            if (remainingDurability <= threshold) {
                player.displayClientMessage(Component.literal("Auto-Attack: Disabled due to low durability").withStyle(ChatFormatting.RED), true);
                autoAttackEnabled = false;
                return;
            }
        }

        // hitResult is the crosshair target the client has already computed, so only what the
        // player is looking at is considered.
        final var rayTrace = mc.hitResult;

        if (rayTrace instanceof EntityHitResult && mc.gameMode != null) {
            if (!(((EntityHitResult) rayTrace).getEntity() instanceof Player) && !(((EntityHitResult) rayTrace).getEntity() instanceof ItemFrame)) {

                if (!(((EntityHitResult) rayTrace).getEntity() instanceof ArmorStand) || (isWeapon(mainHandItem))) {

                    if (!isShielding(mc.player)) {
                        if (!(((EntityHitResult) rayTrace).getEntity() instanceof ArmorStand)) {
                            if (config.isHitNonHostileMobs() || ((EntityHitResult) rayTrace).getEntity() instanceof Monster) {
                                mc.gameMode.attack(mc.player, ((EntityHitResult) rayTrace).getEntity());
                                if (mc.player != null) {
                                    // The swing plays the main-hand arm animation; the hit itself
                                    // is sent by the attack call above.
                                    mc.player.swing(InteractionHand.MAIN_HAND);
                                }
                            }
                        } else {
                            mc.gameMode.attack(mc.player, ((EntityHitResult) rayTrace).getEntity());
                            if (mc.player != null) {
                                mc.player.swing(InteractionHand.MAIN_HAND);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only while the item being used is a shield, so merely holding a shield does not count
     * as blocking.
     */
    private boolean isShielding(LocalPlayer player) {
        if (player.isUsingItem()) {
            return player.getUseItem().getItem() instanceof ShieldItem;
        }
        return false;
    }
    /**
     * Only swords and axes count as weapons; an empty stack returns false before its item is
     * looked at.
     */
    private boolean isWeapon(ItemStack itemStack) {
        if (itemStack.isEmpty()) {
            return false;
        }
        Item item = itemStack.getItem();
        return item instanceof SwordItem || item instanceof AxeItem;
    }

    /**
     * Registers aaSetRotation with an integer angle; Brigadier rejects values outside 0 to 180
     * before setRotationAngle runs.
     */
    private void registerCommands() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(
                    ClientCommandManager.literal("aaSetRotation")
                            .then(ClientCommandManager.argument("angle", IntegerArgumentType.integer(0, 180))
                                    .executes(this::setRotationAngle))
            );
        });
    }

    private int setRotationAngle(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
        int rotationAngle = IntegerArgumentType.getInteger(context, "angle");
        // The config saves the new angle, and the running sweep reads it on its next tick, so an
        // active sweep widens or narrows without being toggled.
        config.setRotationAngle(rotationAngle);
        context.getSource().sendFeedback(
                Component.literal("Rotation angle set to: ")
                        .append(Component.literal(String.valueOf(rotationAngle)).withStyle(ChatFormatting.AQUA))
                        .append(Component.literal("°").withStyle(ChatFormatting.AQUA))
        );
        // SINGLE_SUCCESS (1) tells Brigadier the command succeeded.
        return Command.SINGLE_SUCCESS;
    }
}
