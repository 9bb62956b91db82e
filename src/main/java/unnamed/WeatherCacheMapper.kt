/*
 * Declares a Retrofit GET on the base path that fetches a Forecast by coordinates, provider,
 * language and unit, returning the full HTTP Response.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import widget.dd.com.overdrop.weather.Forecast

interface WeatherCacheMapper {
    @GET("/")
    suspend fun fetchForecast(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("provider") provider: String,
        @Query("lang") lang: String,
        @Query("unit") unit: String
    ): Response<Forecast>
}
