// Stand-in for Kirin's label: a button that does nothing when clicked. The launcher prints the
// position it was given, centred or not.
package com.minelittlepony.common.client.gui.element;

public class Label extends Button {
    public Label(int x, int y) {
        super(x, y);
    }

    public Label setCentered() {
        return this;
    }
}
