/*
 * Declares two Retrofit GET calls: search returns the raw Response of a suggestion list, and
 * details returns the Response for one placeId.
 */
package qh

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import widget.dd.com.overdrop.location.model.AutoCompleteData
import widget.dd.com.overdrop.location.model.AutoCompleteDetails

/**
 * Place suggestions on the app's server: the places a typed text may name, and the position of
 * one of them.
 */
interface AutoCompleteRestApiService {

    // The caller percent-encodes the spaces itself, so the query goes out as it is given.
    @GET("autocomplete")
    suspend fun search(
        @Query(value = "query", encoded = true) query: String,
        @Query("lang") lang: String,
        @Query("limit") limit: Int
    ): Response<List<AutoCompleteData>>

    /**
     * Retrofit URL-encodes placeId as usual, unlike the search query.
     */
    @GET("autocomplete/details")
    suspend fun details(@Query("placeId") placeId: String): Response<AutoCompleteDetails>
}
