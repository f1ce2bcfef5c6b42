/*
 * Builds the settings screen: it reloads the config from disk, then lays out a column of widgets
 * that each write straight into the shared AutoAttackConfig when used, so changes are saved at
 * once rather than on Done. Each label is a translated name plus the current value, and every
 * handler rewrites its own label after changing the setting. Reset restores the defaults and
 * reopens a fresh copy of the screen so every widget shows the new values.
 */
package de.seltetor.config;

import com.minelittlepony.common.client.gui.GameGui;
import com.minelittlepony.common.client.gui.element.Button;
import com.minelittlepony.common.client.gui.element.Label;
import com.minelittlepony.common.client.gui.element.Slider;

import de.seltetor.AutoAttack;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;

public class ModMenuConfigScreen extends GameGui {

    public ModMenuConfigScreen(@Nullable Screen parent) {
        super(Component.translatable("menu.auto-attack.title"), parent);
    }

    @Override
    public void init() {
        // The first widget row ends up at a quarter of the height plus 14, minus 60; for example,
        // a height of 240 gives 74.
        int row = this.height / 4 + 14;

        int buttonWidth = 200;
        // The left edge that centres a 200-wide button; for example, a width of 400 gives 100, the
        // same as the width / 2 - 100 used for the sliders.
        int buttonCenterX = (this.width - buttonWidth) / 2;

        AutoAttackConfig config = AutoAttack.getInstance().getConfig();
        // Reloading picks up any edits made to the file since the last load, so the widgets start
        // from what is stored.
        config.load();

        addButton(new Label(this.width / 2, 30)).setCentered().getStyle().setText(getTitle());


        row = row - 60;

        Button attackNonHostileButton = new Button(buttonCenterX, row);

        attackNonHostileButton.onClick(sender -> {
            boolean newValue = config.toggleHitNonHostile();
            sender.getStyle().setText(Component.literal(Component.translatable("menu.auto-attack.attackNonHostile").getString() + ": " + newValue));
        });

        // The label is set from the stored value when the screen opens, and the click handler
        // keeps it up to date afterwards.
        boolean hitNonHostileMobsInitial = config.isHitNonHostileMobs();
        attackNonHostileButton.getStyle().setText(Component.literal(Component.translatable("menu.auto-attack.attackNonHostile").getString() + ": " + hitNonHostileMobsInitial));
        addButton(attackNonHostileButton);
        row += 25;



        Slider rotationAngleSlider = new Slider(width / 2 - 100, row, 0, 180, config.getRotationAngle());
        rotationAngleSlider.getStyle().setText(Component.literal(Component.translatable("menu.auto-attack.rotationAngle").getString() + ": " + rotationAngleSlider.getValue().intValue()));

        // Truncates to whole degrees, for example 42.7 becomes 42, and returns that as a float to
        // match the int the config stores.
        rotationAngleSlider.onChange(value -> {
             int intValue = value.intValue();
            config.setRotationAngle(intValue);
            rotationAngleSlider.getStyle().setText(Component.literal(Component.translatable("menu.auto-attack.rotationAngle").getString() + ": " +  intValue));
            return (float) intValue;
        });


        addButton(rotationAngleSlider);
        row += 25;


        Slider rotationSpeedSlider = new Slider(width / 2 - 100, row, 0f, 5f, config.getRotationSpeed());
        rotationSpeedSlider.getStyle().setText(Component.literal(Component.translatable("menu.auto-attack.rotationSpeed").getString() + ": " + String.format(Locale.US, "%.2f", rotationSpeedSlider.getValue())));

        rotationSpeedSlider.onChange(value -> {
            // Speed keeps its fractional value; the label shows two decimals with Locale.US, so
            // the decimal separator is always a point.
            config.setRotationSpeed(value);
            rotationSpeedSlider.getStyle().setText(Component.literal(Component.translatable("menu.auto-attack.rotationSpeed").getString() + ": " + String.format(Locale.US, "%.2f", value)));
            return value;
        });

        addButton(rotationSpeedSlider);
        row += 25;



        Button autoAlignYaw = new Button(buttonCenterX, row);
        autoAlignYaw.onClick(sender -> {
            boolean newValue = config.toggleAutoAlignYaw();
            sender.getStyle().setText(Component.literal(Component.translatable("menu.auto-attack.autoAlignYaw").getString() + ": " + newValue));
        });

        boolean autoAlignYawInitial = config.isAutoAlignYaw();
        autoAlignYaw.getStyle().setText(Component.literal(Component.translatable("menu.auto-attack.autoAlignYaw").getString() + ": " + autoAlignYawInitial));
        addButton(autoAlignYaw);
        // Leaves a 120-pixel gap so Reset and Done sit well below the settings.
        row += 120;



        // A new screen is opened after the reset because the current widgets still hold the old
        // values; passing parent on keeps the same screen to return to.
        addButton(new Button(buttonCenterX, row).onClick(sender -> {
            config.resetConfig();
            finish();
            this.minecraft.setScreen(new ModMenuConfigScreen(parent));
        })).getStyle().setText(Component.translatable("menu.auto-attack.reset")).setTooltip(Component.translatable("menu.auto-attack.reset.tooltip"));
        row += 24;




        addButton(new Button(buttonCenterX, row).onClick(sender -> {
            finish();
        })).getStyle().setText("gui.done");




    }

    @Override
    public void render(GuiGraphics context, int mouseX, int mouseY, float partialTicks) {

        // Draws the background first so that super.render paints the widgets on top of it.
        renderBackground(context, mouseX, mouseY, partialTicks);
        super.render(context, mouseX, mouseY, partialTicks);
    }
}
