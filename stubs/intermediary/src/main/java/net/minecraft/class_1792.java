// Stand-in for the game's base item.
package net.minecraft;

public class class_1792 {
}
