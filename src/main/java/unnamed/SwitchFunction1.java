/*
 * Bundles many unrelated one-argument functions in one class. The selector, fixed at construction,
 * decides which branch invoke runs and how it casts the argument. Branches include context
 * unwrapping, hashing, sign flips used as offsets by OffsetTransitions, notification setup, a
 * rounded-rect draw, an input-mode choice based on the leanback feature and a view-tree tag
 * lookup. An argument of the wrong type for the chosen branch throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import com.appsflyer.sdk_base.util.AndroidExtensionsKt;
import com.google.android.gms.maps.model.CameraPosition;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import widget.dd.com.overdrop.activity.AppWidgetConfigureActivity;
import widget.dd.com.overdrop.weather.Forecast;

public final class SwitchFunction1 implements Function1 {
    /**
     * Values 0 through 28 have their own branches, and every other value falls through to the
     * dispatcher filter in default.
     */
    public final int selector;

    public SwitchFunction1(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean isDispatcher = false;
        switch (this.selector) {
            // Unwraps one level only: a ContextWrapper yields its base context, and any other
            // Context yields null.
            case 0: {
                Context context = (Context) obj;
                Context baseContext = null;
                if (context instanceof ContextWrapper) {
                    baseContext = ((ContextWrapper) context).getBaseContext();
                }
                return baseContext;
            }
            case 1:
                return Integer.valueOf(((Forecast.Alert) obj).hashCode());
            case 2:
                return AndroidExtensionsKt.a((Byte) obj);
            // Unboxing throws NullPointerException on a null argument; otherwise the value is
            // discarded and Unit is returned.
            case 3:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            // Selectors 4, 5, 14, 18, 19, 21, 22 and 28 ignore the argument and return Unit, and
            // selector 20 returns true.
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            // True unless the entry is an ExcludedEntry; a null argument also gives true because
            // instanceof is false for null.
            case 6:
                return Boolean.valueOf(!(((Entry) obj) instanceof ExcludedEntry));
            // Negates the argument, so 40 becomes -40; Integer.MIN_VALUE overflows back to itself.
            case 7: {
                int widgetId = AppWidgetConfigureActivity.widgetId;
                return Integer.valueOf(-((Integer) obj).intValue());
            }
            case 8: {
                int widgetId = AppWidgetConfigureActivity.widgetId;
                return Integer.valueOf(-((Integer) obj).intValue());
            }
            // Selectors 9 and 12 build transitions whose offset function is the identity (selector
            // 13), while 10 and 11 use negation (selectors 7 and 8).
            case 9: {
                int widgetId = AppWidgetConfigureActivity.widgetId;
                return OffsetTransitions.incoming(new SwitchFunction1(13));
            }
            case 10: {
                int widgetId = AppWidgetConfigureActivity.widgetId;
                return OffsetTransitions.outgoing(new SwitchFunction1(7));
            }
            case 11: {
                int widgetId = AppWidgetConfigureActivity.widgetId;
                return OffsetTransitions.incoming(new SwitchFunction1(8));
            }
            case 12: {
                int widgetId = AppWidgetConfigureActivity.widgetId;
                return OffsetTransitions.outgoing(new SwitchFunction1(13));
            }
            // Returns the same Integer after unboxing it, so a null argument throws instead of
            // passing through.
            case 13: {
                Integer value = (Integer) obj;
                value.intValue();
                int widgetId = AppWidgetConfigureActivity.widgetId;
                return value;
            }
            case 14:
                return Unit.INSTANCE;
            // Mutates the given config in place with a fixed id, priority -1, auto-cancel on and
            // ongoing off.
            case 15: {
                NotificationConfig config = (NotificationConfig) obj;
                config.setId("batteryOptimization");
                config.setPriority(-1);
                config.autoCancel = true;
                config.ongoing = false;
                return Unit.INSTANCE;
            }
            // Casts through Handle to HandleImpl, so any other Handle implementation throws
            // ClassCastException.
            case 16:
                ((HandleImpl) ((Handle) obj)).release();
                return Unit.INSTANCE;
            // Fills the whole canvas from offset 0 with a 100 by 100 corner radius. For a 200 by
            // 80 canvas, packedSize holds the bits of 200f in its high half and 80f in its low
            // half.
            case 17: {
                CanvasScope canvas = (CanvasScope) obj;
                long color = ColorConverter.toColor(4292072667L);
                // width and height are packed into the high and low halves of one long
                float width = Float.intBitsToFloat((int) (canvas.getSize() >> 32));
                float height = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL));
                long packedSize = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
                long cornerRadius = ((long) Float.floatToRawIntBits(100.0f) << 32) | (Float.floatToRawIntBits(100.0f) & 0xffffffffL);
                DrawHelpers.drawRoundedRect(canvas, color, 0L, packedSize, cornerRadius, 242);
                return Unit.INSTANCE;
            }
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Boolean.TRUE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            // Devices that report the leanback system feature get the TV input mode, and all
            // others get the default touch mode.
            case 23: {
                InputMode mode;
                if (!((Context) AbstractExpression.readLocal((LocalReaderNode) obj, Locals.context)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    InputModes.COMPANION.getClass();
                    mode = TouchInputMode.DEFAULT;
                } else {
                    mode = TvInputMode.INSTANCE;
                }
                return mode;
            }
            case 24:
                PropertyHelpers.setValue((PropertyReceiver) obj, 0);
                return Unit.INSTANCE;
            case 25: {
                CameraPosition cameraPosition = (CameraPosition) obj;
                return new CameraHolder(cameraPosition);
            }
            case 26: {
                Context context = (Context) obj;
                return new LineChartView(context);
            }
            case 27: {
                // walks up the view tree to the first view tagged with a view-model store owner
                View view = ((ViewHost) AbstractExpression.readLocal((LocalReaderNode) obj, ViewLocals.view)).view;
                Object owner = null;
                // Stops at the first parent that is not a View, returning null when no view up the
                // chain carries the tag.
                while (view != null) {
                    Object tag = view.getTag(widget.dd.com.overdrop.free.R.id.view_tree_view_model_store_owner);
                    if (tag != null) {
                        owner = tag;
                        break;
                    }
                    ViewParent parent = ViewUtils.parentOf(view);
                    if (parent instanceof View) {
                        view = (View) parent;
                        continue;
                    }
                    view = null;
                }
                return owner;
            }
            case 28:
                return Unit.INSTANCE;
            // Returns the element itself when it is a CoroutineDispatcher and null otherwise; the
            // cast to CoroutineContext.Element makes other argument types throw
            // ClassCastException.
            default: {
                Object result;
                if (((CoroutineContext.Element) obj) instanceof CoroutineDispatcher) {
                    isDispatcher = true;
                }
                if (isDispatcher) {
                    result = (CoroutineDispatcher) obj;
                } else {
                    result = null;
                }
                return result;
            }
        }
    }
}
