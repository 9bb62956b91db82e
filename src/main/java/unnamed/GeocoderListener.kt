/*
 * An answer is offered with trySend, which does not suspend, and an empty list gives null. An
 * error instead closes the producer with an IOException carrying the platform message, so
 * collectors see the failure.
 */
package unnamed

import android.location.Address
import android.location.Geocoder
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands the platform geocoder's answer (API 33+) to the flow LocateAddressCoroutine feeds: the
 * first address, or null when there is none.
 */
class GeocoderListener(private val scope: ProducerScope<Address?>) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) {
        scope.trySend(addresses.firstOrNull())
    }

    override fun onError(errorMessage: String?) {
        scope.close(IOException(errorMessage))
    }
}
