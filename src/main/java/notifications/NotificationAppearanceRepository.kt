/*
 * Reads and writes the appearance only through the database's appearance DAO, with no caching or
 * mapping of its own.
 */
package notifications

import entity.NotificationAppearance
import kotlinx.coroutines.flow.Flow
import widget.dd.com.overdrop.database.NotificationAppearanceDatabase

/** The notification's look, kept in the one row of the notification_appearance store. */
class NotificationAppearanceRepository(private val database: NotificationAppearanceDatabase) {

    fun appearanceFlow(): Flow<NotificationAppearance> = database.appearanceDao().appearance()

    /**
     * Saves through the DAO's update, the same DAO that appearanceFlow reads.
     */
    suspend fun save(appearance: NotificationAppearance) = database.appearanceDao().update(appearance)
}
