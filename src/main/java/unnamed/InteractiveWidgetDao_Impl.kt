/*
 * Implements the DAO directly on RoomDatabase: the read goes through a cursor and the writes
 * through compiled statements, and use closes each one when its block ends, even on an exception.
 */
package unnamed

import androidx.room.RoomDatabase

/** What Room's compiler would generate for [InteractiveWidgetDao]. */
class InteractiveWidgetDao_Impl(private val __db: RoomDatabase) : InteractiveWidgetDao {

    /**
     * Only the first row is read, and an id with no row gives null.
     */
    override fun getDataAction(widgetId: Int): Int? =
        __db.query("SELECT dataAction FROM interactiveWidget WHERE ? = widgetId", arrayOf<Any>(widgetId)).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else null
        }

    override fun delete(widgetId: Int) {
        __db.compileStatement("DELETE FROM interactiveWidget WHERE ? = widgetId").use { statement ->
            statement.bindLong(1, widgetId.toLong())
            statement.executeUpdateDelete()
        }
    }

    /**
     * INSERT OR REPLACE makes the call an upsert, e.g. inserting widget 3 twice leaves one row
     * holding the latest action.
     */
    override fun insert(widgetId: Int, dataAction: Int) {
        __db.compileStatement("INSERT OR REPLACE INTO interactiveWidget (widgetId, dataAction) VALUES (?, ?)").use { statement ->
            statement.bindLong(1, widgetId.toLong())
            statement.bindLong(2, dataAction.toLong())
            // Only the execution runs inside runInTransaction; the values are bound before it
            // starts.
            __db.runInTransaction { statement.executeInsert() }
        }
    }
}
