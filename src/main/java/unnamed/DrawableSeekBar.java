/*
 * Seek bar that applies the theme check, then lets a SeekBarHelper load its attributes and draw
 * its tick marks. It keeps the helper's tick-mark drawable in step with the view's drawable state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import widget.dd.com.overdrop.free.R;

/**
 * A seek bar whose helper draws the tick mark drawable and keeps its state up to date.
 */
public final class DrawableSeekBar extends SeekBar {

    public final SeekBarHelper helper;

    public DrawableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        // The theme check runs before the helper is created, so attribute loading sees a checked
        // context.
        TintHelper.checkTheme(getContext(), this);
        helper = new SeekBarHelper(this);
        helper.loadFromAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick marks are drawn after super.onDraw, so they appear over the track and thumb.
        helper.drawTickMarks(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        View view = helper.view;
        Drawable drawable = helper.tickMark;
        if (drawable != null && drawable.isStateful()) {
            // The view is invalidated only when setState reports a change, which avoids a redraw
            // on every state event.
            if (drawable.setState(view.getDrawableState())) {
                view.invalidateDrawable(drawable);
            }
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = helper.tickMark;
        if (drawable != null) {
            // Skips any running state-change animation of the tick mark, matching what super does
            // for the bar's own drawables.
            drawable.jumpToCurrentState();
        }
    }
}
