// Stand-in for the game's hit result; a plain one hits no entity.
package net.minecraft.world.phys;

public class HitResult {
}
