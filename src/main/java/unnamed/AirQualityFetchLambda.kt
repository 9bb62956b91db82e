/*
 * Fetches an air quality index for a location as a hand-written suspend state machine, where
 * `label` records which suspending step to resume after. It first deletes expired records, then
 * runs a database lookup for a stored index, and returns that index if one is found. Only when the
 * lookup yields null does it call the API, stamp the response with the coordinates and the current
 * time, store it through a database call, and return it. Failures of the API request and of the
 * steps after it are printed and turned into a null result. Failures earlier in the chain are not
 * caught here.
 */
package unnamed

import retrofit2.Response
import widget.dd.com.overdrop.aqi.model.AirQualityIndex

class AirQualityFetchLambda(
    private val owner: ServiceHolder,
    private val timestamp: Long,
    private val latitude: Double,
    private val longitude: Double,
    completion: Continuation2<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineContextProvider, Continuation2<Any?>, Any?> {
    /**
     * Resume point: 0 starts, 1 after the expiry delete, 2 after the lookup, 3 after the API
     * request, 4 after storing the fetched index. Any other value is reported as an illegal state.
     */
    private var label = 0
    /**
     * Holds the fetched index across the store step, because locals such as `fetched` are gone
     * when the machine is re-entered at label 4.
     */
    private var cachedIndex: AirQualityIndex? = null

    /**
     * Each copy keeps the same owner, timestamp and coordinates, so a fresh run repeats the whole
     * sequence for that location.
     */
    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> =
        AirQualityFetchLambda(owner, timestamp, latitude, longitude, completion)

    override fun invoke(p1: CoroutineContextProvider, p2: Continuation2<Any?>): Any? =
        (create(p1, p2) as AirQualityFetchLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Casts `owner.secondary` to the DAO and `owner.primary` to the API; both casts assume the
        // holder was built with those types.
        val dao = owner.secondary as AirQualityDao
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val apiResult: Any?
        if (label == 3) {
            // Resumed after the API request
            apiResult = try {
                ResultUtils.throwIfFailure(result)
                result
            } catch (error: Throwable) {
                error.printStackTrace()
                return null
            }
        } else {
            val cached: Any?
            if (label == 2) {
                // Resumed after the cache lookup
                ResultUtils.throwIfFailure(result)
                cached = result
            } else {
                when (label) {
                    0 -> {
                        ResultUtils.throwIfFailure(result)
                        val startMillis = System.currentTimeMillis()
                        // The label is set before the suspending call so that a resume continues
                        // at the next step rather than repeating this one.
                        label = 1
                        val cleared = ComposeNodeSetters.performDatabaseCall(
                            this,
                            dao.database,
                            false,
                            true,
                            DeleteExpiredRecords(0, startMillis, timestamp),
                        )
                        if (cleared === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultUtils.throwIfFailure(result)

                    // Final resume after the store: returns the index saved in `cachedIndex`, or
                    // null if the resume carried an error.
                    4 -> return try {
                        ResultUtils.throwIfFailure(result)
                        cachedIndex
                    } catch (error: Throwable) {
                        error.printStackTrace()
                        null
                    }

                    else -> {
                        ErrorLogger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val fetchMillis = System.currentTimeMillis()
                label = 2
                cached = ComposeNodeSetters.performDatabaseCall(
                    this,
                    dao.database,
                    true,
                    false,
                    NetworkFetchBlock(fetchMillis, timestamp, latitude, longitude, dao),
                )
                if (cached === suspended) {
                    return suspended
                }
            }
            // A non-null result from the lookup ends the run here, with no network request.
            val index = cached as AirQualityIndex?
            if (index != null) {
                return index
            }
            apiResult = try {
                // Set before the request so that an asynchronous resume enters the label 3 branch
                // with the response as `result`.
                label = 3
                val response = (owner.primary as AirQualityApi).getAirQuality(latitude, longitude, this)
                if (response === suspended) {
                    return suspended
                }
                response
            } catch (error: Throwable) {
                error.printStackTrace()
                return null
            }
        }

        return try {
            val response = apiResult as Response<AirQualityIndex>
            // A non-2xx response gives null and nothing is written to the database.
            if (!response.isSuccessful) {
                null
            } else {
                // A successful response with no body throws here; the outer catch prints it and
                // returns null.
                val fetched = response.body()!!
                fetched.lat = latitude
                fetched.lon = longitude
                // The stored time is the time of the fetch, not the `timestamp` passed in.
                fetched.time = System.currentTimeMillis()
                cachedIndex = fetched

                label = 4
                val stored = ComposeNodeSetters.performDatabaseCall(
                    this,
                    dao.database,
                    false,
                    true,
                    DispatchLambda2(1, dao, fetched),
                )
                if (stored === suspended) {
                    return suspended
                }
                fetched
            }
        } catch (error: Throwable) {
            error.printStackTrace()
            null
        }
    }
}
