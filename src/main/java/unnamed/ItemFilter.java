/*
 * Predicate that decides whether a MenuItemImpl is accepted.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface ItemFilter {
    boolean accept(MenuItemImpl item);
}
