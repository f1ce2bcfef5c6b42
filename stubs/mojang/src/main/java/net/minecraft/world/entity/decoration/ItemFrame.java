// Stand-in for the game's item frame entity.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;

public class ItemFrame extends Entity {
    public ItemFrame(String type) {
        super(type);
    }
}
