/*
 * Maps a ThemePreferences entity onto a positional UPDATE OR ABORT of theme_preferences. Each enum
 * is turned into stored text by its ordinal, the palettes go through ThemeConverter, and the
 * dynamic-colors flag becomes 1 or 0. The id is bound both as the new value and in the WHERE
 * clause.
 */
package unnamed;

public final class  ThemePreferencesUpdateAdapter extends ComposeNodeSetters {

    public final ThemeConverter parent;

    public ThemePreferencesUpdateAdapter(final ThemeConverter parent) {
        super();

        this.parent = parent;
    }

    @Override
    public final String createQuery() {
        // The placeholders are filled by index: 1 to 8 follow the SET list in order and 9 is the
        // WHERE id. Under SQLite's OR ABORT, a constraint conflict stops the statement.
        return "UPDATE OR ABORT `theme_preferences` SET `id` = ?,`style` = ?,`color_mode` = ?,`illustration` = ?,`light_color_palette` = ?,`dark_color_palette` = ?,`icons` = ?,`dynamic_colors` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(final Statement $this$execSQL, final Object entity) {
        ThemePreferences p = (ThemePreferences)entity;
        $this$execSQL.getClass();
        p.getClass();
        long n = p.id;
        $this$execSQL.bindLong(1, n);
        // "classic" is the value for ordinal 0 and ordinal 1 gives "card", so reordering the
        // enum's constants changes what is stored.
        String str = "classic";
        switch(p.style.ordinal()) {
            case 0:
                break;
            case 1:
                str = "card";
                break;
            // An unknown ordinal calls fail and returns, leaving this and every later parameter
            // unbound.
            default:
                ErrorReporter.fail();
                return;
        }

        $this$execSQL.bindText(2, str);

        // Ordinal 0 keeps "Auto", 1 gives "White" and 2 gives "Dark".
        str = "Auto";
        switch(p.colorMode.ordinal()) {
            case 0:
                break;
            case 1:
                str = "White";
                break;
            case 2:
                str = "Dark";
                break;
            default:
                ErrorReporter.fail();
                return;
        }

        $this$execSQL.bindText(3, str);

        // Ordinals 0 to 12 each map to one illustration name with no default, so a new constant
        // must get its own case.
        switch(p.illustration.ordinal()) {
            case 0:
                str = "Amoled";
                break;
            case 1:
                str = "Ataraxia";
                break;
            case 2:
                str = "Bubbly";
                break;
            case 3:
                str = "Cyberpunk";
                break;
            case 4:
                str = "Light";
                break;
            case 5:
                str = "Realistic";
                break;
            case 6:
                str = "Relacsio";
                break;
            case 7:
                str = "Serenity";
                break;
            case 8:
                str = "Space";
                break;
            case 9:
                str = "Tranquillity";
                break;
            case 10:
                str = "Trailbreeze";
                break;
            case 11:
                str = "Fallout";
                break;
            case 12:
                str = "Venice";
                break;
            default:
                ErrorReporter.fail();
                return;
        }

        $this$execSQL.bindText(4, str);

        // Each palette goes through the parent converter, so light and dark use the same name
        // mapping.
        str = ThemeConverter.toName(this.parent, p.lightColorPalette);
        $this$execSQL.bindText(5, str);

        str = ThemeConverter.toName(this.parent, p.darkColorPalette);
        $this$execSQL.bindText(6, str);

        // For icons the default "MATERIAL" belongs to ordinal 1, while ordinal 0 gives
        // "CLIMACONS".
        str = "MATERIAL";
        switch(p.icons.ordinal()) {
            case 0:
                str = "CLIMACONS";
                break;
            case 1:
                break;
            case 2:
                str = "WEATHERCONS";
                break;
            case 3:
                str = "STATUS_BAR";
                break;
            case 4:
                str = "SPACE";
                break;
            case 5:
                str = "REALISTIC";
                break;
            case 6:
                str = "ATARAXIA";
                break;
            case 7:
                str = "MINIMAL";
                break;
            case 8:
                str = "WEATHERLY";
                break;
            case 9:
                str = "WEATHERLY_SHADOW";
                break;
            case 10:
                str = "DOTTED";
                break;
            default:
                ErrorReporter.fail();
                return;
        }

        $this$execSQL.bindText(7, str);
        boolean b = p.dynamicColors;
        // The boolean is stored as an integer: true binds 1 and false binds 0.
        $this$execSQL.bindLong(8, b ? 1 : 0);
        n = p.id;
        // Binding the same id to the WHERE slot makes the update hit the entity's own row, and
        // setting id to its current value leaves the key unchanged.
        $this$execSQL.bindLong(9, n);
    }

}
