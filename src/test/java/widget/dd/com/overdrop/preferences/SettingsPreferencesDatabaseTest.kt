/*
 * Checks that the settings database's many read and write helpers share one store. Values written
 * through each writing form by one Room instance are read back by a second instance, under every
 * reading form. Keys never written must read as the caller's default, and a collected flow must
 * emit again after a later save. Both instances open the same named database, and the writer is
 * closed before the reader opens.
 */
package widget.dd.com.overdrop.preferences

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.SettingKey

@RunWith(RobolectricTestRunner::class)
class SettingsPreferencesDatabaseTest {

    // As the app's component builds it.
    private fun open() = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), SettingsPreferencesDatabase::class.java, "SettingsPreferencesDatabase"
    ).build()

    @Test
    fun everyFormReadsWhatAnotherSavedInANewInstanceAndUnsetKeysReadTheCallersDefault() = runBlocking {
        val writer = open()
        writer.save(SettingKey.NotificationCanShow, false)
        // A Thread.State enum is stored for AppIcon. The reads below get it back both as its name
        // string and as the enum.
        writer.set(SettingKey.AppIcon, Thread.State.BLOCKED)
        writer.setValue(SettingKey.RadarLayerShowHint, false)
        writer.put(SettingKey.ShowAQI, false)
        // 0.25 is exactly representable as a float, so the checks below need no tolerance, and its
        // raw entry reads as "0.25".
        writer.saveSetting(SettingKey.RadarOpacityLevel, 0.25f)
        writer.saveString(SettingKey.HourFormat, "hh")
        writer.putString(SettingKey.TemperatureUnit, "us")
        writer.save(SettingKey.NotificationDailyLaunchHour, 7)
        writer.close()

        // A fresh instance on the same database, so the reads cannot rely on anything held by the
        // writer object.
        val reader = open()
        assertEquals(false, reader.booleanFlow(SettingKey.NotificationCanShow, true).first())
        assertEquals(false, reader.observeBoolean(SettingKey.RadarLayerShowHint, true).first())
        assertEquals(false, reader.booleanPreference(SettingKey.ShowAQI, true).first())
        assertEquals("BLOCKED", reader.observeString(SettingKey.AppIcon, SettingKey.Defaults.appIcon()).first())
        assertEquals(Thread.State.BLOCKED, reader.observeValue(SettingKey.AppIcon, Thread.State.NEW).first())
        assertEquals(0.25f, reader.observeFloat(SettingKey.RadarOpacityLevel, 0.5f).first())
        // preferences().entry reads by the raw key "radar_opacity_level", showing that the float
        // is kept as its decimal string.
        assertEquals("0.25", reader.preferences().entry("radar_opacity_level").first())
        assertEquals("hh", reader.stringFlow(SettingKey.HourFormat, "HH").first())
        assertEquals("hh", reader.getString(SettingKey.HourFormat))
        assertEquals("us", reader.stringPreference(SettingKey.TemperatureUnit, "ca").first())
        assertEquals("us", reader.observe(SettingKey.TemperatureUnit, "ca").first())
        assertEquals(7, reader.intFlow(SettingKey.NotificationDailyLaunchHour, 8).first())
        assertEquals(7, reader.observeInt(SettingKey.NotificationDailyLaunchHour, 8).first())
        assertEquals(7, reader.intPreference(SettingKey.NotificationDailyLaunchHour, 8).first())

        // Nothing was saved for these keys, so each read must return the default passed in.
        assertEquals(5, reader.intFlow(SettingKey.HoursDisplayedInForecast, 5).first())
        assertEquals("km/h", reader.observeString(SettingKey.SpeedUnit, "km/h").first())
        assertEquals(true, reader.booleanPreference(SettingKey.NotificationForecastDetails, true).first())
        // getString takes no default and gives null for an unset key.
        assertNull(reader.getString(SettingKey.DateFormat))

        // A flow being collected sees a later save.
        val shown = reader.booleanFlow(SettingKey.ShowRadar, true).withIndex()
            .onEach { if (it.index == 0) reader.save(SettingKey.ShowRadar, false) }
            .take(2).toList().map { it.value }
        // withIndex lets the first emission trigger a save. take(2) ends collection once the new
        // value arrives, so the list holds the initial default followed by the saved false.
        assertEquals(listOf(true, false), shown)
        reader.close()
    }
}
