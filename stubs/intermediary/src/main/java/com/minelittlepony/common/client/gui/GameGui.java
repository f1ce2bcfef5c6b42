// Stand-in for Kirin's screen: widgets in the order added, drawn after the screen, and a parent
// that finish() returns to.
package com.minelittlepony.common.client.gui;

import com.minelittlepony.common.client.gui.element.Button;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class GameGui extends class_437 {
    public final List<Button> buttons = new ArrayList<>();
    protected final class_437 parent;

    protected GameGui(class_2561 title, class_437 parent) {
        super(title);
        this.parent = parent;
    }

    @Override
    public void init(class_310 client, int width, int height) {
        buttons.clear();
        super.init(client, width, height);
    }

    public <T extends Button> T addButton(T button) {
        buttons.add(button);
        return button;
    }

    public void finish() {
        field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Prints each button with the index the click and slide actions take, where the game would
        // draw them.
        for (int i = 0; i < buttons.size(); i++) {
            System.out.println("  " + i + " " + buttons.get(i));
        }
    }
}
