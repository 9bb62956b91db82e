/*
 * Image view that shows an animated chevron selector, flips its selected state with each
 * toggleSelected call, and is tinted with the theme's chevron colour at 60% opacity.
 */
package widget.dd.com.overdrop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import widget.dd.com.overdrop.theme.themes.Theme;

import widget.dd.com.overdrop.free.R;

import widget.dd.com.overdrop.theme.ColorUtils;

public final class AnimatedChevron extends AppCompatImageView {

    public AnimatedChevron(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The selector drawable follows the view's selected state, so toggling the selection
        // switches the chevron's image.
        setImageResource(R.drawable.animated_chevron_selector);
    }

    public final void toggleSelected() {
        setSelected(!isSelected());
    }

    public final void setAppearance(Theme appearance) {
        setAlpha(0.6f);
        setColorFilter(
                ColorUtils.toArgb(appearance.getChevronColor())
        );
    }
}
