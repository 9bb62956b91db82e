/*
 * Provides a single shared three-argument function reference to lh0's
 * processResultSelectReceiveCatching. Its invoke wraps the third argument in a ko0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class ProcessResultReference extends zk2 implements ok2 {
    public static final ProcessResultReference INSTANCE = new ProcessResultReference(3, lh0.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public final Object invoke(Object p0, Object p1, Object p2) {
        lh0 channel = (lh0) p0;
        AtomicLongFieldUpdater updater = lh0.e;
        // getClass() throws on a null channel before p2 is examined.
        channel.getClass();
        // A p2 identical to the nh0.l sentinel is first replaced by an io0 built from channel.t().
        if (p2 == nh0.l) {
            p2 = new io0(channel.t());
        }
        return new ko0(p2);
    }

    public ProcessResultReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
