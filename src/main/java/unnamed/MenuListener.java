/*
 * Callbacks for a MenuBuilder: one when the menu or an item changes, and one when an item is
 * selected.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuListener {

   void onMenuChanged(MenuBuilder menu, MenuItemImpl item);

   void onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
