// Stand-in for the game's screen: a title, the client and the window size it is opened with.
package net.minecraft;

public class class_437 {
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    private final class_2561 title;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    /**
     * Draws nothing here; the game's screen draws its widgets.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public class_2561 method_25440() {
        return title;
    }
}
