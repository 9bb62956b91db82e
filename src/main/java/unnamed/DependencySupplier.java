/*
 * Supplies one of four values from a repository, chosen by the variant fixed at construction:
 * variant 0 gives the primary object, 1 gives the name, 2 gives a fresh load result, and any other
 * value gives the secondary object. The primary and secondary objects are checked for null before
 * they are returned.
 */
package unnamed;

public final class DependencySupplier implements InstanceSource {
    public final int variant;
    public final WeatherCacheRepository owner;

    public Primary getPrimary() {
        Primary primary = (Primary) owner.primary;
        // The check runs on every access, so a missing dependency fails at the point of use.
        UiHelpersKt.checkProvidesNotNull(primary);
        return primary;
    }

    public Secondary getSecondary() {
        Secondary secondary = (Secondary) owner.secondary;
        UiHelpersKt.checkProvidesNotNull(secondary);
        return secondary;
    }

    public DependencySupplier(WeatherCacheRepository repository, int i) {
        this.variant = i;
        this.owner = repository;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        WeatherCacheRepository repository = owner;
        // Because default catches every value other than 0 to 2, any unknown variant returns the
        // secondary object.
        switch (variant) {
            case 0:
                Primary primary = (Primary) repository.primary;
                UiHelpersKt.checkProvidesNotNull(primary);
                return primary;
            case 1:
                return (String) repository.name;
            case 2:
                // Each call runs load again; the result is not kept here.
                return repository.load();
            default:
                Secondary secondary = (Secondary) repository.secondary;
                UiHelpersKt.checkProvidesNotNull(secondary);
                return secondary;
        }
    }
}
