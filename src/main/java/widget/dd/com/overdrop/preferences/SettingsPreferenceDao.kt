/*
 * Declares the queries on settings_preference that SettingsPreferencesDatabase uses: an observed
 * read, a one-shot read, and an insert-or-replace keyed by setting_key.
 */
package widget.dd.com.overdrop.preferences

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The settings_preference table: one text value per setting_key. No annotation processor runs
 * here, so SettingsPreferenceDao_Impl carries these queries by hand.
 */
@Dao
interface SettingsPreferenceDao {

    /**
     * The flow emits null both when the row is missing and when its value is NULL.
     */
    @Query("SELECT setting_value FROM settings_preference WHERE setting_key = :key")
    fun entry(key: String): Flow<String?>

    /**
     * This is a blocking, one-time read that returns null when the row is missing.
     */
    @Query("SELECT setting_value FROM settings_preference WHERE setting_key = :key")
    fun value(key: String): String?

    @Query("INSERT OR REPLACE INTO settings_preference (setting_key, setting_value) VALUES (:key, :value)")
    suspend fun put(key: String, value: String?)
}
