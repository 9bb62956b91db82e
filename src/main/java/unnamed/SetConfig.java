package unnamed;

/** The lock setting that WorkSpecSets keeps beside its task sets. */
public final class SetConfig {
}
