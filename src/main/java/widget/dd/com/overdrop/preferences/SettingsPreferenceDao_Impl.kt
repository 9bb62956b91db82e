/*
 * Carries out SettingsPreferenceDao against the owning RoomDatabase. Reads run the shared
 * SELECT_VALUE text, and writes run INSERT inside a transaction so observers are notified.
 */
package widget.dd.com.overdrop.preferences

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

/** What Room's compiler would generate for [SettingsPreferenceDao]. */
class SettingsPreferenceDao_Impl(private val __db: RoomDatabase) : SettingsPreferenceDao {

    /**
     * inTransaction is false. The flow re-runs the query whenever settings_preference is
     * invalidated, including writes to other keys, so it can emit the same value again.
     */
    override fun entry(key: String): Flow<String?> =
        CoroutinesRoom.createFlow(__db, false, arrayOf("settings_preference")) {
            // A missing row and an SQL NULL both map to null.
            __db.query(SELECT_VALUE, arrayOf(key)).use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }
        }

    // Straight on the open helper: Room's main-thread guard would refuse the preference screens'
    // one-row read.
    override fun value(key: String): String? =
        __db.openHelper.readableDatabase.query(SELECT_VALUE, arrayOf(key))
            .use { if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null }

    override suspend fun put(key: String, value: String?) {
        // CoroutinesRoom.execute with inTransaction true runs the block off the calling thread.
        CoroutinesRoom.execute(__db, true) {
            __db.compileStatement(INSERT).use { statement ->
                statement.bindString(1, key)
                // A null value keeps the row but stores NULL, which every read treats as unset.
                if (value == null) statement.bindNull(2) else statement.bindString(2, value)
                // Ending the transaction makes Room's invalidation tracker re-run the entry flows.
                __db.runInTransaction { statement.executeInsert() }
            }
        }
    }

    private companion object {
        /**
         * This must match the SQL text declared on SettingsPreferenceDao.
         */
        const val SELECT_VALUE = "SELECT setting_value FROM settings_preference WHERE setting_key = ?"
        /**
         * setting_key is the primary key, so a second put for the same key replaces the row
         * instead of adding one.
         */
        const val INSERT = "INSERT OR REPLACE INTO settings_preference (setting_key, setting_value) VALUES (?, ?)"
    }
}
