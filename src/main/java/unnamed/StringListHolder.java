/*
 * Keeps the raw List reference exactly as given, with no copy, so changes made through that
 * reference stay visible here.
 */
package unnamed;

import java.util.List;

/** Holds a list of strings; StringListIteratorWrapper iterates it read-only. */
public final class StringListHolder {
    public final List list;

    public StringListHolder(List list) {
        this.list = list;
    }
}
