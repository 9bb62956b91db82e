/*
 * Gives Room what it needs to open the forecast cache. RoomOpenHelper runs the version-1 delegate,
 * which creates weatherCache and the master table on a new file and drops both on a destructive
 * migration. On open it connects the invalidation tracker and then runs the builder callbacks.
 * clearAllTables wipes the cache in a transaction and then compacts the file.
 */
package widget.dd.com.overdrop.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import unnamed.WeatherCacheDao
import unnamed.WeatherCacheDao_Impl

/** What Room's compiler would generate for [WeatherCacheDatabase], version 1. */
class WeatherCacheDatabase_Impl : WeatherCacheDatabase() {

    /**
     * One DAO per database instance, built lazily on the first weatherCacheDao() call.
     */
    private val dao: WeatherCacheDao by lazy { WeatherCacheDao_Impl(this) }

    override fun weatherCacheDao(): WeatherCacheDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
                // This creates room_master_table and stores IDENTITY_HASH in it; each later open
                // compares that row with IDENTITY_HASH.
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `weatherCache`")
                // Each builder callback learns the file was wiped, and only after the table is
                // gone.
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

    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(0), HashMap(0), "weatherCache")

    override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `weatherCache`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM can't run inside a transaction, so when this call sits in an outer one the
            // file is left uncompacted.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private companion object {
        /**
         * Keyed by lat, lon, provider, lang and unit, so each such combination holds at most one
         * row.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `weatherCache` (`lat` REAL NOT NULL, `lon` REAL NOT NULL, `provider` TEXT NOT NULL, `lang` TEXT NOT NULL, `unit` TEXT NOT NULL, `time` INTEGER NOT NULL, `forecast` TEXT NOT NULL, PRIMARY KEY(`lat`, `lon`, `provider`, `lang`, `unit`))"

        // MD5 of CREATE_TABLE; Room checks it against the one stored in the file.
        const val IDENTITY_HASH = "b83d0e686f2a2f503b5ed57b6c9b49e6"
    }
}
