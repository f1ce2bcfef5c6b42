// Stand-in for the game's monster entity.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

public class Monster extends Entity {
    public Monster(String type) {
        super(type);
    }
}
