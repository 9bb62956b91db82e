/*
 * INITIAL is a unique object, so an identity check tells an unset registry apart from any real
 * state.
 */
package unnamed;

/** The value CurrentStateHolder's registry holds before any state is set. */
public abstract class StateDefaults {
    public static final Object INITIAL = new Object();
}
