package widget.dd.com.overdrop.activity;

/**
 * A new page slides in using the offset unchanged.
 */
final class EnterTransitionSpec extends mf.q_2<r.p_2> implements lf.l_2<r.d_2<m3.g_2>, r.p_2> {
    public static final EnterTransitionSpec INSTANCE = new EnterTransitionSpec();

    EnterTransitionSpec() {
        super(1);
    }

    @Override
    public final r.p_2 invoke(r.d_2<m3.g_2> $this$AnimatedNavHost) {
        mf.p_2.g($this$AnimatedNavHost, "$this$AnimatedNavHost");
        return r.o_2.L(null, IdentityIntLambda.INSTANCE, 1, null);
    }
}
