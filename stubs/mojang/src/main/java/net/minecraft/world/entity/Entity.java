// Stand-in for the game's base entity, known by its entity type.
package net.minecraft.world.entity;

public class Entity {
    public final String type;

    public Entity(String type) {
        this.type = type;
    }
}
