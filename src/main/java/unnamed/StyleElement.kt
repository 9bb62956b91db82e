package unnamed

/** An element of a style set; a TextStyleSet is one and holds others. */
abstract class StyleElement
