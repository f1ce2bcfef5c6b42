/*
 * Keeps the setting for hitting non-hostile mobs, false by default, and saves it through the
 * inherited save after every toggle or reset.
 */
package de.seltetor.config;

import de.seltetor.AutoAttack;
import de.seltetor.utils.JsonFile;

import java.nio.file.Path;

public class AutoAttackConfig extends JsonFile {
    private transient final AutoAttack mod;
    private boolean hitNonHostileMobs = false;

    public AutoAttackConfig(Path file, AutoAttack autoAttack) {
        super(file);
        this.mod = autoAttack;
    }

    /**
     * Returns the flipped value after saving, so the screen can relabel without reading again.
     */
    public boolean toggleHitNonHostile() {
        hitNonHostileMobs = !hitNonHostileMobs;
        this.save();
        return hitNonHostileMobs;
    }

    public boolean isHitNonHostileMobs() {
        return hitNonHostileMobs;
    }

    public void resetConfig() {
        hitNonHostileMobs = false;
        this.save();
    }
}
