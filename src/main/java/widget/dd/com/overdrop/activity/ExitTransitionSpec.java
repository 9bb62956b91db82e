package widget.dd.com.overdrop.activity;

/**
 * The old page slides out with a negated offset.
 */
final class ExitTransitionSpec extends mf.q_2<r.r_2> implements lf.l_2<r.d_2<m3.g_2>, r.r_2> {
    public static final ExitTransitionSpec INSTANCE = new ExitTransitionSpec();

    ExitTransitionSpec() {
        super(1);
    }

    @Override
    public final r.r_2 invoke(r.d_2<m3.g_2> $this$AnimatedNavHost) {
        mf.p_2.g($this$AnimatedNavHost, "$this$AnimatedNavHost");
        return r.o_2.R(null, NegateExitOffset.INSTANCE, 1, null);
    }
}
