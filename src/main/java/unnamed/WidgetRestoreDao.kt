/*
 * Declares a read by app widget id, a delete by id, a row count and an insert. The insert has no
 * query annotation, so only the hand-written implementation defines its SQL.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query

/**
 * The widgetRestore table: the catalogue widget, colour mode and place chosen for each app widget
 * id. No annotation processor runs here, so WidgetRestoreDao_Impl carries these queries by hand
 * (DatabaseQueryFunction cases 3 and 4 hold the generated bodies).
 */
@Dao
interface WidgetRestoreDao {

    /**
     * Returns null when no row carries the given id.
     */
    @Query("SELECT * FROM widgetRestore WHERE :widgetId = AppWidgetProviderId")
    fun getByWidgetId(widgetId: Int): WidgetRestoreEntity?

    @Query("DELETE FROM widgetRestore WHERE :widgetId = AppWidgetProviderId")
    fun delete(widgetId: Int)

    @Query("SELECT COUNT(*) FROM widgetRestore")
    fun count(): Int

    fun insert(entity: WidgetRestoreEntity)
}
