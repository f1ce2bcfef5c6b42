// Stand-in for the game's text: literal or translated through the language table, with appended parts.
package net.minecraft;

import net.minecraft.client.main.Host;

public class class_2561 {
    private String string;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public static class_2561 method_43471(String key) {
        // Translated once at creation here; the game looks the key up when the text is shown.
        return new class_2561(Host.translate(key));
    }

    public class_2561 method_10852(class_2561 text) {
        string += text.string;
        return this;
    }

    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    public String getString() {
        return string;
    }
}
