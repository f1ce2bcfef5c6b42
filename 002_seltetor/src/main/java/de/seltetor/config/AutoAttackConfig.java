/*
 * Holds the four mod settings and writes them to the JSON file through the JsonFile base whenever
 * one changes; resetConfig restores the initial values and saves.
 */
package de.seltetor.config;

import de.seltetor.AutoAttack;
import de.seltetor.utils.JsonFile;

import java.nio.file.Path;

public class AutoAttackConfig extends JsonFile {

    /**
     * Marked transient, so it is not part of the object's serialized state, unlike the setting
     * fields below.
     */
    private final transient AutoAttack autoAttack;

    private boolean hitNonHostileMobs = false;

    /**
     * Degrees on each side of the base yaw; it is stored as an int even though the getter returns
     * a float.
     */
    private int rotationAngle = 30;

    private float rotationSpeed = 1f;

    private boolean autoAlignYaw = true;

    public AutoAttackConfig(Path file, AutoAttack autoAttack) {
        super(file);
        this.autoAttack = autoAttack;
    }

    public boolean toggleHitNonHostile() {
        this.hitNonHostileMobs = !this.hitNonHostileMobs;
        save();
        return this.hitNonHostileMobs;
    }

    public boolean isHitNonHostileMobs() {
        return this.hitNonHostileMobs;
    }

    /**
     * Saves only when the value actually changes, so repeated slider events with the same whole
     * number cause no disk write.
     */
    public float setRotationAngle(int angle) {
        if (rotationAngle != angle) {
            rotationAngle = angle;
            save();
        }
        return getRotationAngle();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /**
     * As with the angle, an unchanged speed skips the save.
     */
    public float setRotationSpeed(float speed) {
        if (rotationSpeed != speed) {
            rotationSpeed = speed;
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
     * Uses the same values as the field initializers, then saves once for all four settings.
     */
    public void resetConfig() {
        hitNonHostileMobs = false;
        rotationAngle = 30;
        rotationSpeed = 1f;
        autoAlignYaw = true;
        save();
    }
}
