/*
 * Stores every setting as text keyed by SettingKey.key. Writes are turned to text by text(), and
 * reads are parsed back by parse(), using the type of the caller's default. The many aliases below
 * all funnel into observe and save.
 */
package widget.dd.com.overdrop.preferences

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import settings.SettingKey

/**
 * The app's settings, one text row per [SettingKey] in the Room table settings_preference (the
 * table the first-run callback fills from the old preference screens). Every read takes the
 * value the caller wants while the key is unset; the several names below are the forms the
 * callers use, all over the same rows.
 */
abstract class SettingsPreferencesDatabase : RoomDatabase() {

    /**
     * The DAO comes from the concrete database class.
     */
    abstract fun preferences(): SettingsPreferenceDao

    /**
     * parse runs on each emission, and the default's runtime type picks the parse. With default 5,
     * a row of "7" gives 7, while "7.0", NULL or no row give 5. For Boolean, only exact "true" and
     * "false" parse, so "TRUE" reads as the default.
     */
    fun <T> observe(key: SettingKey, defaultValue: T): Flow<T> =
        preferences().entry(key.key).map { parse(it, defaultValue) }

    /**
     * observeValue through intPreference all return observe's flow. Only their declared types
     * differ, and the default still decides the parse.
     */
    fun <T> observeValue(key: SettingKey, defaultValue: T): Flow<T> = observe(key, defaultValue)

    fun observeString(key: SettingKey, defaultValue: String): Flow<String> = observe(key, defaultValue)

    fun observeBoolean(key: SettingKey, defaultValue: Boolean): Flow<Boolean> = observe(key, defaultValue)

    fun observeInt(key: SettingKey, defaultValue: Int): Flow<Int> = observe(key, defaultValue)

    fun observeFloat(key: SettingKey, defaultValue: Float): Flow<Float> = observe(key, defaultValue)

    fun stringFlow(key: SettingKey, defaultValue: String): Flow<String> = observe(key, defaultValue)

    fun booleanFlow(key: SettingKey, defaultValue: Boolean): Flow<Boolean> = observe(key, defaultValue)

    fun intFlow(key: SettingKey, defaultValue: Int): Flow<Int> = observe(key, defaultValue)

    fun stringPreference(key: SettingKey, defaultValue: String): Flow<String> = observe(key, defaultValue)

    fun booleanPreference(key: SettingKey, defaultValue: Boolean): Flow<Boolean> = observe(key, defaultValue)

    fun intPreference(key: SettingKey, defaultValue: Int): Flow<Int> = observe(key, defaultValue)

    /** The stored text, or null while unset; the preference screens read it on the main thread. */
    fun getString(key: SettingKey): String? = preferences().value(key.key)

    /**
     * The row is stored as the result of text(value). A null value writes NULL, which reads back
     * as the caller's default.
     */
    suspend fun save(key: SettingKey, value: Any?) = preferences().put(key.key, text(value))

    /**
     * set, setValue, put, saveSetting, saveString and putString all write through save.
     */
    suspend fun set(key: SettingKey, value: Any?) = save(key, value)

    suspend fun setValue(key: SettingKey, value: Any?) = save(key, value)

    suspend fun put(key: SettingKey, value: Any?) = save(key, value)

    suspend fun saveSetting(key: SettingKey, value: Any?) = save(key, value)

    suspend fun saveString(key: SettingKey, value: String) = save(key, value)

    suspend fun putString(key: SettingKey, value: String) = save(key, value)

    /**
     * An enum is stored by its name, which parse matches again on read. Other values use toString,
     * so true gives "true" and 5 gives "5".
     */
    private fun text(value: Any?): String? = if (value is Enum<*>) value.name else value?.toString()

    // Every value is kept as text, as the first-run copy writes it; the caller's default gives
    // the type to read back, and text that does not parse reads as that default.
    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(text: String?, defaultValue: T): T = when (defaultValue) {
        is Boolean -> text?.toBooleanStrictOrNull()
        is Int -> text?.toIntOrNull()
        is Long -> text?.toLongOrNull()
        is Float -> text?.toFloatOrNull()
        is Enum<*> -> defaultValue.declaringJavaClass.enumConstants.firstOrNull { it.name == text }
        else -> text
    } as T ?: defaultValue
}
