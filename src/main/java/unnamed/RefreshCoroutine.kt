/*
 * Runs one radar refresh step chosen by caseIndex: awaiting the settings flow, loading everything,
 * turning off the layer hint, or rebuilding tile overlays. Case 1 and any index outside 0 to 3
 * both call loadAll. Returns Unit, or null when a remote request throws and RemoteErrors.rethrow
 * returns.
 */
package unnamed

import android.os.RemoteException
import settings.SettingKey

class RefreshCoroutine(private val caseIndex: Int, private val self: RadarViewModel) {

    suspend fun run(): Any? {
        when (caseIndex) {
            0 -> {
                val listState = self.radarSettingsFlow
                DelayUtils.await(listState)
            }
            1 -> self.loadAll()
            2 -> self.settingsDatabase.setValue(
                SettingKey.RadarLayerShowHint,
                value = false
            )
            3 -> {
                // When the radar is enabled, each overlay is sent request 1, hidden, and then sent
                // request 2, after which the map is emptied.
                if ((self.radarStateObservable.state.value as RadarUiState).isEnabled) {
                    val tileProviders: LinkedHashMap<Int, TileOverlayHolder> = self.radarTracker.overlays
                    val keys: Set<Int> = tileProviders.keys
                    for (k in keys) {
                        (tileProviders[k])?.apply {
                            // requests 1 and 2 go straight to the overlay's remote delegate
                            val proxy = delegate as TileOverlayProxy
                            try {
                                proxy.sendRequest(proxy.obtainRequest(), 1)
                            } catch (e: RemoteException) {
                                RemoteErrors.rethrow(e)
                                return null
                            }
                            this.setVisible(false)
                            try {
                                proxy.sendRequest(proxy.obtainRequest(), 2)
                            } catch (e: RemoteException) {
                                RemoteErrors.rethrow(e)
                                return null
                            }
                        }
                    }
                    // The map is cleared only after the loop, because removing entries while
                    // iterating its key set would break the iteration.
                    tileProviders.clear()
                    // Both branches end by selecting the index that is already selected.
                    self.selectIndex(self.getSelectedIndex())
                } else {
                    self.refreshState()
                    self.selectIndex(self.getSelectedIndex())
                }
            }
            else -> self.loadAll()
        }
        return Unit
    }
}
