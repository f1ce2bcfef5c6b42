// Stand-in for the game's input utilities: the kind of input a key binding reads.
package net.minecraft;

public class class_3675 {
    /**
     * One constant here; the game's input type enum has three.
     */
    public enum class_307 {
        field_1668
    }
}
