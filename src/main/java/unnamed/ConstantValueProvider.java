/*
 * A zero-argument function whose result is chosen by the kind fixed at construction. Some kinds
 * create a fresh value on every call: a random int or a random UUID string. Others build default
 * colors, a theme color set or a map camera position, or return Unit or null. The remaining kinds
 * throw, so a caller must only pass a kind whose branch returns.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantValueProvider implements Function0 {
    /**
     * Selects the switch branch in invoke; it cannot change after construction.
     */
    public final int kind;

    public ConstantValueProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // nextInt bound plus offset gives a value from 65536 up to Integer.MAX_VALUE
            // inclusive, so it never overflows and never falls below 65536.
            case 0: return Integer.valueOf(RandomHolder.defaultRandom.getRandom().nextInt(2147418112) + 65536);
            // A new random UUID string on every call, not a cached one.
            case 1: return UUID.randomUUID().toString();
            case 2: return Unit.INSTANCE;
            case 3: return Unit.INSTANCE;
            case 4: return Unit.INSTANCE;
            case 5: return Unit.INSTANCE;
            // Kinds 6 to 14 have no value and always throw IllegalAccessError.
            case 6: throw new IllegalAccessError();
            case 7: throw new IllegalAccessError();
            case 8: throw new IllegalAccessError();
            case 9: throw new IllegalAccessError();
            case 10: throw new IllegalAccessError();
            case 11: throw new IllegalAccessError();
            case 12: throw new IllegalAccessError();
            case 13: throw new IllegalAccessError();
            case 14: throw new IllegalAccessError();
            // A new ColorStyle object is built on each call.
            case 15: return new ColorStyle(ColorConverter.fromInt(1308617531));
            case 16: {
                // Reading the static field forces the holder class to initialize; the result is
                // still null.
                LocalKey key = NullHolder.key;
                return null;
            }
            case 17: return Unit.INSTANCE;
            case 18: return Unit.INSTANCE;
            // Camera target at latitude 0, longitude 0, with zoom, tilt and bearing all 0.
            case 19: return new CameraHolder(new CameraPosition(new LatLng(0.0d, 0.0d), 0.0f, 0.0f, 0.0f));
            case 20: return Unit.INSTANCE;
            // Every role is filled from ColorDefaults, giving a fresh theme object per call.
            case 21: return new ThemeColors(ColorDefaults.primary, ColorDefaults.onPrimary, ColorDefaults.primaryContainer, ColorDefaults.onPrimaryContainer, ColorDefaults.inversePrimary, ColorDefaults.secondary, ColorDefaults.onSecondary, ColorDefaults.secondaryContainer, ColorDefaults.onSecondaryContainer, ColorDefaults.tertiary, ColorDefaults.onTertiary, ColorDefaults.tertiaryContainer, ColorDefaults.onTertiaryContainer, ColorDefaults.background, ColorDefaults.onBackground, ColorDefaults.surface, ColorDefaults.onSurface, ColorDefaults.surfaceVariant, ColorDefaults.onSurfaceVariant, ColorDefaults.primary, ColorDefaults.inverseSurface, ColorDefaults.inverseOnSurface, ColorDefaults.error, ColorDefaults.onError, ColorDefaults.errorContainer, ColorDefaults.onErrorContainer, ColorDefaults.outline, ColorDefaults.outlineVariant, ColorDefaults.scrim, ColorDefaults.surfaceBright, ColorDefaults.surfaceDim, ColorDefaults.surfaceContainer, ColorDefaults.surfaceContainerHigh, ColorDefaults.surfaceContainerHighest, ColorDefaults.surfaceContainerLow, ColorDefaults.surfaceContainerLowest, ColorDefaults.primaryFixed, ColorDefaults.primaryFixedDim, ColorDefaults.onPrimaryFixed, ColorDefaults.onPrimaryFixedVariant, ColorDefaults.secondaryFixed, ColorDefaults.secondaryFixedDim, ColorDefaults.onSecondaryFixed, ColorDefaults.onSecondaryFixedVariant, ColorDefaults.tertiaryFixed, ColorDefaults.tertiaryFixedDim, ColorDefaults.onTertiaryFixed, ColorDefaults.onTertiaryFixedVariant);
            case 22: {
                LocalKey key = BooleanHolder.key;
                // Same pattern as kind 16: touches the key's holder class, then returns a fixed
                // value.
                return Boolean.TRUE;
            }
            // A new color set on each call, mixing fixed colors with the two shared default
            // values.
            case 23: return new ThemeColorSet(ColorConverter.fromLong(4284612846L), ColorConverter.fromLong(4281794739L), ColorConverter.fromLong(4278442694L), ColorConverter.fromLong(4278290310L), ColorValue.defaultColor, ColorValue.defaultColor, ColorConverter.fromLong(4289724448L), ColorValue.defaultColor, ColorValue.alternateColor, ColorValue.alternateColor, ColorValue.alternateColor, ColorValue.defaultColor, true);
            case 24: return Unit.INSTANCE;
            case 25: {
                LocalKey key = NullKeyHolder.key;
                return null;
            }
            // Kinds 26 to 28 and any other kind, including negative ones, throw
            // IllegalStateException.
            case 26: throw new IllegalStateException();
            case 27: throw new IllegalStateException();
            case 28: throw new IllegalStateException();
            default: throw new IllegalStateException();
        }
    }
}
