/*
 * Declares suspend Retrofit calls for forward and reverse geocoding that return the raw Response,
 * so an HTTP error status arrives as a non-successful response instead of an exception.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import widget.dd.com.overdrop.location.openstreetmap.OpenStreetMapGeocodeModel
import widget.dd.com.overdrop.location.openstreetmap.OpenStreetMapReverseGeocodeModel

/**
 * OpenStreetMap's search and reverse endpoints (RetryPolicyFactory case 6); callers check the
 * Response for success before reading the body.
 */
interface LocationDao {

    /**
     * addressdetails=1 asks for an address breakdown with each match; OpenStreetMapGeocoder sends
     * it together with format jsonv2.
     */
    @GET("search")
    suspend fun geocode(
        @Query("q") location: String,
        @Query("format") format: String,
        @Query("addressdetails") addressDetails: Int
    ): Response<List<OpenStreetMapGeocodeModel>>

    @GET("reverse")
    suspend fun reverseGeocode(
        @Query("format") format: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): Response<OpenStreetMapReverseGeocodeModel>
}
