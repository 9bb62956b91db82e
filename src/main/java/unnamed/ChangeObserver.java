/*
 * Receives both the reporting source and its new value, so one observer can watch several sources.
 */
package unnamed;

/** Told of each value a ChangeSource reports. */
public interface ChangeObserver {
    void onChanged(ChangeSource source, Object value);
}
