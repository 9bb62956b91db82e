/*
 * For each app widget id, reads the stored click type, stores a new one or removes the entry; each
 * is a thin call on the DAO that the subclass supplies.
 */
package widget.dd.com.overdrop.database

import androidx.room.RoomDatabase
import unnamed.InteractiveWidgetDao

/** The tap state of the widgets whose design changes when tapped, per app widget id. */
abstract class InteractiveWidgetDatabase : RoomDatabase() {

    abstract fun interactiveWidgetDao(): InteractiveWidgetDao

    // A widget never tapped draws its first state.
    fun getClickType(widgetId: Int): Int = interactiveWidgetDao().getDataAction(widgetId) ?: 0

    fun setClickType(widgetId: Int, clickType: Int) = interactiveWidgetDao().insert(widgetId, clickType)

    fun remove(widgetId: Int) = interactiveWidgetDao().delete(widgetId)
}
