/*
 * Wires Room to the notification-appearance file through a version-1 delegate inside
 * RoomOpenHelper. The delegate creates notification_appearance and Room's master table when the
 * file is new and drops them on a destructive migration. On open it attaches the invalidation
 * tracker that lets appearanceDao's flow notice updates. clearAllTables removes the row and
 * compacts the file.
 */
package widget.dd.com.overdrop.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** What Room's compiler would generate for [NotificationAppearanceDatabase], version 1. */
class NotificationAppearanceDatabase_Impl : NotificationAppearanceDatabase() {

    /**
     * Built on first request and kept; NotificationAppearanceDao_Impl needs this database to run
     * queries and track changes.
     */
    private val dao: NotificationAppearanceDao by lazy { NotificationAppearanceDao_Impl(this) }

    override fun appearanceDao(): NotificationAppearanceDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `notification_appearance`")
                // After this, createAllTables runs again and the new table starts empty.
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

            // Reports any schema as valid; the identity hash is the only check on an existing
            // file.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * Only notification_appearance is tracked, and a write to it is what makes appearance() emit
     * again.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(0), HashMap(0), "notification_appearance")

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            // With the row deleted, appearance() has nothing to emit until a row is inserted
            // again.
            db.execSQL("DELETE FROM `notification_appearance`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint folds the WAL into the main file so VACUUM can shrink it. VACUUM
            // cannot run inside a transaction, hence the check after endTransaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private companion object {
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `notification_appearance` (`id` INTEGER NOT NULL, `iconType` TEXT NOT NULL, `details` TEXT NOT NULL, PRIMARY KEY(`id`))"

        // MD5 of CREATE_TABLE; Room checks it against the one stored in the file.
        const val IDENTITY_HASH = "2d890d61d1c3426b210422e3608ed2ac"
    }
}
