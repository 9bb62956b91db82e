/*
 * Task that captures a tracker's state number when built and, on execute, passes that snapshot to
 * a reflected static method and stores the returned long in the holder's record.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectedPropertyUpdater extends AbstractTask {
    public final ViewTracker source;
    public long snapshot;

    public ReflectedPropertyUpdater(SignalContext cursor, SignalBuilder method, int propertyMarker, ViewTracker source) {
        super(cursor, "CX4J+2yEJ2HtJzNjBSAFoPZxV3S124qFqsrwrEik3kHdsHRX3oIIB4d/zi0EQ0fu", "gfLiyhD2OvLSOj6bwf+kcmK11rwQ90aeBshxHD6xXgk=", method, propertyMarker, 53);
        this.source = source;
        if(source != null) {
            // A state of -2 or lower whose view reference is missing or cleared becomes -3 before
            // the snapshot; e.g. -2 with a cleared reference snapshots -3, while -1 is copied as
            // is.
            if(source.state <= -2L) {
                Reference viewRef = source.viewRef;
                if((viewRef != null ? (View) viewRef.get() : null) == null) {
                    source.state = -3L;
                }
            }

            this.snapshot = source.state;
        }
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        if(this.source != null) {
            Method reflected = this.reflectedMethod;
            // A null target works only for a static method; the result is unboxed as Long, and
            // prepare runs before setValue.
            long result = (Long) reflected.invoke(null, new Object[]{Long.valueOf(this.snapshot)});
            BuilderHolder holder = this.holder;
            holder.prepare();
            ((SignalRecord) holder.builder).setValue(result);
        }
    }
}
