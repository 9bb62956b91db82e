package unnamed

/** Map style of the home's radar card, named as the radar map-layer setting stores it. */
enum class MapType { Auto, Light, Dark }
