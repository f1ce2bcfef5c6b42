// Stand-in for Kirin's button: a widget at a position with a style and a click action.
package com.minelittlepony.common.client.gui.element;

import com.minelittlepony.common.client.gui.style.Style;

import java.util.function.Consumer;

public class Button {
    private final int x;
    private final int y;
    private final Style style = new Style();
    private Consumer<Button> action = sender -> { };

    public Button(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Button onClick(Consumer<Button> action) {
        this.action = action;
        return this;
    }

    public Style getStyle() {
        return style;
    }

    public void click() {
        action.accept(this);
    }

    /**
     * What the launcher draws: the position, the text and the tooltip, if any.
     */
    @Override
    public String toString() {
        return "(" + x + "," + y + ") " + style.getText().getString()
                + (style.getTooltip() == null ? "" : " | " + style.getTooltip().getString());
    }
}
