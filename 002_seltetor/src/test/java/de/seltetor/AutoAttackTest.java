/*
 * Tests auto-attack and rotation mode end to end by piping a script of actions into a newly
 * started client and comparing the lines it prints. Scripts press the two toggle keys, set facing,
 * yaw, targets, items and cooldown, and run ticks; they also use the settings screen and type the
 * aaSetRotation command. The client answers with action-bar and chat lines, attacks, swings and
 * yaw values. Tests that need a starting config write it with writeConfig before play, and others
 * read back the JSON the client saved.
 */
package de.seltetor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the part through the launcher, in a JVM of its own, and reads what it prints.
 */
class AutoAttackTest {
    /**
     * This path is relative to gameDir. The client reads it when present and writes it when
     * settings change.
     */
    private static final String CONFIG = "config/auto-attack.json";
    /**
     * The four %s slots are non-hostile toggle, angle, speed with two decimals, and auto-align;
     * the defaults render as formatted(false, 30, "1.00", true).
     */
    private static final String SCREEN = """
            screen Auto-Attack Settings
              0 (213,30) Auto-Attack Settings
              1 (113,14) Attack Non-Hostile Mobs: %s
              2 (113,39) Rotation Angle: %s
              3 (113,64) Rotation Speed: %s
              4 (113,89) Auto-Align Yaw: %s
              5 (113,209) Reset | Restores the default settings
              6 (113,233) Done
            """;

    /**
     * Each test gets a new directory, so no config carries over between tests, but play calls
     * within one test share it.
     */
    @TempDir
    Path gameDir;

