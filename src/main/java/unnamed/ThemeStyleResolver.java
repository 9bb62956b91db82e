/*
 * Resolves a shape token, by its ordinal, to a shape from the set provided through a composition
 * local: stored shapes as they are, copies with some corners set to zero, or fixed round and
 * rectangle shapes.
 */
package unnamed;

public abstract class ThemeStyleResolver {
    public static final PlaceholderKey themeTypographyLocal = new PlaceholderKey(new LocalDefaultFactory(6));

    public static final ShapeStyle resolveStyle(ShapeToken token, UiComposer composer) {
        PlaceholderKey local = ThemeStyleResolver.themeTypographyLocal;
        // Reads the set from the composer and casts it, so the value provided for this key must be
        // a ShapeSet.
        ShapeSet shapes = (ShapeSet) ((UiComposerImpl) composer).consume(local);
        // The mapping follows enum ordinal positions, so reordering the token constants changes
        // which shape each token returns.
        switch (token.ordinal()) {
            case 0:
                return shapes.extraExtraLarge;
            case 1:
                return shapes.extraLarge;
            case 2:
                return shapes.extraLargeIncreased;
            case 3:
                return withDefaultFontFamily(shapes.extraLarge);
            case 4:
                return shapes.extraSmall;
            case 5:
                return withDefaultFontFamily(shapes.extraSmall);
            case 6:
                return RoundShape.INSTANCE;
            case 7:
                return shapes.large;
            case 8:
                {
                    CornerExtent zero = Corners.zero;
                    // The last argument has one bit per null corner argument: 6 sets bits 1 and 2
                    // for the second and third, and 9 sets bits 0 and 3.
                    return CornerShape.copy(shapes.large, zero, null, null, zero, 6);
                }
            case 9:
                return shapes.largeIncreased;
            case 10:
                {
                    CornerExtent zero = Corners.zero;
                    return CornerShape.copy(shapes.large, null, zero, zero, null, 9);
                }
            case 11:
                return withDefaultFontFamily(shapes.large);
            case 12:
                return shapes.medium;
            case 13:
                return BasicShapes.rectangle;
            case 14:
                return shapes.small;
            default:
                Failures.unreachable();
                return null;
        }
    }

    /**
     * Returns a copy whose third and fourth corner arguments are zero; mask 3 marks the first two,
     * passed as null.
     */
    public static CornerShape withDefaultFontFamily(CornerShape shape) {
        CornerExtent zero = Corners.zero;
        return CornerShape.copy(shape, null, null, zero, zero, 3);
    }
}
