/*
 * Runs each DAO call directly against the RoomDatabase with hand-written SQL and closes every
 * cursor and statement through use. Reads map columns by name into a WidgetRestoreEntity, while
 * the insert binds the entity's fields by position in its column order.
 */
package unnamed

import androidx.room.RoomDatabase

/** What Room's compiler would generate for [WidgetRestoreDao]; the colour mode is kept by name. */
class WidgetRestoreDao_Impl(private val __db: RoomDatabase) : WidgetRestoreDao {

    /**
     * Only the first matching row is read; an empty cursor yields null.
     */
    override fun getByWidgetId(widgetId: Int): WidgetRestoreEntity? =
        __db.query("SELECT * FROM widgetRestore WHERE ? = AppWidgetProviderId", arrayOf<Any>(widgetId)).use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            // getColumnIndexOrThrow throws when the table has no column with that name.
            fun column(name: String) = cursor.getColumnIndexOrThrow(name)
            // location is the only nullable column, and a SQL NULL maps back to null rather than
            // 0.
            val location = column("location")
            // ThemeMode.valueOf throws if the stored text matches no constant name exactly.
            WidgetRestoreEntity(
                cursor.getInt(column("AppWidgetProviderId")), cursor.getInt(column("WidgetId")),
                cursor.getLong(column("timeApplied")), ThemeMode.valueOf(cursor.getString(column("colorMode"))),
                if (cursor.isNull(location)) null else cursor.getInt(location),
            )
        }

    override fun delete(widgetId: Int) {
        __db.compileStatement("DELETE FROM widgetRestore WHERE ? = AppWidgetProviderId").use { statement ->
            statement.bindLong(1, widgetId.toLong())
            statement.executeUpdateDelete()
        }
    }

    /**
     * An empty cursor gives 0.
     */
    override fun count(): Int = __db.query("SELECT COUNT(*) FROM widgetRestore", null).use { cursor ->
        if (cursor.moveToFirst()) cursor.getInt(0) else 0
    }

    /**
     * INSERT OR REPLACE replaces a row whose key conflicts instead of failing, and the statement
     * runs inside a transaction.
     */
    override fun insert(entity: WidgetRestoreEntity) {
        val sql = "INSERT OR REPLACE INTO widgetRestore (AppWidgetProviderId, WidgetId, timeApplied, colorMode, location) VALUES (?, ?, ?, ?, ?)"
        __db.compileStatement(sql).use { statement ->
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.widgetId.toLong())
            statement.bindLong(3, entity.widgetTimeApplied)
            statement.bindString(4, entity.colorMode.name)
            val location = entity.locationId
            // A null locationId is written as SQL NULL, so getByWidgetId reads it back as null.
            if (location == null) statement.bindNull(5) else statement.bindLong(5, location.toLong())
            __db.runInTransaction { statement.executeInsert() }
        }
    }
}
