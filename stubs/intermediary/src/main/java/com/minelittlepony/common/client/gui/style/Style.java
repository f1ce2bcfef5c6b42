// Stand-in for Kirin's widget style: the text and tooltip a widget shows.
package com.minelittlepony.common.client.gui.style;

import net.minecraft.class_2561;

public class Style {
    private class_2561 text = class_2561.method_43470("");
    private class_2561 tooltip;

    public Style setText(class_2561 text) {
        this.text = text;
        return this;
    }

    public Style setText(String translationKey) {
        return setText(class_2561.method_43471(translationKey));
    }

    public Style setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public class_2561 getText() {
        return text;
    }

    public class_2561 getTooltip() {
        return tooltip;
    }
}
