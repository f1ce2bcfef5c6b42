// Stand-in for the game's armor stand entity.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;

public class ArmorStand extends Entity {
    public ArmorStand(String type) {
        super(type);
    }
}
