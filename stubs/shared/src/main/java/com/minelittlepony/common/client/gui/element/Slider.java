// Stand-in for Kirin's slider: a value within its range, set by dragging through the change callback.
package com.minelittlepony.common.client.gui.element;

import java.util.function.UnaryOperator;

public class Slider extends Button {
    private final float min;
    private final float max;
    private float value;
    private UnaryOperator<Float> action = value -> value;

    public Slider(int x, int y, float min, float max, float value) {
        super(x, y);
        this.min = min;
        this.max = max;
        this.value = value;
    }

    public Float getValue() {
        return value;
    }

    public Slider onChange(UnaryOperator<Float> action) {
        this.action = action;
        return this;
    }

    /**
     * Drags the slider to the value, held within the range; the callback gets it while the old value still
     * stands, and its result becomes the value.
     */
    public void slide(float to) {
        value = action.apply(Math.max(min, Math.min(max, to)));
    }
}
