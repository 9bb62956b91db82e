/*
 * Wraps one of two deferred actions as a Kotlin Function1, chosen by kind: kind 1 inserts the
 * stored collection into the list passed to invoke at a fixed index, and kind 0 runs a step
 * against its gk3 owner and then calls scope.a for a run of positions starting at index.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddAllAction implements Function1 {
    public final int kind;
    public final int index;
    public final Object target;

    public AddAllAction(int index, Collection collection) {
        this.kind = 1;
        this.index = index;
        this.target = collection;
    }

    public AddAllAction(gk3 owner, int index) {
        this.kind = 0;
        this.target = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                gk3 owner = (gk3) this.target;
                int i = this.index;
                ul3 scope = (ul3) obj;
                mk1 state = owner.a;
                yf6 current = fe9.V();
                Function1 observer = current != null ? current.e() : null;
                fe9.d0(current, fe9.X(current), observer);
                state.getClass();
                int count = scope.a;
                if (count == -1) {
                    // A count of -1 is replaced by 2, so with index 5 the loop calls a(5) and then
                    // a(6).
                    count = 2;
                }
                for (int i3 = 0; i3 < count; i3++) {
                    scope.a(i + i3);
                }
                return Unit.INSTANCE;
            default:
                return ((List) obj).addAll(this.index, (Collection) this.target);
        }
    }
}
