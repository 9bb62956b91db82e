/*
 * Defines four constants, with ordinals zero through three in declared order.
 */
package unnamed;

public enum ConsentLegalBasis {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST;
}
