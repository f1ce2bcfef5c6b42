/*
 * Builds a settings screen with a title, a toggle for hitting non-hostile mobs, a reset button and
 * a done button, all working on the mod's shared config object. Each time the screen initializes
 * it reloads the config from its file, so the toggle label shows the stored value. Reset clears
 * the setting, closes this screen and opens a new one, whose init builds the labels again from the
 * reset values.
 */
package de.seltetor.config;

import com.minelittlepony.common.client.gui.GameGui;
import com.minelittlepony.common.client.gui.element.Button;
import com.minelittlepony.common.client.gui.element.Label;

import de.seltetor.AutoAttack;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.jetbrains.annotations.Nullable;

public class ModMenuConfigScreen extends GameGui {

    public ModMenuConfigScreen(@Nullable class_437 parent) {
        super(class_2561.method_43471("menu.auto-attack.title"), parent);
    }

    @Override
    public void method_25426() {
        // The toggle sits 60 above row, reset 60 below it and done 84 below it; a height of 240
        // gives row 74, so the toggle is at 14, reset at 134 and done at 158.
        int row = field_22790 / 4 + 14;

        // Add the headline
        Label title = addButton(new Label(field_22789 / 2, 30));
        title.setCentered().getStyle().setText(method_25440());

        AutoAttackConfig config = AutoAttack.getInstance().getConfig();
        config.load();

        // Toggle Hit Non-Hostile Mobs button
        int buttonWidth = 200;

        // Calculate the center of the screen and adjust for button width
        int centerX = (field_22789 - buttonWidth) / 2;
        int buttonY = row - 60;

        Button attackNonHostileButton = new Button(centerX, buttonY);
        attackNonHostileButton.onClick(sender -> {
            // The label is rebuilt from the value the toggle returns, which has already been
            // saved.
            boolean newValue = config.toggleHitNonHostile();
            sender.getStyle().setText(class_2561.method_43470(class_2561.method_43471("menu.auto-attack.attackNonHostile").getString() + ": " + newValue));
        });

        boolean initialValue = config.isHitNonHostileMobs();
        attackNonHostileButton.getStyle().setText(class_2561.method_43470(class_2561.method_43471("menu.auto-attack.attackNonHostile").getString() + ": " + initialValue));
        addButton(attackNonHostileButton);

        // Add the reset button
        addButton(new Button(centerX, row + 60).onClick(sender -> {
            config.resetConfig();
            finish();
            // Reopen the screen with the reset values
            field_22787.method_1507(new ModMenuConfigScreen(parent));

        })).getStyle()
                .setText(class_2561.method_43471("menu.auto-attack.reset"))
                .setTooltip(class_2561.method_43471("menu.auto-attack.reset.tooltip"));

        // Add the done button
        Button done = addButton(new Button(centerX, row + 84).onClick(sender -> finish()));

        done.getStyle().setText("gui.done");
    }
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTicks) {
        // The background pass runs before the superclass render, so the widgets are drawn over it.
        this.method_25420(context, mouseX, mouseY, partialTicks);
        super.method_25394(context, mouseX, mouseY, partialTicks);
    }
}
