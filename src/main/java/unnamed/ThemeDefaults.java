/*
 * Exposes the text style of the theme built from the default source, computed once at class load.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final TextStyleData defaultTextStyle = ThemeFactory.create(ThemeSource.DEFAULT).textStyle;
}
