/*
 * Builds a ClickArea named "UpdateWidget" plus the click type, so type 3 gives "UpdateWidget3",
 * and sets its order to that type.
 */
package unnamed;

import android.graphics.RectF;

/**
 * Tap areas that hand a widget a click type (ClickableWidget.setClickType), like the tabs of
 * OverviewWidgetRenderer.
 */
public final class TouchAreaFactory {
    private TouchAreaFactory() {
    }

    public static ClickArea create(RectF bounds, int clickType) {
        ClickArea area = new ClickArea(bounds, "UpdateWidget" + clickType, null);
        area.order = clickType;
        return area;
    }
}
