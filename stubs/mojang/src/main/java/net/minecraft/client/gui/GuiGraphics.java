// Stand-in for the game's draw context; the launcher draws by printing, so it holds nothing.
package net.minecraft.client.gui;

public class GuiGraphics {
}
