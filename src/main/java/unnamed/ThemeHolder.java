/*
 * Wraps a ThemeHost in a final field set once at construction.
 */
package unnamed;

public final class ThemeHolder {
    public final ThemeHost host;

    public ThemeHolder(ThemeHost themeHost) {
        Theme theme = Theme.Default;
        host = themeHost;
    }
}
