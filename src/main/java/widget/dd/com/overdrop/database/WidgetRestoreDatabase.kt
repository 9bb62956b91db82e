/*
 * Adds a row count and a per-id delete on top of the DAO, and returns the application's single
 * instance rather than building a new one.
 */
package widget.dd.com.overdrop.database

import android.content.Context
import androidx.room.RoomDatabase
import unnamed.WidgetRestoreDao
import widget.dd.com.overdrop.base.BaseApplication

/** The catalogue widget chosen for each app widget id, kept so the widgets survive a restart. */
abstract class WidgetRestoreDatabase : RoomDatabase() {

    abstract fun widgetRestoreDao(): WidgetRestoreDao

    fun getCount(): Int = widgetRestoreDao().count()

    fun deleteWidget(widgetId: Int) = widgetRestoreDao().delete(widgetId)

    companion object {
        // The one instance the app holds.
        @JvmStatic
        fun getInstance(context: Context): WidgetRestoreDatabase =
            (context.applicationContext as BaseApplication).widgetRestoreDatabase
    }
}
