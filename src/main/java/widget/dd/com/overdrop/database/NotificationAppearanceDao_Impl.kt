/*
 * appearance() turns a hand-written SELECT into a Room flow. The flow re-queries each time
 * notification_appearance is written, maps the first row by column position and drops emissions
 * while the table is empty. update() binds the fields to an UPDATE and runs it in a transaction on
 * Room's write path.
 */
package widget.dd.com.overdrop.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import entity.NotificationAppearance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import notifications.NotificationDetail

/** What Room's compiler would generate for [NotificationAppearanceDao]; details are kept as names joined by '|'. */
class NotificationAppearanceDao_Impl(private val __db: RoomDatabase) : NotificationAppearanceDao {

    override fun appearance(): Flow<NotificationAppearance> =
        CoroutinesRoom.createFlow(__db, false, arrayOf("notification_appearance")) {
            __db.query(SELECT, null).use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                // An empty column gives an empty set, since split yields one empty string that
                // filter removes. A name that no longer matches a NotificationDetail makes valueOf
                // throw.
                val details = cursor.getString(2).split('|').filter { it.isNotEmpty() }
                    .map { NotificationDetail.valueOf(it) }.toSet()
                NotificationAppearance(cursor.getInt(0), cursor.getString(1), details)
            }
        }.filterNotNull()

    override suspend fun update(appearance: NotificationAppearance) {
        CoroutinesRoom.execute(__db, true) {
            __db.compileStatement(UPDATE).use { statement ->
                statement.bindString(1, appearance.iconType)
                // Joined in the set's own order; an empty set is stored as an empty string.
                statement.bindString(2, appearance.details.joinToString("|") { it.name })
                statement.bindLong(3, appearance.id.toLong())
                __db.runInTransaction { statement.executeUpdateDelete() }
            }
        }
    }

    private companion object {
        const val SELECT = "SELECT `id`, `iconType`, `details` FROM notification_appearance LIMIT 1"
        const val UPDATE = "UPDATE `notification_appearance` SET `iconType` = ?, `details` = ? WHERE `id` = ?"
    }
}
