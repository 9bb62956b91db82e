/*
 * Declares a Retrofit search endpoint: a suspending GET that sends the query text, output format
 * and address-detail flag as query parameters and the answer language as a header.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import widget.dd.com.overdrop.location.model.NominatimData

interface NominatimService {

    @GET("search")
    suspend fun searchLocations(
            @Query("q") location: String,
            @Header("accept-language") lang: String,
            @Query("format") format: String,
            @Query("addressdetails") addressDetails: Int
    ): Response<List<NominatimData>>

}
