/*
 * Computes a value on first access and shares it across threads, guarded by the given lock or by
 * the instance itself. A volatile fast path skips locking once the value is set.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazy<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    private @Volatile var _value: Any? = UninitializedMarker
    private val lock: Any = lock ?: this

    override val value: T
        get() {
            val _v1 = this._value
            if (_v1 !== UninitializedMarker) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // The state is checked again under the lock because another thread may have run
                // the initializer while this one waited.
                val _v2 = this._value
                if (_v2 !== UninitializedMarker) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value stays unset and the next access tries
                    // again.
                    val typedValue = initializer!!()
                    this._value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    override fun isInitialized(): Boolean = _value !== UninitializedMarker
}
