/*
 * Applies one opacity value to one of five kinds of input chosen by caseId, and casts input to the
 * type that case expects. Case 3 first stores the value as RadarOpacityLevel and then pushes it to
 * the radar overlays. Any caseId outside 0 to 3 suspends while it collects a flow.
 */
package unnamed

import android.os.RemoteException
import kotlinx.coroutines.CoroutineScope
import settings.SettingKey

class OpacityUpdateJob(@JvmField val input: Any?, @JvmField val opacity: Float, @JvmField val caseId: Int): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when(caseId) {
            0-> {
                val opacityUpdate=(input) as qd
                opacityUpdate.n(opacity)
            }
            1-> {
                val iconSizeUpdateProcess=(input) as tb6
                val flowBlockScope=iconSizeUpdateProcess.d

                val valueState=flowBlockScope.d.value
                // The candidate is derived from k(), the requested opacity and the current state
                // value; both branches below start the same kind of wc job with bk4.Default.
                val highestPriorityValue= flowBlockScope.e(flowBlockScope.k(), opacity, valueState)
                // The target is used only when the state accepts it, otherwise it stays on the current value
                if (flowBlockScope.b.invoke(highestPriorityValue) as Boolean) {
                    flowBlockScope.c(highestPriorityValue, bk4.Default, wc(flowBlockScope, opacity, null, 0))
                } else {
                    flowBlockScope.c(valueState, bk4.Default, wc(flowBlockScope, opacity, null, 0))
                }
            }
            2-> {
                val mutexOwner = (input) as ki5
                hk4.b(mutexOwner.i, ji5(mutexOwner, opacity, null))
            }
            3-> {
                val radarViewModel = (input) as RadarViewModel
                radarViewModel.settingsDatabase.saveSetting(SettingKey.RadarOpacityLevel, opacity)

                val tracker = radarViewModel.radarTracker
                // Each layer key must be a Number and is looked up in overlays by its int value. A
                // missing overlay gets visibility 0, so it is left unchanged.
                for (key in tracker.layers.keys) {
                    val overlay = tracker.overlays[(key as Number).toInt()] as RadarEntry?
                    val visibility: Float
                    if (overlay != null) {
                        try {
                            // Remote call 13 on the overlay's delegate returns a float; only overlays with 1 minus it above zero are updated
                            val delegate: mv7 = overlay.a as gh8
                            val parcel = delegate.f0(delegate.F0(), 13)
                            val readFloat = parcel.readFloat()
                            parcel.recycle()
                            visibility = 1.0F - readFloat
                        } catch (e: RemoteException) {
                            z37.r(e)
                            // A RemoteException is logged and ends the whole loop, so overlays
                            // after the failing one keep their old opacity.
                            break
                        }
                    } else {
                        visibility = 0.0F
                    }
                    // A read of 0.25 gives 0.75, so the overlay is updated; a read of 1.0 gives 0,
                    // so it is skipped.
                    if (visibility > 0.0F && overlay != null) {
                        ao2.G(overlay, opacity)
                    }
                }
            }
            else-> {
                val source = (input) as wq6
                source.j.collect(rq6(source, opacity))
            }
        }
    }
}
