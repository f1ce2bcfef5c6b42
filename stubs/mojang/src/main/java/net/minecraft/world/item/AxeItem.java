// Stand-in for the game's axe item.
package net.minecraft.world.item;

public class AxeItem extends Item {
}
