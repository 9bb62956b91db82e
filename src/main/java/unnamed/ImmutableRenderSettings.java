/*
 * Immutable settings snapshot: the constructor copies seven flags and two sparse arrays from a
 * RenderSettingsBuilder, and toBuilder hands this object to a new builder. DEFAULT is built from
 * an empty builder when the class loads, and the same static block then passes the numbers 1000 to
 * 1018 to CommonUtils and FieldNumbers. Equality needs the exact same class, equal superclass
 * state, equal flags and matching contents in both sparse arrays.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableRenderSettings extends SettingsBase {
    public static final ImmutableRenderSettings DEFAULT;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final SparseArray valueMap;
    public final boolean flagX;
    public final boolean flagY;
    public final boolean flagZ;
    public final SparseBooleanArray keyFlags;

    static {
        RenderSettingsBuilder builder = new RenderSettingsBuilder();
        DEFAULT = new ImmutableRenderSettings(builder);
        CommonUtils.reserveNumbers(1000, 1001, 1002, 1003, 1004);
        CommonUtils.reserveNumbers(1005, 1006, 1007, 1008, 1009);
        CommonUtils.reserveNumbers(1010, 1011, 1012, 1013, 1014);
        FieldNumbers.reserveNumber(1015);
        FieldNumbers.reserveNumber(1016);
        FieldNumbers.reserveNumber(1017);
        FieldNumbers.reserveNumber(1018);
    }

    public ImmutableRenderSettings(RenderSettingsBuilder builder) {
        super(builder);
        this.flagX = builder.flagX;
        this.flagY = builder.flagY;
        this.flagZ = builder.flagZ;
        this.flagA = builder.flagA;
        this.flagB = builder.flagB;
        this.flagC = builder.flagC;
        this.flagD = builder.flagD;
        // Both arrays are assigned by reference from the builder, so this object refers to the
        // same array instances that the builder holds.
        this.valueMap = builder.valueMap;
        this.keyFlags = builder.keyFlags;
    }

    @Override // SettingsBase
    public final SettingsBuilder toBuilder() {
        return new RenderSettingsBuilder(this);
    }

    @Override // SettingsBase
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class<?> otherClass = other.getClass();
            // The exact class is compared instead of using instanceof, so other SettingsBase types
            // never compare equal, even when their base state matches.
            if (ImmutableRenderSettings.class == otherClass) {
                ImmutableRenderSettings immutableRenderSettings = (ImmutableRenderSettings) other;
                if (super.equals(immutableRenderSettings) && this.flagX == immutableRenderSettings.flagX && this.flagY == immutableRenderSettings.flagY && this.flagZ == immutableRenderSettings.flagZ && this.flagA == immutableRenderSettings.flagA && this.flagB == immutableRenderSettings.flagB && this.flagC == immutableRenderSettings.flagC && this.flagD == immutableRenderSettings.flagD) {
                    SparseBooleanArray otherFlagKeys = immutableRenderSettings.keyFlags;
                    SparseBooleanArray flagKeys = this.keyFlags;
                    int size = flagKeys.size();
                    // keyFlags must have the same size, and each key here must appear among the
                    // other object's keys; with equal sizes, this makes the two key sets
                    // identical.
                    if (otherFlagKeys.size() == size) {
                        for (int i = 0; i < size; i++) {
                            if (otherFlagKeys.indexOfKey(flagKeys.keyAt(i)) < 0) {
                                return false;
                            }
                        }
                        SparseArray otherValueMap = immutableRenderSettings.valueMap;
                        SparseArray valueMap = this.valueMap;
                        int size2 = valueMap.size();
                        if (otherValueMap.size() != size2) {
                            return false;
                        }
                        for (int j = 0; j < size2; j++) {
                            // Each key of valueMap must also exist in the other array; the two
                            // values are then cast to Map and compared entry by entry.
                            int mapIndex = otherValueMap.indexOfKey(valueMap.keyAt(j));
                            if (mapIndex < 0) {
                                return false;
                            }
                            Map map1 = (Map) valueMap.valueAt(j);
                            Map map2 = (Map) otherValueMap.valueAt(mapIndex);
                            int mapSize1 = map1.size();
                            // Equal sizes, together with every entry of the first map being found
                            // in the second, mean that both maps hold the same entries.
                            if (map2.size() != mapSize1) {
                                return false;
                            }
                            for (Map.Entry entry1 : (Set<Map.Entry>) map1.entrySet()) {
                                SettingKey key = (SettingKey) entry1.getKey();
                                // An entry matches only when the other map has the key and
                                // Objects.equals accepts both values, so two null values match.
                                if (map2.containsKey(key) && Objects.equals(entry1.getValue(), map2.get(key))) {
                                    continue;
                                }
                                return false;
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // SettingsBase
    public final int hashCode() {
        // Only the superclass hash and the seven flags feed the hash; the sparse arrays don't,
        // which keeps it consistent with equals. 961 and 28629151 are 31 squared and 31 to the
        // fifth power.
        return ((((((((super.hashCode() + 31) * 31 + (this.flagX ? 1 : 0)) * 961 + (this.flagY ? 1 : 0)) * 961
                + (this.flagZ ? 1 : 0)) * 28629151 + (this.flagA ? 1 : 0)) * 31 + (this.flagB ? 1 : 0)) * 31
                + (this.flagC ? 1 : 0)) * 961 + (this.flagD ? 1 : 0)) * 31;
    }
}
