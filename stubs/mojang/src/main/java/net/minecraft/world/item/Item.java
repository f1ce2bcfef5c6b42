// Stand-in for the game's base item.
package net.minecraft.world.item;

public class Item {
}
