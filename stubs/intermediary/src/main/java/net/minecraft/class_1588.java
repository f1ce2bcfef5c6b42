// Stand-in for the game's monster entity.
package net.minecraft;

public class class_1588 extends class_1297 {
    public class_1588(String type) {
        super(type);
    }
}
