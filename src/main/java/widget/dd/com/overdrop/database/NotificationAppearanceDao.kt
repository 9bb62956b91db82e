/*
 * Declares the two operations Room needs: a Flow of the table's first row, and a suspending update
 * that rewrites the row whose primary key matches.
 */
package widget.dd.com.overdrop.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import entity.NotificationAppearance
import kotlinx.coroutines.flow.Flow

/**
 * The notification_appearance table, one row. No annotation processor runs here, so
 * NotificationAppearanceDao_Impl carries these queries by hand.
 */
@Dao
interface NotificationAppearanceDao {

    @Query("SELECT * FROM notification_appearance LIMIT 1")
    fun appearance(): Flow<NotificationAppearance>

    @Update
    suspend fun update(appearance: NotificationAppearance)
}
