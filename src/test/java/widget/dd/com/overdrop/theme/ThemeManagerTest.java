/*
 * Checks that ThemeManager sends each theme change to listeners added by either method, that the
 * choice can be read back from the store, and that a destroyed settings screen no longer receives
 * changes.
 */
package widget.dd.com.overdrop.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import widget.dd.com.overdrop.activity.SettingsActivity;
import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.theme.themes.ColorMode;
import widget.dd.com.overdrop.theme.themes.Theme;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    @Test
    public void aThemeChangeReachesBothListenerKindsAndIsKept() {
        List<Theme> registered = new ArrayList<>();
        List<Theme> added = new ArrayList<>();
        // Each listener only records the themes it is given.
        ThemeListener byRegister = registered::add;
        ThemeListener byAddListener = added::add;
        ThemeManager.INSTANCE.register(byRegister);
        ThemeManager.INSTANCE.addListener(byAddListener);

        ThemeManager.INSTANCE.setTheme("Space");
        ThemeManager.INSTANCE.setColorMode(ColorMode.Dark);

        // One call for each setter, so the second entry in each list reflects both the new theme
        // and the dark mode.
        assertEquals(2, registered.size());
        assertEquals(2, added.size());
        assertEquals(R.color.accent_space, registered.get(1).getAccentColor());
        assertEquals(R.color.dark_background, added.get(1).getBackgroundColor());
        // A new read of the store gives the same choice.
        Theme read = ThemeManager.INSTANCE.getCurrentTheme();
        assertEquals(R.color.accent_space, read.getAccentColor());
        assertEquals(R.color.dark_background, read.getBackgroundColor());
    }

    @Test
    public void aDestroyedScreenGetsNoMoreThemeChanges() {
        View open = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.container);
        // This screen goes through onDestroy, which unregisters it; the test keeps a reference to
        // it, so the weakly held set cannot drop it on its own.
        SettingsActivity closed = Robolectric.buildActivity(SettingsActivity.class).setup().pause().stop().destroy().get();
        View closedContainer = closed.findViewById(R.id.container);
        Drawable openBefore = open.getBackground();
        Drawable closedBefore = closedContainer.getBackground();

        ThemeManager.INSTANCE.setColorMode(ColorMode.Dark);

        assertNotSame(openBefore, open.getBackground());
        // The destroyed screen keeps the same drawable object, while the open screen's background
        // is replaced.
        assertSame(closedBefore, closedContainer.getBackground());
    }
}
