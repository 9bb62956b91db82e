/*
 * Caches the first value the delegate returns so later get calls skip it; double-checked locking
 * on a private lock lets only one thread at a time run the delegate.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizedSupplier implements Supplier2, Serializable {
    public final Supplier2 delegate;
    /**
     * Set only after value is written; the volatile write publishes value to threads that read it
     * without taking the lock.
     */
    public transient volatile boolean initialized;
    public transient Object value;
    public final transient Object lock;

    public MemoizedSupplier(Supplier2 delegate) {
        super();
        this.lock = new Object();
        // Throws NullPointerException for a null delegate.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if(!this.initialized) {
            Object lockObject = this.lock;
            synchronized(lockObject) {
                if(!this.initialized) {
                    Object result = this.delegate.get();
                    this.value = result;
                    this.initialized = true;
                    return result;
                }
            }
        }

        return this.value;
    }

    @Override
    public final String toString() {
        Object description = this.initialized ? "<supplier that returned " + this.value + ">" : this.delegate;
        return "Suppliers.memoize(" + description + ")";
    }
}
