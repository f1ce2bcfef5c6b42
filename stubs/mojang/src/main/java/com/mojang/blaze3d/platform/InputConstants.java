// Stand-in for the game's input constants: the kind of input a key mapping reads.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        /**
         * Only KEYSYM here; the game also has SCANCODE and MOUSE.
         */
        KEYSYM
    }
}
