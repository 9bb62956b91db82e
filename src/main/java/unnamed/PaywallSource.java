package unnamed;

/** Where the paywall was opened from; Supplier only loads the class, its value reaches the event as the "opened_from" text. */
public enum PaywallSource {
}
