/*
 * Suspension frame for WidgetUpdateManager.getWidget, holding its saved locals and resume label.
 */
package unnamed;

public final class WidgetContinuation extends ContinuationFrame {
    public int I$0;
    public int I$1;
    public int I$2;
    public WidgetTask L$0;
    public WidgetState L$1;
    public int label;
    public Object result;
    public final WidgetUpdateManager this$0;

    public WidgetContinuation(WidgetUpdateManager widgetUpdateManager, ContinuationFrame continuation) {
        super(continuation);
        this.this$0 = widgetUpdateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering getWidget with this same frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getWidget(0, this);
    }
}