    /**
     * Stdin is closed after the script so the client sees its end; readAllBytes then blocks until
     * stdout closes, and stderr is discarded.
     */
    private String play(String actions) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main",
                "--gameDir", gameDir.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream input = game.getOutputStream()) {
            input.write(actions.getBytes(UTF_8));
        }
        return new String(game.getInputStream().readAllBytes(), UTF_8);
    }

    /**
     * Call this before play so the client finds the file when it starts.
     */
    private void writeConfig(String json) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve(CONFIG), json);
    }

    @Test
    void startReadsTheConfigAndRegistersKeysAndCommand() throws Exception {
        writeConfig("{\"rotationAngle\": 7}");
        // The file sets only rotationAngle 7, so the other keys keep defaults. Enabling rotation
        // while facing south snaps to yaw 0.0, and the same tick steps one degree to 1.0.
        assertEquals("""
                [action bar] Auto-Attack: Enabled
                [action bar] Rotation Mode: Enabled, 7°
                [action bar] Rotation Mode: SOUTH, 7°
                yaw 0.0
                yaw 1.0
                [chat] Rotation angle set to: 5°
                """, play("""
                key key.auto-attack.toggleAutoAttack
                key key.auto-attack.toggleRotationMode
                tick
                /aaSetRotation 5
                """));
    }

    @Test
    void eachPressFlipsAutoAttackAndSpectatorTurnsItOff() throws Exception {
        // Presses one to three give Enabled, Disabled, Enabled. Spectator mode then disables it
        // within two ticks, and the zombie in view is never attacked.
        assertEquals("""
                [action bar] Auto-Attack: Enabled
                [action bar] Auto-Attack: Disabled
                [action bar] Auto-Attack: Enabled
                [action bar] Auto-Attack: Disabled due to Gamemode Spectator
                """, play("""
                key key.auto-attack.toggleAutoAttack
                tick
                key key.auto-attack.toggleAutoAttack
                tick
                key key.auto-attack.toggleAutoAttack
                tick
                spectator on
                look zombie
                tick 2
                """));
    }

    @Test
    void attacksAMonsterAtFullCooldownOnly() throws Exception {
        // Cooldown 0.9 blocks the attack; only the tick at 1 attacks and swings.
        assertEquals("[action bar] Auto-Attack: Enabled\nattack zombie\nswing\n",
                play("key key.auto-attack.toggleAutoAttack\nlook zombie\ncooldown 0.9\ntick\ncooldown 1\ntick\n"));
    }

    @Test
    void attackRules() throws Exception {
        // Of the five ticks aimed at the armor stand only two attack. The cow (non-hostile, off by
        // default), the player, item frame, block, empty view and the zombie behind the raised
        // shield give nothing.
        assertEquals("[action bar] Auto-Attack: Enabled\nattack armor_stand\nswing\nattack armor_stand\nswing\n", play("""
                key key.auto-attack.toggleAutoAttack
                look cow
                tick
                look player
                tick
                look item_frame
                tick
                look block
                tick
                look none
                tick
                look armor_stand
                tick
                hold stick
                tick
                hold sword
                tick
                hold axe
                tick
                shield on
                tick
                look zombie
                tick
                """));
    }

    @Test
    void lowDurabilityTurnsAutoAttackOffBeforeAnyTarget() throws Exception {
        // Sword with 244 250 still attacks. Axe with 245 250 disables auto-attack on the next tick
        // even with nothing targeted, so the later zombie is spared.
        assertEquals("""
                [action bar] Auto-Attack: Enabled
                attack zombie
                swing
                [action bar] Auto-Attack: Disabled due to low durability
                """, play("""
                key key.auto-attack.toggleAutoAttack
                look zombie
                hold sword 244 250
                tick
                look none
                hold axe 245 250
                tick
                look zombie
                tick
                """));
    }

    @Test
    void settingsScreenSavesEachControlAndResetsThem() throws Exception {
        // Click 1 sets true. Slide 2 to 90.7 shows 90, so the angle drops the fraction. Slide 3 to
        // 9 is held at 5.00, and slide 3 to 2.5 shows 2.50. Click 4 turns auto-align off, and
        // click 6 (Done) closes.
        assertEquals(SCREEN.formatted(false, 30, "1.00", true) + SCREEN.formatted(true, 30, "1.00", true)
                + SCREEN.formatted(true, 90, "1.00", true) + SCREEN.formatted(true, 90, "5.00", true)
                + SCREEN.formatted(true, 90, "2.50", true) + SCREEN.formatted(true, 90, "2.50", false) + "screen closed\n",
                play("modmenu\nclick 1\nslide 2 90.7\nslide 3 9\nslide 3 2.5\nclick 4\nclick 6\n"));
        // The angle is stored as a whole 90 and the speed as 2.5.
        assertEquals("{\"hitNonHostileMobs\":true,\"rotationAngle\":90,\"rotationSpeed\":2.5,\"autoAlignYaw\":false}",
                Files.readString(gameDir.resolve(CONFIG)));

        // The second run opens with the saved values. Reset (widget 5) redraws the defaults and
        // saves them without Done.
        assertEquals(SCREEN.formatted(true, 90, "2.50", false) + "screen closed\n" + SCREEN.formatted(false, 30, "1.00", true),
                play("modmenu\nclick 5\n"));
        assertEquals("{\"hitNonHostileMobs\":false,\"rotationAngle\":30,\"rotationSpeed\":1.0,\"autoAlignYaw\":true}",
                Files.readString(gameDir.resolve(CONFIG)));
    }

    @Test
    void rotationModeSnapsToTheFacingOrStartsAtTheHeadYaw() throws Exception {
        // East snaps to -90 and west to 90, each then stepping one degree. The fourth press
        // disables even while facing down, and the fifth, facing up, reports Invalid Facing
        // instead of Enabled.
        assertEquals("""
                [action bar] Rotation Mode: Enabled, 30°
                [action bar] Rotation Mode: EAST, 30°
                yaw -90.0
                yaw -89.0
                [action bar] Rotation Mode: Disabled
                [action bar] Rotation Mode: Enabled, 30°
                [action bar] Rotation Mode: WEST, 30°
                yaw 90.0
                yaw 91.0
                [action bar] Rotation Mode: Disabled
                [action bar] Rotation Mode: Invalid Facing (UP/DOWN)
                """, play("""
                face east
                key key.auto-attack.toggleRotationMode
                tick
                key key.auto-attack.toggleRotationMode
                tick
                face west
                key key.auto-attack.toggleRotationMode
                tick
                face down
                key key.auto-attack.toggleRotationMode
                tick
                face up
                key key.auto-attack.toggleRotationMode
                tick
                """));

        // With auto-align off there is no facing line, and the sweep starts from head yaw 45, so
        // the first tick gives 46.0.
        writeConfig("{\"autoAlignYaw\": false}");
        assertEquals("[action bar] Rotation Mode: Enabled, 30°\nyaw 46.0\n",
                play("face north\nyaw 45\nkey key.auto-attack.toggleRotationMode\ntick\n"));
    }

    @Test
    void yawSweepTurnsAtItsBoundsFollowsChangesAndPausesFacingUpOrDown() throws Exception {
        List<String> yaws = play("""
                /aaSetRotation 2
                face north
                key key.auto-attack.toggleRotationMode
                tick 7
                face up
                tick 2
                face down
                tick
                face north
                /aaSetRotation 1
                tick 3
                modmenu
                slide 3 0.5
                click 6
                tick
                """).lines().filter(line -> line.startsWith("yaw")).toList();
        // Angle 2 around north's 180 runs 180 up to 182, down to 178 and back up: eight values
        // from the first tick's snap plus seven steps. Three ticks facing up or down print nothing
        // and keep the direction. Angle 1 narrows the bounds to 179..181, giving 180, 181, 180,
        // and speed 0.5 makes the last step 179.5.
        assertEquals(List.of("yaw 180.0", "yaw 181.0", "yaw 182.0", "yaw 181.0", "yaw 180.0", "yaw 179.0", "yaw 178.0",
                "yaw 179.0", "yaw 180.0", "yaw 181.0", "yaw 180.0", "yaw 179.5"), yaws);
    }

    @Test
    void setRotationTakesWholeDegreesFrom0To180() throws Exception {
        // 181 and -1 fail the 0..180 bounds, abc is no whole number, the bare command lacks its
        // value and aaSetRotations is not registered.
        assertEquals("""
                [chat] Number must be from 0 to 180, found: 181
                [chat] Number must be from 0 to 180, found: -1
                [chat] Expected a whole number, found: abc
                [chat] Incomplete command: a value is missing
                [chat] Unknown command: aaSetRotations
                """, play("/aaSetRotation 181\n/aaSetRotation -1\n/aaSetRotation abc\n/aaSetRotation\n/aaSetRotations 5\n"));
        // No rejected command writes the config.
        assertFalse(Files.exists(gameDir.resolve(CONFIG)));

        // Both bounds, 0 and 180, are accepted.
        assertEquals("[chat] Rotation angle set to: 0°\n[chat] Rotation angle set to: 180°\n",
                play("/aaSetRotation 0\n/aaSetRotation 180\n"));
        // Setting the angle saves the whole config, with the other fields at their defaults.
        assertEquals("{\"hitNonHostileMobs\":false,\"rotationAngle\":180,\"rotationSpeed\":1.0,\"autoAlignYaw\":true}",
                Files.readString(gameDir.resolve(CONFIG)));
    }
}
