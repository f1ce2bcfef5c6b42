// Stand-in for the game's key binding: counts presses until the mod takes them.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    private int timesPressed;

    /**
     * Ignores type, code and category here; the game keeps them as the default key.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
    }

    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
