// Stand-in for Kirin's screen: widgets in the order added, drawn after the screen, and a parent
// that finish() returns to.
package com.minelittlepony.common.client.gui;

import com.minelittlepony.common.client.gui.element.Button;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GameGui extends Screen {
    public final List<Button> buttons = new ArrayList<>();
    protected final Screen parent;

    protected GameGui(Component title, Screen parent) {
        super(title);
        this.parent = parent;
    }

    @Override
    public void init(Minecraft minecraft, int width, int height) {
        buttons.clear();
        super.init(minecraft, width, height);
    }

    public <T extends Button> T addButton(T button) {
        buttons.add(button);
        return button;
    }

    public void finish() {
        minecraft.setScreen(parent);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Prints each button with the index the click and slide actions take, where the game would
        // draw them.
        for (int i = 0; i < buttons.size(); i++) {
            System.out.println("  " + i + " " + buttons.get(i));
        }
    }
}
