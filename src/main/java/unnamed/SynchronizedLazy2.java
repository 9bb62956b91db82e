/*
 * A lazy value holder: get runs the initializer on the first read, stores its result in value,
 * then clears the initializer.
 */
package unnamed;

public final class SynchronizedLazy2 implements LazyProvider
{
    public static final Object UNINITIALIZED = new Object();
    public volatile RetryPolicyFactory initializer;
    public volatile Object value;
    
    @Override
    public final Object get() {
        final Object value = this.value;
        if (value == UNINITIALIZED) {
            final RetryPolicyFactory initializer = this.initializer;
            // The initializer is cleared only after value is stored, so a null here means value
            // was already written, and it is read again.
            if (initializer == null) {
                return this.value;
            }
            final Object value2 = initializer.get();
            this.value = value2;
            this.initializer = null;
            return value2;
        }
        else {
            return value;
        }
    }
}
