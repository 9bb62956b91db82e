/*
 * Stand-in for the paywall SDK's error type (`com.selnodex.errors.SelnodexError`).
 */
package com.selnodex.errors

class SelnodexError(message: String) : Exception(message)
