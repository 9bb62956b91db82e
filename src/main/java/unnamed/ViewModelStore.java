/*
 * Keeps ViewModel instances in an insertion-ordered map: a() empties the map and clears each
 * stored model, and toString lists the keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

public final class ViewModelStore {

    public final LinkedHashMap a = new LinkedHashMap();

    public final void a() {
        LinkedHashMap headers = this.a;
        // The loop walks the map that MapFactory.toMap returned before headers was cleared,
        // calling clear$lifecycle_viewmodel on each of its values.
        Map map = MapFactory.toMap(headers);
        headers.clear();
        for (ViewModel viewModel : (Collection<ViewModel>) map.values()) {
            viewModel.clear$lifecycle_viewmodel();
        }
    }

    @Override
    public final String toString() {
        String str = ClassUtils.getKotlinClass(ViewModelStore.class).getSimpleName();
        // Falls back to the literal class name when no simple name is available.
        if (str == null) {
            str = "ViewModelStore";
        }
        // The hash code is printed in base 16 after checkRadix validates that radix. The result
        // reads ViewModelStore@1a2b(keys=, then the key set as CollectionsKt.a0 renders it, then a
        // closing parenthesis.
        String hexString = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        hexString.getClass();
        Set keys = this.a.keySet();
        return str + "@" + hexString + "(keys=" + CollectionsKt.a0(keys) + ")";
    }
}
