// Stand-in for the game's sword item.
package net.minecraft.world.item;

public class SwordItem extends Item {
}
