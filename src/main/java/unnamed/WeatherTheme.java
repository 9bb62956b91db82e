/*
 * Lists the widget card themes, each tied to one drawable resource id stored in style when the
 * constant is created.
 */
package unnamed;

import widget.dd.com.overdrop.free.R;

/**
 * The look of a WeatherWidget card; style is the background picture FlowBuilder draws behind it.
 */
public enum WeatherTheme {
    Light(R.drawable.placeholder_light_clear_day),
    Amoled(R.drawable.placeholder_dark_clear),
    Ataraxia(R.drawable.placeholder_ataraxia_clear_day),
    Space(R.drawable.placeholder_space_clear),
    Serenity(R.drawable.placeholder_clear_serenity),
    Realistic(R.drawable.placeholder_realistic_clear),
    Tranquillity(R.drawable.placeholder_tranquillity_clear),
    Standard(R.drawable.placeholder_standard_clear),
    Fallout(R.drawable.placeholder_fallout_clear),
    Trailbreeze(R.drawable.placeholder_trailbreeze_clear),
    Bubbly(R.drawable.placeholder_bubbly_clear),
    Relacsio(R.drawable.placeholder_relacsio_clear),
    Venice(R.drawable.placeholder_venice_clear);

    /**
     * A drawable resource id; Bubbly, for example, holds R.drawable.placeholder_bubbly_clear.
     */
    public final int style;

    WeatherTheme(int style) {
        this.style = style;
    }
}
