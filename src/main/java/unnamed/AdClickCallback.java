/*
 * One callback, with no arguments or result, for an ad click.
 */
package unnamed;

/** The ad-click listener interface a binder stub serves (IAdClickListener). */
public interface AdClickCallback {
    void onAdClicked();
}
