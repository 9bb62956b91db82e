/*
 * Kotlin function reference to the WidgetRepository constructor that takes a View. The shared
 * INSTANCE builds a new wrapper on every call.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewWrapperFactory extends FunctionReferenceImpl implements Function1 {
    public static final ViewWrapperFactory INSTANCE = new ViewWrapperFactory(1, WidgetRepository.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    public ViewWrapperFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a View fails the cast with ClassCastException.
        View p0 = (View) obj;
        return new WidgetRepository(p0);
    }
}
