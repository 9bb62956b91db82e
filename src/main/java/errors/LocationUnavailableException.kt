package errors

/**
 * The device can't give its position now: location is turned off, or no fix came. The city
 * manager answers it by asking to turn location on.
 */
class LocationUnavailableException(message: String) : Exception(message)
