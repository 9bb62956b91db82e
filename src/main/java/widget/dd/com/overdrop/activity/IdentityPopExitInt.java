package widget.dd.com.overdrop.activity;

/**
 * Keeps the offset unchanged for the page that leaves when going back.
 */
final class IdentityPopExitInt extends mf.q_2 implements lf.l_2 {
    public static final IdentityPopExitInt INSTANCE = new IdentityPopExitInt();

    IdentityPopExitInt() {
        super(1);
    }

    public final Integer boxedIdentity(int it) {
        return it;
    }

    @Override
    public Object invoke(Object o) {
        return boxedIdentity(((Number) o).intValue());
    }
}
