/*
 * Sets a fixed User-Agent header on every request that passes through and sends the request on.
 * OkHttp's header replaces any value the request already had.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OpenStreetMap's usage policy asks each client to name itself in the User-Agent header.
 */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", "widget.dd.com.overdrop.free").build())
}
