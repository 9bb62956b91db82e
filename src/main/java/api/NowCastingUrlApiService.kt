/*
 * Declares the Retrofit endpoints that return radar frame lists, which Moshi decodes from JSON
 * into NowcastingUrlsContainer. Both calls suspend and are reached through the shared instance.
 */
package api

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.NetworkClients
import widget.dd.com.overdrop.radar.NowcastingUrlsContainer

/** The nowcasting server (RetryPolicyFactory case 27 names it NowcastingApi): the radar frame lists. */
interface NowCastingUrlApiService {

    /** The observed and forecast precipitation frames of the nowcast. */
    @GET("urls")
    suspend fun urls(): NowcastingUrlsContainer

    /** The frames of one radar.RadarLayer, by its name. */
    @GET("frames/{layer}")
    suspend fun frames(@Path("layer") layer: String): NowcastingUrlsContainer

    /**
     * Created on first access and then reused, so every caller shares one service whose HTTP
     * client comes from NetworkClients' builder.
     */
    companion object {
        // Built as RetryPolicyFactory case 27 builds it.
        val instance: NowCastingUrlApiService by lazy {
            Retrofit.Builder()
                .client(NetworkClients.clientBuilder.build())
                .baseUrl("https://nowcasting.weatherwidget.example")
                .addConverterFactory(MoshiConverterFactory.create())
                .build()
                .create(NowCastingUrlApiService::class.java)
        }
    }
}
