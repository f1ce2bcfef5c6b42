// Stand-in for the game client: its player, crosshair target, interaction manager and open screen.
package net.minecraft;

public class class_310 {
    public class_746 field_1724 = new class_746();
    public class_239 field_1765;
    public class_636 field_1761 = new class_636();
    public class_437 field_1755;

    public void method_1507(class_437 screen) {
        if (field_1755 != null && screen == null) {
            System.out.println("screen closed");
        }
        field_1755 = screen;
        if (screen != null) {
            // Every screen opens at a fixed 427 by 240 here; the game uses the window's scaled
            // size.
            screen.init(this, 427, 240);
        }
    }
}
