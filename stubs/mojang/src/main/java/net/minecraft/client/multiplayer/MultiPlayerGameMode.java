// Stand-in for the game's client game mode: reports each attack.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    public void attack(Player player, Entity target) {
        // Only prints; the game also sends the attack and resets the attack cooldown.
        System.out.println("attack " + target.type);
    }
}
