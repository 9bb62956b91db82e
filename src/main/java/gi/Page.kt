package gi

// The pages of the feature presentation.
enum class Page { Introduction }
