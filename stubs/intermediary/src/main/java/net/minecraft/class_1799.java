// Stand-in for the game's item stack: empty without an item, damageable when it has a maximum damage.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private final int damage;
    private final int maxDamage;

    public class_1799(class_1792 item, int damage, int maxDamage) {
        this.item = item;
        this.damage = damage;
        this.maxDamage = maxDamage;
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7936() {
        return maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    /**
     * Empty only without an item here; the game also counts air and a zero count.
     */
    public boolean method_7960() {
        return item == null;
    }

    public class_1792 method_7909() {
        return item;
    }
}
