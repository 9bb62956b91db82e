/*
 * Gathers many small interfaces into one class. The `type` code only changes behaviour in `close`,
 * `create` and `toString`; most other overrides do nothing or return a fixed answer. Two methods
 * hold real logic. `getValues` turns a cached settings JSON into `CrashSettings`, filling in
 * defaults. `buildForecastDisplay` reads six unit and format settings into a `ForecastDisplay`.
 * The companion builds action, button and text models from parcels, checking required colours. It
 * also removes keys from the shared linked key set by retrying until its compare-and-set succeeds.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import java.io.File
import java.io.FileNotFoundException
import java.util.NoSuchElementException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject
import widget.dd.com.overdrop.free.R
import widget.dd.com.overdrop.preferences.SettingsPreferencesDatabase
import widget.dd.com.overdrop.weather.DefaultForecast
import widget.dd.com.overdrop.weather.Forecast
import settings.SettingKey as UnitPreference

// The type code selects which of the shared behaviours this instance stands for.
class TaggedFactory(@JvmField val type: Int) :
        FileHandleOpener,
        PooledResource,
        TrackOutputFactory,
        SampleSource,
        ChunkIterator,
        TextCodec,
        PreferenceSummarySource,
        SettingsJsonParser,
        ItemFilter,
        ListenerAttacher,
        LabelSource,
        ValueSink,
        TimedLogger,
        ActionHandle,
        kotlin.coroutines.f,
        ValuePredicate {

    /**
     * Returns a new `DiscardingTrackSink` on every call and ignores both arguments.
     */
    override fun track(id: Int, trackType: Int): TrackSink = DiscardingTrackSink()

    override fun seekMap(map: SeekIndex) {}

    /**
     * Matches what `open` returns, so callers can expect `ParcelFileDescriptor` resources.
     */
    override fun dataClass(): Class<*> = ParcelFileDescriptor::class.java

    /**
     * Type 4 casts the resource to `ParcelFileDescriptor` and every other type casts it to
     * `ExecutorService`, so a resource of the other kind throws `ClassCastException`.
     */
    override fun close(resource: Any) {
        when (type) {
            4 -> (resource as ParcelFileDescriptor).close()
            10 -> (resource as ExecutorService).shutdown()
            else -> (resource as ExecutorService).shutdown()
        }
    }

    /**
     * Type 10 names pool threads from the "grpc-default-executor-%d" pattern and any other type
     * uses "grpc-okhttp-%d"; `close` shuts these pools down.
     */
    override fun create(): Any {
        return when (type) {
            10 -> Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"))
            else -> Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
        }
    }

    override fun isReady(): Boolean = true

    /**
     * A non-null value that is not a `String` throws `ClassCastException`; `fromText` passes text
     * back unchanged.
     */
    override fun toText(value: Any?): String? = value as String?

    override fun endTracks() {}

    override fun attach(handle: ListenerHandle) {}

    override fun label(): String? = null

    /**
     * Like `chunkEndTime`, it always throws, which fits `next` always returning false: there is
     * never a current chunk.
     */
    override fun chunkStartTime(): Long = throw NoSuchElementException()

    /**
     * Requires an `EditTextPreference`, so any other preference throws `ClassCastException`; null
     * and "" text both show `R.string.not_set`.
     */
    override fun getSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        // An empty text shows the "not set" string as the summary.
        val text: String? = editTextPreference.text
        return if (TextUtils.isEmpty(text)) {
            editTextPreference.mContext.getString(R.string.not_set)
        } else text
    }

    /**
     * Accepts every item, null included, just as `test` does.
     */
    override fun accepts(item: Any?): Boolean = true

    /**
     * Throws `FileNotFoundException` when the file cannot be opened.
     */
    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        // 0x10000000: read-only access
        return ParcelFileDescriptor.open(file, 268435456)
    }

    /**
     * Every item gets the same priority, 5.
     */
    override fun priorityOf(item: Any?): Int = 5

    override fun reset() {}

    override fun next(): Boolean = false

    /**
     * Skips nothing whatever the position.
     */
    override fun skip(position: Long): Int = 0

    /**
     * Every field except "features" has a default. For example, `{"features":{}}` gives settings
     * version 0, upload rate 10.0, backoff base 1.2 and step 60 s.
     */
    @Throws(JSONException::class)
    override fun getValues(
            retryPolicy: TimeSource,
            cachedSettingsIo: JSONObject,
    ): CrashSettings {
        val settingsVersion = cachedSettingsIo.optInt("settings_version", 0)
        val cacheDuration = cachedSettingsIo.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute =
                cachedSettingsIo.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase =
                cachedSettingsIo.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
                cachedSettingsIo.optInt("on_demand_backoff_step_duration_seconds", 60)

        val sessionData: SessionData
        // If "session" exists but is not an object, `getJSONObject` throws `JSONException`.
        // Without it, the read from the empty object falls back to 8 custom exception events. The
        // second `SessionData` argument is 4 in both branches.
        if (cachedSettingsIo.has("session")) {
            val sessionObj = cachedSettingsIo.getJSONObject("session")
            val maxCustomExceptionEvents =
                    sessionObj.optInt(
                            "max_custom_exception_events",
                            8,
                    )
            sessionData = SessionData(maxCustomExceptionEvents, 4)
        } else {
            val settingsJson = JSONObject()
            val maxCustomExceptionEvents =
                    settingsJson.optInt(
                            "max_custom_exception_events",
                            8,
                    )
            sessionData = SessionData(maxCustomExceptionEvents, 4)
        }
        // "features" is required: `getJSONObject` throws `JSONException` when it is missing.
        val featuresObj = cachedSettingsIo.getJSONObject("features")
        val featuresData =
                FeaturesData(
                        featuresObj.optBoolean("collect_reports", true),
                        featuresObj.optBoolean("collect_anrs", false),
                        featuresObj.optBoolean("collect_build_ids", false),
                )

        // "expires_at" is taken as absolute milliseconds. Otherwise expiry is now plus
        // `cacheDuration` seconds, for example 3600 × 1000 = 3,600,000 ms. `toLong` comes before
        // the multiply because 3,000,000 s × 1000 would pass `Int.MAX_VALUE` (2,147,483,647).
        val expiresAtMillis =
                if (cachedSettingsIo.has("expires_at")) {
                    cachedSettingsIo.optLong("expires_at")
                } else {
                    System.currentTimeMillis() + cacheDuration.toLong() * 1000
                }

        return CrashSettings(
                expiresAtMillis,
                sessionData,
                featuresData,
                onDemandUploadRatePerMinute,
                onDemandBackoffBase,
                onDemandBackoffStepDurationSeconds,
        )
    }

    override fun fromText(text: String?): Any? = text

    override fun chunkEndTime(): Long = throw NoSuchElementException()

    override fun run() {}

    override fun consume(value: Any?) {}

    /**
     * Every call sets `buffer.flags` to 4 and returns -4, whatever the format or read flags.
     */
    override fun read(format: FormatContainer, buffer: SampleBuffer, readFlags: Int): Int {
        buffer.flags = 4
        return -4
    }

    override fun test(value: Any?): Boolean = true

    /**
     * Types 7 and 10 get fixed names. Type 28 builds a key label from the hex hash code, for
     * example hash 255 gives "CreationExtras.Key@ff<android.os.Bundle>". All other types fall back
     * to the default `toString`.
     */
    override fun toString(): String {
        return when (type) {
            7 -> "EmptyAction"
            10 -> "grpc-default-executor"
            28 -> {
                val hash = hashCode().toString(16)
                "CreationExtras.Key@" + hash + "<" + Bundle::class.qualifiedName + ">"
            }
            else -> super.toString()
        }
    }

    override fun record(timestamp: Long, message: String?) {}

    override fun throwIfFailed() {}

    /**
     * Each setting is read through `observe` with a default, and only its first value is taken, so
     * the method suspends once per setting. Non-String values throw `ClassCastException`. `or`
     * evaluates both emptiness checks, and either list being empty swaps in
     * `DefaultForecast.create(context)`.
     */
    suspend fun buildForecastDisplay(
            context: Context,
            location: WeatherLocation,
            forecast: Forecast,
            cm: @JvmSuppressWildcards SettingsPreferencesDatabase,
    ): ForecastDisplay? {

        val temperature = cm.observe(
                UnitPreference.TemperatureUnit,
                "ca"
        ).firstValue() as String?

        val speed = cm.observe(
                UnitPreference.SpeedUnit, "km/h"
        ).firstValue() as String?

        val pressure = cm.observe(
                UnitPreference.PressureUnit, "hPa"
        ).firstValue() as String?

        val percentage = cm.observe(
                UnitPreference.PrecipitationUnit,
                "mm"
        ).firstValue() as String?

        val hourFormat = cm.observe(
                UnitPreference.HourFormat, "HH"
        ).firstValue() as String?

        val dateFormat = cm.observe(
                UnitPreference.DateFormat,
                "dd/MM/yyyy"
        ).firstValue() as String?

        return ForecastDisplay(
                location,
                if (forecast.hourly.isEmpty() or forecast.daily.isEmpty()) DefaultForecast.create(
                        context
                ) else forecast,
                temperature,
                speed,
                pressure,
                percentage,
                hourFormat,
                dateFormat,
                null
        )
    }

    companion object {
        @JvmField
        var instance: TaggedFactory? = null

        /**
         * Starts from `ActionModelBuilder(4, false)` and copies the action URL only when it is
         * non-empty, so an empty URL leaves the builder's own value.
         */
        @JvmStatic
        fun buildLabel(model: ActionModelParcel): ActionModelBuilder {
            val label = ActionModelBuilder(4, false)
            if (!TextUtils.isEmpty(model.getActionUrl())) {
                val labelingId = model.getActionUrl()
                if (!TextUtils.isEmpty(labelingId)) {
                    label.actionUrl = labelingId
                }
            }
            return label
        }

        // Removes the key from the shared linked set and relinks its neighbours.
        @JvmStatic
        fun unregister(key: TrackedItem?) {
            var current: LinkedKeySet
            var updated: LinkedKeySet
            do {
                val state = Registry.entries
                current = state.value as LinkedKeySet
                var map = current.map
                val links = map[key] as LinkNode?
                if (links == null) {
                    updated = current
                } else {
                    var previous = links.previous
                    val next = links.next
                    val root = map.rootNode
                    // A null key hashes to 0. When the trie root changes, the map becomes `EMPTY`
                    // if nothing is left, otherwise a new map whose count is one lower.
                    val newRoot = root.remove(key?.hashCode() ?: 0, 0, key)
                    if (root !== newRoot) {
                        map = if (newRoot == null) {
                            HashTrieMap.EMPTY
                        } else {
                            HashTrieMap(newRoot, map.entryCount - 1)
                        }
                    }
                    val end = ChainEnd.SENTINEL
                    // Relinks neighbours around the removed key. For A⇄B⇄C, removing B makes A's
                    // next C and C's previous A.
                    if (previous !== end) {
                        val previousLinks = map[previous] as LinkNode
                        map = map.withEntry(previous, LinkNode(previousLinks.previous, next))
                    }
                    if (next !== end) {
                        val nextLinks = map[next] as LinkNode
                        map = map.withEntry(next, LinkNode(previous, nextLinks.next))
                    }
                    // `first` changes only when the removed key had no predecessor. `last` stays
                    // unless the removed key had no successor, in which case its predecessor
                    // becomes last. Removing C from A,B,C gives first A, last B.
                    val first = if (previous !== end) current.first else next
                    if (next !== end) {
                        previous = current.last
                    }
                    updated = LinkedKeySet(first, previous, map)
                }
            } while (current !== updated && !state.compareAndSet(current, updated))
        }

        /**
         * Always carries the action URL from `buildLabel`. The default button parcel yields no
         * button. Any other parcel needs a button colour, text and a text colour; each missing
         * piece logs a message and returns null.
         */
        @JvmStatic
        fun buildButton(
                model: ActionModelParcel, b: ButtonModelParcel
        ): ActionModel? {
            val base = buildLabel(
                    model
            )
            if (b != ButtonModelParcel.getDefaultInstance()) {
                val iconName: String? = if (!TextUtils.isEmpty(b.getButtonHexColor())) {
                    b.getButtonHexColor()
                } else {
                    null
                }
                var textModel: TextModel? = null
                if (b.hasText()) {
                    val tm = b.getText()
                    var alt: String? = null
                    if (!TextUtils.isEmpty(tm.getText())) {
                        alt = tm.getText()
                    }
                    var value: String? = null
                    if (!TextUtils.isEmpty(tm.getHexColor())) {
                        value = tm.getHexColor()
                    }
                    // The text colour is checked before the button colour, so a button missing
                    // both logs only the text-model message.
                    if (TextUtils.isEmpty(value)) {
                        ErrorLogger.log("Text model must have a color")
                        return null
                    }
                    textModel = if (value == null) null else TextModel(alt, value)
                }
                if (TextUtils.isEmpty(iconName)) {
                    ErrorLogger.log("Button model must have a color")
                    return null
                }
                // Also reached when `hasText()` is false.
                if (textModel == null) {
                    ErrorLogger.log("Button model must have text")
                    return null
                }
                base.button = ButtonModel(
                        textModel!!, iconName
                )
            }
            return ActionModel(
                    base.actionUrl as String?,
                    base.button as ButtonModel?)
        }

        /**
         * Empty strings become null. Colour is required and text is optional, so a missing colour
         * logs and returns null.
         */
        @JvmStatic
        fun buildTextModel(textModelParcel: TextModelParcel): TextModel? {
            var value: String? = null
            if (!TextUtils.isEmpty(textModelParcel.getHexColor())) {
                value = textModelParcel.getHexColor()
            }
            var alt: String? = null
            if (!TextUtils.isEmpty(textModelParcel.getText())) {
                alt = textModelParcel.getText()
            }
            if (TextUtils.isEmpty(value)) {
                ErrorLogger.log("Text model must have a color")
                return null
            }
            return TextModel(alt, value as String)
        }
    }

    /**
     * Uses the whole display's pixel size from the view's resources, not the view's own bounds,
     * with the origin at 0,0.
     */
    fun fillDisplayRect(
            view: View,
            displayRect: Rect,
    ) {
        val displayMetrics: DisplayMetrics = view.getResources().getDisplayMetrics()
        displayRect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    fun onRangeChanged(source: RangeSource, start: Int, count: Int) {}

}
