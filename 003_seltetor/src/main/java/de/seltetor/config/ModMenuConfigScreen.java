/*
 * Builds a settings screen over the AutoAttackConfig owned by the AutoAttack instance, reloading
 * it from file before any control reads a value. Each control both shows a current setting and
 * writes changes straight back through the config's toggle or setter methods, which persist them.
 * Each control then rebuilds its own text from the value just stored. Reset restores the defaults
 * and swaps in a fresh screen, because the existing controls would otherwise still show their old
 * values.
 */
package de.seltetor.config;

import com.minelittlepony.common.client.gui.GameGui;
import com.minelittlepony.common.client.gui.element.Button;
import com.minelittlepony.common.client.gui.element.Label;
import com.minelittlepony.common.client.gui.element.Slider;

import de.seltetor.AutoAttack;

import java.util.Locale;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

public class ModMenuConfigScreen extends GameGui {

    public ModMenuConfigScreen(@Nullable class_437 parent) {
        super(class_2561.method_43471("menu.auto-attack.title"), parent);
    }

    /**
     * Runs config.load() before reading any value, so the controls start from what is on disk
     * rather than from earlier in-memory state.
     */
    @Override
    public void method_25426() {
        // With field_22789 = 400, x is 100 and buttonCenterX is (400 - 200) / 2 = 100, so sliders
        // and buttons share the same left edge.
        int x = field_22789 / 2 - 100;
        int y = field_22790 / 4 + 14;
        int buttonWidth = 200;
        int buttonCenterX = (field_22789 - buttonWidth) / 2;
        AutoAttackConfig config = AutoAttack.getInstance().getConfig();
        config.load();

        Label title = addButton(new Label(field_22789 / 2, 30)).setCentered();
        title.getStyle().setText(this.method_25440());

        // Trace with field_22790 = 240: y starts at 74, drops to 14 here, then the controls sit at
        // 14, 39, 64 and 89, Reset at 209 and Done at 233.
        y -= 60;

        Button attackNonHostileMobsButton = new Button(buttonCenterX, y);
        // The handler relabels the button from the value toggleHitNonHostile returns, so the text
        // matches what was saved.
        attackNonHostileMobsButton.onClick(sender -> {
            boolean nonHostileMobs = config.toggleHitNonHostile();
            sender.getStyle().setText(class_2561.method_43470(class_2561.method_43471("menu.auto-attack.attackNonHostile").getString() + ": " + nonHostileMobs));
        });
        boolean hitNonHostileMobsInitial = config.isHitNonHostileMobs();
        attackNonHostileMobsButton.getStyle().setText(class_2561.method_43470(class_2561.method_43471("menu.auto-attack.attackNonHostile").getString() + ": " + hitNonHostileMobsInitial));
        addButton(attackNonHostileMobsButton);

        x = field_22789 / 2 - 100;
        y += 25;

        // The slider covers 0 to 180 and starts at the stored angle, which getRotationAngle
        // returns as a float.
        Slider rotationAngleSlider = new Slider(x, y, 0, 180, config.getRotationAngle());
        rotationAngleSlider.getStyle().setText(class_2561.method_43470(class_2561.method_43471("menu.auto-attack.rotationAngle").getString() + ": " + rotationAngleSlider.getValue().intValue()));
        // intValue truncates, so a drag to 45.7 stores 45, shows 45 and hands 45.0 back to the
        // slider.
        rotationAngleSlider.onChange(value -> {
            int intValue = value.intValue();
            config.setRotationAngle(intValue);
            rotationAngleSlider.getStyle().setText(class_2561.method_43470(class_2561.method_43471("menu.auto-attack.rotationAngle").getString() + ": " + intValue));
            return (float) intValue;
        });
        addButton(rotationAngleSlider);

        x = field_22789 / 2 - 100;
        y += 25;

        Slider rotationSpeedSlider = new Slider(x, y, 0, 5, config.getRotationSpeed());
        // Locale.US fixes the decimal point as '.' whatever the default locale is, and %.2f shows
        // a speed of 1.0 as "1.00".
        rotationSpeedSlider.getStyle().setText(class_2561.method_43470(class_2561.method_43471("menu.auto-attack.rotationSpeed").getString() + ": " + String.format(Locale.US, "%.2f", rotationSpeedSlider.getValue())));
        rotationSpeedSlider.onChange(value -> {
            // The value is stored untruncated, so almost every drag step differs from the last and
            // triggers a save.
            config.setRotationSpeed(value);
            rotationSpeedSlider.getStyle().setText(class_2561.method_43470(class_2561.method_43471("menu.auto-attack.rotationSpeed").getString() + ": " + String.format(Locale.US, "%.2f", value)));
            return value;
        });
        addButton(rotationSpeedSlider);

        y += 25;
        Button autoAlignYawButton = new Button(buttonCenterX, y);
        autoAlignYawButton.onClick(sender -> {
            boolean autoAlignYaw = config.toggleAutoAlignYaw();
            sender.getStyle().setText(class_2561.method_43470(class_2561.method_43471("menu.auto-attack.autoAlignYaw").getString() + ": " + autoAlignYaw));
        });
        boolean autoAlignYawInitial = config.isAutoAlignYaw();
        autoAlignYawButton.getStyle().setText(class_2561.method_43470(class_2561.method_43471("menu.auto-attack.autoAlignYaw").getString() + ": " + autoAlignYawInitial));
        addButton(autoAlignYawButton);

        // Adds 120 rather than 25, which leaves a wide gap between the settings controls and the
        // Reset and Done buttons.
        y += 120;
        Button resetBtn = addButton(new Button(buttonCenterX, y).onClick(sender -> {
            config.resetConfig();
            finish();
            // reopen the screen so all elements show the reset values
            field_22787.method_1507(new ModMenuConfigScreen(parent));
        }));
        resetBtn.getStyle().setText(class_2561.method_43471("menu.auto-attack.reset"));
        resetBtn.getStyle().setTooltip(class_2561.method_43471("menu.auto-attack.reset.tooltip"));

        y += 24;
        Button doneBtn = addButton(new Button(buttonCenterX, y).onClick(sender -> finish()));
        doneBtn.getStyle().setText("gui.done");
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float tickDelta) {
        // method_25420 runs before the superclass render, so whatever it draws sits beneath the
        // controls drawn by super.
        this.method_25420(graphics, mouseX, mouseY, tickDelta);
        super.method_25394(graphics, mouseX, mouseY, tickDelta);
    }
}
