// Stand-in for the game's shield item.
package net.minecraft.world.item;

public class ShieldItem extends Item {
}
