// Stand-in for the game client: its player, crosshair target, game mode and open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    public LocalPlayer player = new LocalPlayer();
    public HitResult hitResult;
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public Screen screen;

    public void setScreen(Screen screen) {
        if (this.screen != null && screen == null) {
            System.out.println("screen closed");
        }
        this.screen = screen;
        if (screen != null) {
            // Uses a fixed 427 by 240, not the game's scaled window size.
            screen.init(this, 427, 240);
        }
    }
}
