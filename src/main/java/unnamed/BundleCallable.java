/*
 * Callable that runs the owner's delegate, calling prepare first and then execute with the stored
 * Bundle and ArgsHolder, and returns whatever execute returns.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final int kind;
    public final ArgsHolder args;
    public final Bundle bundle;
    public final OwnerHolder owner;

    public BundleCallable(OwnerHolder owner, ArgsHolder args, Bundle bundle, int kind) {
        super();
        this.kind = kind;
        this.args = args;
        this.bundle = bundle;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Both branches run the same two calls, so kind does not change the result.
        switch (this.kind) {
            case 0:
                this.owner.delegate.prepare();
                return this.owner.delegate.execute(this.bundle, this.args);
            default:
                this.owner.delegate.prepare();
                return this.owner.delegate.execute(this.bundle, this.args);
        }
    }
}
