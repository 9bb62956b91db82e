package unnamed

/** The format FormatSettingsViewModel exposes; it starts empty. */
data class FormatState(val format: String)
