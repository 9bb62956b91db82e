/*
 * Hosts the weather radar screen: onCreateContent refreshes the theme, then inflates the layout
 * through a view binding and sets it as the content.
 */
package widget.dd.com.overdrop.activity;

import android.os.Bundle;

import databinding.ActivityWeatherRadarBinding;
import radar.RadarPresenter;

public final class WeatherRadarActivity extends WeatherRadarBaseActivity implements bb.f_2 {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_ITEMS = 8;
    public RadarPresenter presenter;
    private ActivityWeatherRadarBinding binding;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Here the theme refresh runs before inflation, whereas BatteryOptimizActivity refreshes
        // in onResume.
        refreshTheme();
        ActivityWeatherRadarBinding inflated = ActivityWeatherRadarBinding.inflate(getLayoutInflater());
        mf.p_2.f(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        if (inflated == null) {
            mf.p_2.x("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
    }

    @Override
    public void l(bb.c_2 googleMap) {
        mf.p_2.g(googleMap, "googleMap");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(mf.h_2 marker) {
            this();
        }
    }
}
