/*
 * Describes a widget by id, name, a Function0 and a free flag, with value equality over all four
 * fields. isSupported reports the free flag.
 */
package widgets;

import kotlin.jvm.functions.Function0;

/**
 * A value type whose equality and hash cover all four fields.
 */
public final class WidgetInfo {
    public WidgetInfo(int id, String name, Function0 instantiate, boolean isFree) { 
        this.id = id;
        this.name = name;
        this.isFree = isFree;
        this.instantiate = instantiate;
    }

    public final int id;

    public final String name;

    public final boolean isFree;

    public final Function0 instantiate;

    // A widget the free edition may use.
    public boolean isSupported() {
        return isFree;
    }

    @Override
    public String toString() {
        // Prints the Function0 object itself without calling it.
        return "WidgetInfo(id=" + this.id + ", name=" + this.name + ", isFree=" + this.isFree + ", instantiate=" + this.instantiate + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, so equal objects hash equal, and
        // overflow wraps. Boolean.hashCode gives 1231 for true and 1237 for false. A null name or
        // instantiate throws here too.
        return ((Integer.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + Boolean.hashCode(this.isFree)) * 31 + this.instantiate.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        // instantiate is part of equality, so two descriptors match only when their Function0
        // objects are equal. A null name throws here.
        if (this == obj) return true;
        if (obj instanceof WidgetInfo) {
            WidgetInfo widgetDescriptor = (WidgetInfo) obj;
            // A Function0 that does not override equals compares by identity, so descriptors built
            // with separate lambdas differ even when every other field matches.
            return this.id == (widgetDescriptor.id) && this.name.equals(widgetDescriptor.name) && this.isFree == (widgetDescriptor.isFree) && this.instantiate.equals(widgetDescriptor.instantiate);
        }
        return false;
    }
}
