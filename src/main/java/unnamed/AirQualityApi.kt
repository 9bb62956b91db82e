/*
 * Declares a Retrofit suspend endpoint that fetches the air quality index for a latitude and
 * longitude.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import widget.dd.com.overdrop.aqi.model.AirQualityIndex

interface AirQualityApi {
    @GET("aqi")
    suspend fun getAirQuality(@Query("lat") latitude: Double,
                              @Query("lon") longitude: Double): Response<AirQualityIndex>
}
