/*
 * Runs when given a DismissibleHandle: it launches the stored ResolveInfo through
 * CommonUtils.toastDefaults with the context, boxed enabled flag, label and the long value wrapped
 * in a TextRange2, then closes the handle.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResolveInfoInvoker implements Function1 {
    public final Context context;
    public final boolean enabled;
    public final long value;
    public final ResolveInfo resolveInfo;
    public final String label;

    public ResolveInfoInvoker(Context context, ResolveInfo resolveInfo, boolean z, String str, long j) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.enabled = z;
        this.label = str;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj) {
        DismissibleHandle handle = (DismissibleHandle) obj;
        ResolveInfoLauncher launcher = CommonUtils.toastDefaults;
        launcher.launch(this.context, this.resolveInfo, Boolean.valueOf(this.enabled), this.label, new TextRange2(this.value));
        // Closing comes after the launch, so the handle stays open while launch runs.
        handle.close();
        return Unit.INSTANCE;
    }
}
