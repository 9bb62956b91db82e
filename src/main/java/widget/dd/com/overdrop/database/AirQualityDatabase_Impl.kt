/*
 * Builds the Room machinery for the air-quality file. createOpenHelper wraps a delegate in
 * RoomOpenHelper, which creates the table on a new file, checks the identity hash on each open,
 * and drops and recreates the table on a destructive migration. The open hook hands the file to
 * the invalidation tracker, which watches only air_quality_index, so DAO queries on that table can
 * be observed. The DAO is built on first use and shared after that.
 */
package widget.dd.com.overdrop.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import unnamed.AirQualityDao
import unnamed.AirQualityDao_Impl

/** What Room's compiler would generate for [AirQualityDatabase], version 2. */
class AirQualityDatabase_Impl : AirQualityDatabase() {

    /**
     * lazy is synchronized by default, so threads that call airQualityDao() at the same moment get
     * the same instance.
     */
    private val dao: AirQualityDao by lazy { AirQualityDao_Impl(this) }

    override fun airQualityDao(): AirQualityDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 2: a file at a lower version needs a migration or destructive fallback
        // from the builder, or opening it fails.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TABLE)
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `air_quality_index`")
                // mCallbacks holds the callbacks added through the database builder and is
                // null-checked because none may have been added.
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

            // Every schema is reported valid, so the identity-hash comparison is the only check
            // that can reject an existing file.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, HashMap(0), HashMap(0), "air_quality_index")

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `air_quality_index`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint first moves the WAL back into the main file so that VACUUM can shrink
            // it. SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private companion object {
        /**
         * id is AUTOINCREMENT, so ids of deleted rows are never handed out again.
         */
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `air_quality_index` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `aqi` REAL NOT NULL, `pm25` REAL NOT NULL, `co` REAL NOT NULL, `no2` REAL NOT NULL, `o3` REAL NOT NULL, `pm10` REAL NOT NULL, `relevantPol` TEXT NOT NULL, `forecast` TEXT NOT NULL, `time` INTEGER NOT NULL)"

        // MD5 of CREATE_TABLE; Room checks it against the one stored in the file.
        const val IDENTITY_HASH = "6a7062d7c28401ef6c97d73a020b8da1"
    }
}
