// Stand-in for the game's chat formatting; the launcher prints plain text, so it changes nothing.
package net.minecraft;

/**
 * Only four constants here; the game's formatting enum has many more.
 */
public enum class_124 {
    field_1060, field_1061, field_1065, field_1075
}
