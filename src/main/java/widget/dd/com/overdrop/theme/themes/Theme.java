/*
 * Holds one ThemeType and the five palette resource ids chosen for light or dark. Every int getter
 * returns a resource id, not an ARGB value, so views pass it through ColorUtils.toArgb or a
 * resource setter. Only the palette depends on the mode: the accent, the on-accent colour and
 * every drawable are the same in light and dark.
 */
package widget.dd.com.overdrop.theme.themes;

import widget.dd.com.overdrop.free.R;

/**
 * The current theme as the screens and views read it: colour and drawable resource ids. The
 * screens of three generations name the same few values differently, so each value has several
 * getters. Written in Java so that Kotlin callers reach each getter both as getX() and as a
 * property. The colours come from the light or dark palette of the colour mode, the accent from
 * the theme; the icons are plain system drawables that the tint colours.
 */
public final class Theme {
    /**
     * Source of every accent getter, read again on each call.
     */
    private final ThemeType type;
    private final int background;
    private final int card;
    private final int text;
    private final int secondaryText;
    private final int divider;

    /**
     * dark selects the dark_ palette and otherwise the light_ one. The choice is fixed for the
     * object's life, so a mode change needs a new Theme, which ThemeManager builds on every read.
     */
    public Theme(ThemeType type, boolean dark) {
        this.type = type;
        background = dark ? R.color.dark_background : R.color.light_background;
        card = dark ? R.color.dark_card : R.color.light_card;
        text = dark ? R.color.dark_text : R.color.light_text;
        secondaryText = dark ? R.color.dark_secondary_text : R.color.light_secondary_text;
        divider = dark ? R.color.dark_divider : R.color.light_divider;
    }

    // Background
    public int getBackgroundColor() {
        return background;
    }

    public int getBackground() {
        return background;
    }

    public int getBackgroundResource() {
        return background;
    }

    public int backgroundRes() {
        return background;
    }

    public int getBackgroundResId() {
        return background;
    }

    // Cards, chips and bars drawn over the background
    public int getCardColor() {
        return card;
    }

    public int cardColor() {
        return card;
    }

    public int surfaceColor() {
        return card;
    }

    /**
     * Gives the card colour; the accent comes from primaryColor and the other getters in the
     * accent group.
     */
    public int secondaryColor() {
        return card;
    }

    public int getHeaderColor() {
        return card;
    }

    /**
     * A colour id used where a background resource is expected; Android turns a colour resource
     * given as a drawable into a plain colour drawable.
     */
    public int getSearchBarBackgroundResource() {
        return card;
    }

    // Text
    public int getTextColor() {
        return text;
    }

    public int textColor() {
        return text;
    }

    public int getTextColorResource() {
        return text;
    }

    public int textRes() {
        return text;
    }

    public int getTextColorResId() {
        return text;
    }

    public int getTitleColor() {
        return text;
    }

    public int primaryTextColor() {
        return text;
    }

    public int getSecondaryTextColor() {
        return secondaryText;
    }

    public int secondaryTextColor() {
        return secondaryText;
    }

    public int getHintColor() {
        return secondaryText;
    }

    // Accent, which also tints the icons
    public int getAccentColor() {
        // The ThemeType's accent id, the same in light and dark.
        return type.getAccent();
    }

    public int accentColor() {
        return type.getAccent();
    }

    public int primaryColor() {
        return type.getAccent();
    }

    public int getIconTintColor() {
        return type.getAccent();
    }

    public int tintRes() {
        return type.getAccent();
    }

    public int getIconTintResId() {
        return type.getAccent();
    }

    public int getIconColor() {
        return type.getAccent();
    }

    public int getChevronColor() {
        return type.getAccent();
    }

    /**
     * One id for every theme, whatever its accent.
     */
    public int onAccentColor() {
        return R.color.on_accent;
    }

    /**
     * Always true, as is tintIcons, so callers that check either always tint the icons.
     */
    public boolean hasIconTint() {
        return true;
    }

    public boolean tintIcons() {
        return true;
    }

    public int dividerRes() {
        return divider;
    }

    public int getSeparatorResource() {
        return divider;
    }

    // Drawables
    public int getLoadingAnimation() {
        // A raw resource, not a drawable, and the same for every theme and mode.
        return R.raw.loading_anim_suncloud;
    }

    public int getPreferencesIcon() {
        // These are platform drawables under android.R, so their shapes come from the device;
        // their colour comes from the tint the caller applies, as ToolbarView does with the text
        // colour.
        return android.R.drawable.ic_menu_preferences;
    }

    public int getWidgetsIcon() {
        return android.R.drawable.ic_menu_agenda;
    }

    public int getThemeIcon() {
        return android.R.drawable.ic_menu_gallery;
    }

    public int getCloseIcon() {
        return android.R.drawable.ic_menu_close_clear_cancel;
    }

    /**
     * getBackIcon, getBackIconResource, iconRes and getIconResId all return this same back arrow.
     */
    public int getBackIcon() {
        return android.R.drawable.ic_menu_revert;
    }

    public int getBackIconResource() {
        return android.R.drawable.ic_menu_revert;
    }

    public int iconRes() {
        return android.R.drawable.ic_menu_revert;
    }

    public int getIconResId() {
        return android.R.drawable.ic_menu_revert;
    }

    /**
     * Returns the search drawable, not the back arrow that getIconResId returns.
     */
    public int getIconResource() {
        return android.R.drawable.ic_menu_search;
    }

    /**
     * Returns the same drawable as getPositionIconResource.
     */
    public int getLocationIconResource() {
        return android.R.drawable.ic_menu_mylocation;
    }

    public int getPositionIconResource() {
        return android.R.drawable.ic_menu_mylocation;
    }
}
