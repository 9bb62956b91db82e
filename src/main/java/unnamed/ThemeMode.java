/*
 * Three colour modes whose constant names equal the stored strings, so valueOf maps a stored name
 * back to its mode.
 */
package unnamed;

/**
 * A widget's colour mode, stored by name ("White", "Dark", "Auto"); Auto follows the system's
 * night mode.
 */
public enum ThemeMode {
    White,
    Dark,
    Auto
}
