/*
 * Same shape as PrimaryComponent: one mutable SizeListener field on a NotifyingComponent.
 */
package unnamed;

/** A NotifyingComponent whose listener ListenerNotifier (kind any other) tells of new values. */
public class SecondaryComponent extends NotifyingComponent {
    public SizeListener listener;
}
