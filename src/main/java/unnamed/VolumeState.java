/*
 * Holds a volume and an enabled flag written together under the instance lock. It also holds an
 * active flag that resolve reports only once ready is true; until then, resolve echoes its
 * argument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VolumeState {
    public boolean active;
    public boolean enabled;
    public float volume;
    public final AtomicBoolean ready;

    public VolumeState() {
        this.active = false;
        this.enabled = false;
        this.volume = 0.0f;
        this.ready = new AtomicBoolean(false);
    }

    public final void setState(float volume, boolean enabled) {
        synchronized(this) {
            this.enabled = enabled;
            this.volume = volume;
        }
        return;
    }

    /**
     * Before ready is true, resolve(true) returns true and resolve(false) returns false;
     * afterwards both return the stored active.
     */
    public final boolean resolve(boolean active) {
        synchronized(this) {
            if(!this.ready.get()) {
                return active;
            }
            active = this.active;
        }
        return active;
    }

    public final float getVolume() {
        synchronized(this) {
            return this.volume;
        }
    }
}
