// Stand-in for the game's item frame entity.
package net.minecraft;

public class class_1533 extends class_1297 {
    public class_1533(String type) {
        super(type);
    }
}
