// Stand-in for Kirin's widget style: the text and tooltip a widget shows.
package com.minelittlepony.common.client.gui.style;

import net.minecraft.network.chat.Component;

public class Style {
    private Component text = Component.literal("");
    private Component tooltip;

    public Style setText(Component text) {
        this.text = text;
        return this;
    }

    public Style setText(String translationKey) {
        return setText(Component.translatable(translationKey));
    }

    public Style setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public Component getText() {
        return text;
    }

    public Component getTooltip() {
        return tooltip;
    }
}
