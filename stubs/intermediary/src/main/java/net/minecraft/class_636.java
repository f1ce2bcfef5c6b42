// Stand-in for the game's interaction manager: reports each attack.
package net.minecraft;

public class class_636 {
    public void method_2918(class_1657 player, class_1297 target) {
        System.out.println("attack " + target.type);
    }
}
