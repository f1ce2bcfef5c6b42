// Stand-in for the game's item stack: empty without an item, damageable when it has a maximum damage.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private final int damage;
    private final int maxDamage;

    public ItemStack(Item item, int damage, int maxDamage) {
        this.item = item;
        this.damage = damage;
        this.maxDamage = maxDamage;
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getDamageValue() {
        return damage;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public Item getItem() {
        return item;
    }
}
