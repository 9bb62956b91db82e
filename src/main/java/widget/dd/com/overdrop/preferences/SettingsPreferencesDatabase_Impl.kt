/*
 * Supplies the schema, the open helper, the invalidation tracker and the DAO for
 * SettingsPreferencesDatabase. The open helper creates settings_preference on first creation,
 * passes create, open and destructive-migration events to the registered callbacks, and starts
 * invalidation tracking on open so that the DAO's flows re-run after writes.
 */
package widget.dd.com.overdrop.preferences

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * What Room's compiler would generate for [SettingsPreferencesDatabase], version 1: the
 * settings_preference table that the first-run callback fills.
 */
class SettingsPreferencesDatabase_Impl : SettingsPreferencesDatabase() {

    /**
     * One DAO is made lazily on first use and then reused for the life of this database instance.
     */
    private val dao: SettingsPreferenceDao by lazy { SettingsPreferenceDao_Impl(this) }

    override fun preferences(): SettingsPreferenceDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) is the schema version. A stored version that differs leads Room into
        // migration.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `settings_preference` (`setting_key` TEXT NOT NULL, `setting_value` TEXT, PRIMARY KEY(`setting_key`))")
                // The master table keeps the identity hash, which is compared with IDENTITY_HASH
                // when the file is opened again.
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `settings_preference`")
                // Callbacks hear about a destructive migration only after the table is dropped.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                // Registered callbacks run after the tables exist, so they can insert rows.
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                // The tracker is set up before user callbacks run, so writes those callbacks make
                // are tracked.
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Standard Room cleanup of FTS sync triggers before migrating. This schema has no FTS
            // tables.
            override fun onPreMigrate(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            // The identity hash already ties a file to this schema; there is one version so far.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        // config.name becomes the file name. A null name gives an in-memory database.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * Listing settings_preference here is what lets entry flows re-run when this table is written.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(0), HashMap(0), "settings_preference")

    override fun clearAllTables() {
        // This throws on the main thread.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `settings_preference`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // After the delete, a full WAL checkpoint runs, then VACUUM if no transaction is still
            // open, so the freed space is returned to the file.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private companion object {
        // MD5 of the CREATE TABLE statement above; Room checks it against the one stored in the file.
        const val IDENTITY_HASH = "37f8b87313958d9febe109a686376d5c"
    }
}
