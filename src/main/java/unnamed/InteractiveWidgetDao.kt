/*
 * Declares the lookups on the interactiveWidget table, keyed by widget id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query

/**
 * The interactiveWidget table: the tap state (dataAction) of each app widget id whose design
 * changes when tapped. InteractiveWidgetDao_Impl carries the queries by hand (DatabaseQueryFunction
 * cases 0 and 1 hold the generated bodies).
 */
@Dao
interface InteractiveWidgetDao {

    /**
     * Returns null when the widget has no row, so callers must choose a default tap state.
     */
    @Query("SELECT dataAction FROM interactiveWidget WHERE :widgetId = widgetId")
    fun getDataAction(widgetId: Int): Int?

    @Query("DELETE FROM interactiveWidget WHERE :widgetId = widgetId")
    fun delete(widgetId: Int)

    /**
     * Written out in InteractiveWidgetDao_Impl as INSERT OR REPLACE, so a second insert for the
     * same id overwrites the earlier action.
     */
    fun insert(widgetId: Int, dataAction: Int)
}
