/*
 * Tests the auto-attack feature end to end by piping a script of actions into a newly started
 * client and comparing everything it prints. Scripts press the toggle key, aim at entities, change
 * the held item and cooldown, and step ticks. Settings tests also read back the JSON config that
 * the client saved in the temporary game directory between two runs.
 */
package de.seltetor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the part through the launcher, in a JVM of its own, and reads what it prints.
 */
class AutoAttackTest {
    /**
     * Expected settings screen: each row is a widget index, its position and its label, and %s is
     * the Attack Non-Hostile Mobs value.
     */
    private static final String SCREEN = """
            screen Auto-Attack Settings
              0 (213,30) Auto-Attack Settings
              1 (113,14) Attack Non-Hostile Mobs: %s
              2 (113,134) Reset | Restores the default settings
              3 (113,158) Done
            """;

    /**
     * JUnit gives each test its own empty directory, so configs never leak between tests, but two
     * play calls in one test share it.
     */
    @TempDir
    Path gameDir;

    private String play(String actions) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main",
                "--gameDir", gameDir.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Closing stdin ends the script, and reading stdout to its end waits for the client to
        // finish, so the result is the whole run's output.
        try (OutputStream input = game.getOutputStream()) {
            input.write(actions.getBytes(UTF_8));
        }
        return new String(game.getInputStream().readAllBytes(), UTF_8);
    }

    @Test
    void startReadsTheConfigAndRegistersTheKey() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/auto-attack.json"), "{\"hitNonHostileMobs\": true}");
        // hitNonHostileMobs true lets the cow be attacked, whereas attackRules, with the default,
        // never attacks it.
        assertEquals("[action bar] Auto-Attack: Enabled\nattack cow\nswing\n",
                play("key key.auto-attack.toggle\nlook cow\ntick\n"));
    }

    @Test
    void eachPressFlipsAutoAttack() throws Exception {
        assertEquals("[action bar] Auto-Attack: Enabled\n[action bar] Auto-Attack: Disabled\n",
                play("key key.auto-attack.toggle\ntick\nkey key.auto-attack.toggle\nlook zombie\ntick\ntick\n"));
    }

    @Test
    void attacksAMonsterAtFullCooldownOnly() throws Exception {
        assertEquals("[action bar] Auto-Attack: Enabled\nattack zombie\nswing\n",
                play("key key.auto-attack.toggle\nlook zombie\ncooldown 0.9\ntick\ncooldown 1\ntick\n"));
    }

    @Test
    void attackRules() throws Exception {
        // Of the five ticks aimed at the armor stand only two attack, and none of the other ticks
        // attacks.
        assertEquals("[action bar] Auto-Attack: Enabled\nattack armor_stand\nswing\nattack armor_stand\nswing\n", play("""
                key key.auto-attack.toggle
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
        // The sword with 244 250 still attacks, but the axe with 245 250 disables auto-attack on
        // the next tick with nothing targeted, so the later zombie is spared.
        assertEquals("""
                [action bar] Auto-Attack: Enabled
                attack zombie
                swing
                [action bar] Auto-Attack: Disabled due to low durability
                """, play("""
                key key.auto-attack.toggle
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
    void settingsScreenSavesTheToggleAndResetsIt() throws Exception {
        assertEquals(SCREEN.formatted(false) + SCREEN.formatted(true) + "screen closed\n[action bar] Auto-Attack: Enabled\nattack cow\nswing\n",
                play("modmenu\nclick 1\nclick 3\nkey key.auto-attack.toggle\nlook cow\ntick\n"));
        assertEquals("{\"hitNonHostileMobs\":true}", Files.readString(gameDir.resolve("config/auto-attack.json")));

        // The second run opens with the saved true, and Reset (widget 2) redraws the screen with
        // false and saves it without Done being clicked.
        assertEquals(SCREEN.formatted(true) + "screen closed\n" + SCREEN.formatted(false), play("modmenu\nclick 2\n"));
        assertEquals("{\"hitNonHostileMobs\":false}", Files.readString(gameDir.resolve("config/auto-attack.json")));
    }
}
