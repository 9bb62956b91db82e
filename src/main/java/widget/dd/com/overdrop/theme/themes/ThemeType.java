package widget.dd.com.overdrop.theme.themes;

import android.os.Parcel;
import android.os.Parcelable;

import widget.dd.com.overdrop.free.R;

/**
 * The themes the picker lists. Names and order are the ones the theme_preferences table stores
 * (its illustration column); the plain ones are free, the illustrated ones need pro. Each brings
 * its accent colour; the other colours come from the colour mode (see Theme).
 */
public enum ThemeType implements Parcelable {
    Amoled(true, R.color.accent_amoled),
    Ataraxia(false, R.color.accent_ataraxia),
    Bubbly(false, R.color.accent_bubbly),
    Cyberpunk(false, R.color.accent_cyberpunk),
    Light(true, R.color.accent_light),
    Realistic(false, R.color.accent_realistic),
    Relacsio(false, R.color.accent_relacsio),
    Serenity(false, R.color.accent_serenity),
    Space(false, R.color.accent_space),
    Tranquillity(false, R.color.accent_tranquillity),
    Trailbreeze(false, R.color.accent_trailbreeze),
    Fallout(false, R.color.accent_fallout),
    Venice(false, R.color.accent_venice);

    private final boolean free;
    final int accent;

    ThemeType(boolean free, int accent) {
        this.free = free;
        this.accent = accent;
    }

    public String getName() {
        return name();
    }

    // The name under which the theme screen's result is read back.
    public String getThemeName() {
        return name();
    }

    public boolean isFree() {
        return free;
    }

    // Travels as its name, in the "TypeTheme" extra of the theme screen's result.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThemeType> CREATOR = new Creator<ThemeType>() {
        @Override
        public ThemeType createFromParcel(Parcel source) {
            return ThemeType.valueOf(source.readString());
        }

        @Override
        public ThemeType[] newArray(int size) {
            return new ThemeType[size];
        }
    };
}
