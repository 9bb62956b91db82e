/*
 * Declares two suspend Retrofit GET endpoints, one for forward geocoding of a query string and one
 * for reverse geocoding of latitude and longitude; both send lang and return the raw Response
 * wrapping an OverdropAddress.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import widget.dd.com.overdrop.location.model.OverdropAddress

interface GeocoderService {
    @GET("geocoder/forward")
    suspend fun forwardGeocode(
        @Query("query") location: String,
        @Query("lang") lang: String
    ): Response<OverdropAddress>

    @GET("geocoder/reverse")
    suspend fun reverseGeocode(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("lang") lang: String
    ): Response<OverdropAddress>
}
