/*
 * Supplies the Room machinery for the widget tap-state file. createOpenHelper hands RoomOpenHelper
 * a version-1 delegate. That delegate creates interactiveWidget and Room's master table on a new
 * file and drops them on a destructive migration. On open it wires the file into the invalidation
 * tracker before running the builder callbacks. clearAllTables empties the one table and compacts
 * the file.
 */
package widget.dd.com.overdrop.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import unnamed.InteractiveWidgetDao
import unnamed.InteractiveWidgetDao_Impl

/** What Room's compiler would generate for [InteractiveWidgetDatabase], version 1. */
class InteractiveWidgetDatabase_Impl : InteractiveWidgetDatabase() {

    /**
     * Created by the first interactiveWidgetDao() call, under lazy's lock, and reused by every
     * later call.
     */
    private val dao: InteractiveWidgetDao by lazy { InteractiveWidgetDao_Impl(this) }

    override fun interactiveWidgetDao(): InteractiveWidgetDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                // The master table records IDENTITY_HASH, which RoomOpenHelper compares on each
                // later open to confirm the file matches this schema.
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `interactiveWidget`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * interactiveWidget is the only table observers can name; the shadow-table and view maps are
     * both empty.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(0), HashMap(0), "interactiveWidget")

    override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `interactiveWidget`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint writes pending WAL pages into the main file so the VACUUM after it
            // can reclaim freed space. VACUUM is skipped while an enclosing transaction is open,
            // because SQLite forbids it there.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private companion object {
        /**
         * widgetId is the primary key, so the table holds at most one dataAction per widget.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `interactiveWidget` (`widgetId` INTEGER NOT NULL, `dataAction` INTEGER NOT NULL, PRIMARY KEY(`widgetId`))"

        // MD5 of CREATE_TABLE; Room checks it against the one stored in the file.
        const val IDENTITY_HASH = "07bbdc171b58c771382cfb86a1a7916e"
    }
}
