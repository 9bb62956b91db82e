/*
 * Stand-in for the paywall SDK's callback and time types (`com.selnodex.utils`).
 */
package com.selnodex.utils

import com.selnodex.errors.SelnodexError

sealed class SelnodexResult<out T> {
    class Success<T>(val value: T) : SelnodexResult<T>()
    class Error(val error: SelnodexError) : SelnodexResult<Nothing>()
}

fun interface ResultCallback<T> {
    fun onResult(result: SelnodexResult<T>)
}

fun interface ErrorCallback {
    fun onResult(error: SelnodexError?)
}

class TimeInterval private constructor(val millis: Long) {
    companion object {
        fun seconds(seconds: Int) = TimeInterval(seconds * 1000L)
    }
}
