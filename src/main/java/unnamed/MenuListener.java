package unnamed;

import android.view.MenuItem;

public interface MenuListener {

   void onMenuChanged(ActionMenu menu, CollapsibleItem item);

   void onMenuItemSelected(ActionMenu menu, MenuItem item);
}
