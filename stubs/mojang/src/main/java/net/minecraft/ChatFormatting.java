// Stand-in for the game's chat formatting; the launcher prints plain text, so it changes nothing.
package net.minecraft;

/**
 * Only four constants here; the game's ChatFormatting has many more.
 */
public enum ChatFormatting {
    GREEN, RED, GOLD, AQUA
}
