/*
 * Adds one mutable SizeListener field to NotifyingComponent.
 */
package unnamed;

/** A NotifyingComponent whose listener ListenerNotifier (kind 0) tells of new values. */
public class PrimaryComponent extends NotifyingComponent {
    public SizeListener listener;
}
