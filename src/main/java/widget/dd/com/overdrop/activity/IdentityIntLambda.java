package widget.dd.com.overdrop.activity;

/**
 * Keeps the full slide offset unchanged; used for entering pages.
 */
final class IdentityIntLambda extends mf.q_2 implements lf.l_2 {
    public static final IdentityIntLambda INSTANCE = new IdentityIntLambda();

    IdentityIntLambda() {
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
