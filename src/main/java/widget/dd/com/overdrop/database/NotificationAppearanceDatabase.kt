/*
 * Room database whose single DAO, appearanceDao, NotificationAppearanceDatabase_Impl builds over
 * notification_appearance.
 */
package widget.dd.com.overdrop.database

import androidx.room.RoomDatabase

/** The weather notification's look; DatabaseSeeder(1) inserts its one row when the file is made. */
abstract class NotificationAppearanceDatabase : RoomDatabase() {

    abstract fun appearanceDao(): NotificationAppearanceDao
}
