/*
 * Runs one deferred action as a no-argument function, with the branch picked by type and the item,
 * extra and holder fields cast to whatever that branch needs. Branches 0 to 2 pass a picked value
 * to a callback held in extra. Branches 1 and 2 also store that value in the holder first. Any
 * other type starts a weather sync job and sends two broadcasts.
 */
package unnamed

import widget.dd.com.overdrop.weather.WeatherProvider
import android.content.Context
import android.content.Intent
import settings.SettingKey

/**
 * Each field's meaning depends on type, so an instance built with the wrong field types for its
 * type fails with ClassCastException when invoked.
 */
class ActionThunk(
    @JvmField val type: Int,
    @JvmField val item: Any?,
    @JvmField val extra: Any?,
    @JvmField val holder: Any?,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                val name = item as EnumKind
                // Compares the constant's name with the string held in holder, so the callback
                // runs only when the pick differs from the current value.
                if (name.name != (holder as ListStateFlow).value as String) {
                    @Suppress("UNCHECKED_CAST") val callback = extra as (EnumKind) -> Unit
                    callback.invoke(name)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val state = holder as MutableValueHolder<Any?>
                val option = item as MenuOption
                // The state is written before the callback runs, so the callback already sees the
                // new value.
                state.value = option
                @Suppress("UNCHECKED_CAST") val callback = extra as (MenuOption) -> Unit
                callback.invoke(option)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST") val state = holder as MutableValueHolder<Any?>
                val stringProduct = item as StringProduct
                state.value = stringProduct
                @Suppress("UNCHECKED_CAST") val callback = extra as (StringProduct) -> Unit
                callback.invoke(stringProduct)
            }
            else -> {
                val app = item as SettingsViewModel
                val setting = SettingKey.HourFormat
                val provider = (extra as WeatherProvider).key
                // Starts SyncWeatherJob for the provider's key in the view model's scope, then
                // sends the two broadcasts by action string.
                WorkerUtil.launch(
                    ViewModelScopes.scopeOf(app),
                    null,
                    null,
                    SyncWeatherJob(app, provider, null),
                    3,
                )
                (holder as Context).apply {
                    sendBroadcast(
                        Intent(
                            "weather_update",
                        )
                    )
                    sendBroadcast(
                        Intent(
                            "weather_provider_change",
                        )
                    )
                }
            }
        }
    }
}
