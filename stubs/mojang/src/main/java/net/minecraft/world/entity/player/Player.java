// Stand-in for the game's player: the state the launcher sets, and what the mod asks and does.
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    public Direction facing = Direction.SOUTH;
    public float headYaw;
    public float cooldown = 1.0f;
    public boolean spectator;
    public ItemStack mainHand = new ItemStack(null, 0, 0);
    public ItemStack useItem;

    public Player(String type) {
        super(type);
    }

    public void displayClientMessage(Component message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }

    public boolean isSpectator() {
        return spectator;
    }

    /**
     * Ignores adjustTicks and returns the cooldown field, unlike the game, which computes the
     * scale from ticks since the last swing.
     */
    public float getAttackStrengthScale(float adjustTicks) {
        return cooldown;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public void swing(InteractionHand hand) {
        System.out.println("swing");
    }

    public boolean isUsingItem() {
        return useItem != null;
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public Direction getNearestViewDirection() {
        return facing;
    }

    public float getYHeadRot() {
        return headYaw;
    }

    /**
     * Only prints here; the game stores the yaw.
     */
    public void setYRot(float yaw) {
        System.out.println("yaw " + yaw);
    }
}
