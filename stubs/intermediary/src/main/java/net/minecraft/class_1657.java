// Stand-in for the game's player: the state the launcher sets, and what the mod asks and does.
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_2350 facing = class_2350.field_11035;
    public float headYaw;
    public float cooldown = 1.0F;
    public boolean spectator;
    public class_1799 mainHand = new class_1799(null, 0, 0);
    public class_1799 activeItem;

    public class_1657(String type) {
        super(type);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }

    public boolean method_7325() {
        return spectator;
    }

    /**
     * Returns the cooldown field, ignoring baseTime, unlike the game.
     */
    public float method_7261(float baseTime) {
        return cooldown;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public void method_6104(class_1268 hand) {
        System.out.println("swing");
    }

    public boolean method_6115() {
        return activeItem != null;
    }

    public class_1799 method_6030() {
        return activeItem;
    }

    public class_2350 method_58149() {
        return facing;
    }

    public float method_5791() {
        return headYaw;
    }

    /**
     * Only prints; unlike the game, it stores no yaw.
     */
    public void method_36456(float yaw) {
        System.out.println("yaw " + yaw);
    }
}
