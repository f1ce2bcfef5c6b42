// Stand-in for the game's text: literal or translated through the language table, with appended parts.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.client.main.Host;

public class Component {
    private String string;

    private Component(String string) {
        this.string = string;
    }

    public static Component literal(String string) {
        return new Component(string);
    }

    public static Component translatable(String key) {
        return new Component(Host.translate(key));
    }

    public Component append(Component component) {
        string += component.string;
        return this;
    }

    /**
     * Ignores formatting, which the game applies as style.
     */
    public Component withStyle(ChatFormatting formatting) {
        return this;
    }

    public String getString() {
        return string;
    }
}
