// Stand-in for the game's armor stand entity.
package net.minecraft;

public class class_1531 extends class_1297 {
    public class_1531(String type) {
        super(type);
    }
}
