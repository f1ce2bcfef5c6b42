// Stand-in for the game's base entity, known by its entity type.
package net.minecraft;

public class class_1297 {
    public final String type;

    /**
     * Built from a type name here; the game's entity takes an entity type and a world.
     */
    public class_1297(String type) {
        this.type = type;
    }
}
