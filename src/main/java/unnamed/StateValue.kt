/*
 * A writable value of type T that has a single setter.
 */
package unnamed

/** A value DelayedBooleanSetter sets when it runs. */
interface StateValue<T> {
    fun setValue(value: T)
}
