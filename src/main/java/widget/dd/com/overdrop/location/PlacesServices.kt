/*
 * Builds the Retrofit services used for geocoding and place search. Each service parses JSON with
 * Moshi over an OkHttp client from the shared builder.
 */
package widget.dd.com.overdrop.location

import okhttp3.OkHttpClient
import qh.AutoCompleteRestApiService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.GeocoderService
import unnamed.LocationDao
import unnamed.NetworkClients
import unnamed.RequestInterceptor

/**
 * The places services, built as RetryPolicyFactory builds them (cases 6 and 7) and on the base
 * URLs it names; the autocomplete service lives on the app's server beside the geocoder.
 */
object PlacesServices {

    // A builder of its own, so the interceptor is not added to the shared one.
    fun openStreetMap(): LocationDao = create(
        "https://nominatim.openstreetmap.org",
        LocationDao::class.java,
        NetworkClients.clientBuilder.build().newBuilder().addInterceptor(RequestInterceptor()).build()
    )

    /**
     * The geocoder and autocomplete services share one base URL, but each gets its own Retrofit
     * instance and client.
     */
    fun geocoder(): GeocoderService = create("https://api.weatherwidget.example", GeocoderService::class.java)

    fun autoComplete(): AutoCompleteRestApiService =
        create("https://api.weatherwidget.example", AutoCompleteRestApiService::class.java)

    /**
     * Every call builds a new client and Retrofit instance; nothing is cached here.
     */
    private fun <T> create(baseUrl: String, type: Class<T>, client: OkHttpClient = NetworkClients.clientBuilder.build()): T =
        Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(type)
}
