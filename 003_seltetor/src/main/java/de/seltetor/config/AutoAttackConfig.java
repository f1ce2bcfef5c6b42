/*
 * Holds the auto-attack settings and writes them back through the inherited save() whenever one
 * changes. Toggles always save, while the two setters save only when the value differs.
 * resetConfig restores the same defaults the field initializers set, then saves once.
 */
package de.seltetor.config;

import de.seltetor.AutoAttack;
import de.seltetor.utils.JsonFile;

import java.nio.file.Path;

public class AutoAttackConfig extends JsonFile {

    private transient final AutoAttack autoAttack;

    /**
     * True = hit non-hostile mobs (i.e. villagers & passive mobs), off by default
     */
    private boolean hitNonHostileMobs = false;

    /**
     * The angle (in degrees) how big the rotation can be in order to hit an entity
     */
    private int rotationAngle = 30;

    /**
     * The speed of the smooth yaw and pitch rotation
     */
    private float rotationSpeed = 1.0f;

    /**
     * Has no doc comment like the others; it defaults to true, is flipped by toggleAutoAlignYaw
     * and is set back to true by resetConfig.
     */
    private boolean autoAlignYaw = true;

    public AutoAttackConfig(Path file, AutoAttack autoAttack) {
        super(file);
        this.autoAttack = autoAttack;
    }

    /**
     * Flips the flag and saves on every call, then returns the new value so a caller can show it
     * without a second getter call.
     */
    public boolean toggleHitNonHostile() {
        hitNonHostileMobs = !hitNonHostileMobs;
        save();
        return hitNonHostileMobs;
    }

    public boolean isHitNonHostileMobs() {
        return hitNonHostileMobs;
    }

    /**
     * Saving only on a real change means repeated calls with the same angle write nothing. The int
     * field is returned widened to float.
     */
    public float setRotationAngle(int rotationAngle) {
        if (this.rotationAngle != rotationAngle) {
            this.rotationAngle = rotationAngle;
            save();
        }

        return getRotationAngle();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /**
     * Uses exact float comparison, so any tiny difference, such as 1.0 versus 1.01, counts as a
     * change and saves.
     */
    public float setRotationSpeed(float rotationSpeed) {
        if (this.rotationSpeed != rotationSpeed) {
            this.rotationSpeed = rotationSpeed;
            save();
        }

        return getRotationSpeed();
    }

    public float getRotationSpeed() {
        return rotationSpeed;
    }

    public boolean toggleAutoAlignYaw() {
        autoAlignYaw = !autoAlignYaw;
        save();
        return autoAlignYaw;
    }

    public boolean isAutoAlignYaw() {
        return autoAlignYaw;
    }

    /**
     * These literals must stay in step with the field initializers, or a reset and a fresh config
     * would disagree.
     */
    public void resetConfig() {
        this.hitNonHostileMobs = false;
        this.rotationAngle = 30;
        this.rotationSpeed = 1.0f;
        this.autoAlignYaw = true;
        save();
    }
}
