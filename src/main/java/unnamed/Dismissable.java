/*
 * A single-method contract so back handling can close anything that implements dismiss.
 */
package unnamed;

/** Something a back press dismisses (BackCallbackDispatcher's kind 1). */
public interface Dismissable {
    void dismiss();
}
