/*
 * Creates view models in one of three modes chosen by kind, and each create overload switches on
 * it. Kind 0 and any other value build through DelayUtils.u for a Class. For a KotlinClass, kind 0
 * uses MiscUtils.createViewModel and other values take the Class path. Kind 1 never returns from
 * the Class overloads, yet returns a new cy5 for a KotlinClass.
 */
package unnamed;

public class ViewModelFactory2 implements ji7 {
    public static ViewModelFactory2 instance;

    public final int kind;

    public ViewModelFactory2(int kind) {
        this.kind = kind;

    }

    public static final ViewModelFactory2 DEFAULT = new ViewModelFactory2(0);


    @Override
    public ViewModel2 create(Class modelClass, xb1 extras) {

        switch (kind) {
            case 0:
                // extras are ignored here; the Class-only overload does the work.
                return create(modelClass);
            case 1:
                create(modelClass);
                throw null;
            default:
                return create(modelClass);
        }

    }

    @Override
    public ViewModel2 create(Class modelClass) {
        switch (kind) {
            case 0:
                return DelayUtils.u(modelClass);
            case 1:
                MiscUtils.throwFactoryNotImplemented(modelClass);
                throw null;
            default:
                return DelayUtils.u(modelClass);
        }
    }

    @Override
    public final ViewModel2 create(KotlinClass kClass, xb1 extras) {
        switch (kind) {
            case 0:
                return MiscUtils.createViewModel(this, kClass, extras);
            case 1:
                return new cy5();
            default:
                // Converts the KotlinClass with CollectionPreconditions.t, then follows the Class
                // path, which ignores extras.
                return create(CollectionPreconditions.t(kClass), extras);
        }
    }
}
