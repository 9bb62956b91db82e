/*
 * Keeps one final Delegate. Callers reach it through the delegate field, calling prepare and then
 * execute, which returns the result for the given bundle and ArgsHolder.
 */
package unnamed;

import android.os.Bundle;

/**
 * Holds the delegate a BundleCallable prepares and runs.
 */
public final class OwnerHolder {
    public final Delegate delegate;

    public OwnerHolder(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Prepared before each call, then run with the bundle and arguments.
     */
    public interface Delegate {
        void prepare();

        Object execute(Bundle bundle, ArgsHolder args);
    }
}
