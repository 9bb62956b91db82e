/*
 * Builds the audio attributes on first request and returns the cached object afterwards. Equality
 * treats every instance as the same, so DEFAULT and any new instance are interchangeable as map
 * keys.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesHolder {
    public static final AudioAttributesHolder DEFAULT = new AudioAttributesHolder();

    static {
        LayoutMath.ofInts(0, 1, 2, 3, 4);
        KeyCodec.encodeKey(5);
        KeyCodec.encodeKey(6);
    }

    public AudioAttributes attributes;

    public final AudioAttributes getAttributes() {
        if (this.attributes == null) {
            AudioAttributes.Builder builder =
                    new AudioAttributes.Builder()
                            .setContentType(0)
                            .setFlags(0)
                            .setUsage(1);
            // The API 29 helpers run only at SDK 29 or higher and the API 32 helpers only at 32 or
            // higher, so older devices get only the base content type, flags and usage.
            if (Build.VERSION.SDK_INT >= 29) {
                AudioApi29.setCapturePolicy(builder);
                AudioApi29.setHapticsMuted(builder);
            }
            if (Build.VERSION.SDK_INT >= 32) {
                AudioApi32.setSpatializationBehavior(builder);
                AudioApi32.setContentSpatialized(builder);
            }
            this.attributes = builder.build();
        }
        return this.attributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances of this exact class are equal, which agrees with the fixed hash code.
        if (obj == null || AudioAttributesHolder.class != obj.getClass()) {
            return false;
        }
        AudioAttributesHolder other = (AudioAttributesHolder) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -436042064;
    }
}
