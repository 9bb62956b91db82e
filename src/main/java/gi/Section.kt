package gi

// The feature presentation, then the steps that find the user's place.
enum class Section { Features, Location }
