/*
 * Turns the autocomplete call into a Result, so callers never see it throw.
 */
package qh

import widget.dd.com.overdrop.location.model.AutoCompleteData

class AutoCompleteRepository(private val api: AutoCompleteRestApiService) {

    /**
     * An unsuccessful HTTP status and any Throwable from the call both become failures. A
     * successful response with no body gives an empty list.
     */
    suspend fun search(query: String, language: String): Result<List<AutoCompleteData>> = try {
        val response = api.search(query, language, LIMIT)
        if (response.isSuccessful) {
            Result.success(response.body().orEmpty())
        } else {
            Result.failure(IllegalAccessError("Autocomplete failed"))
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    private companion object {
        // As many as the search field shows (SearchPlaceView.LIMIT).
        const val LIMIT = 8
    }
}
