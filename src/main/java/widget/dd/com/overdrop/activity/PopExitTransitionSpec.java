package widget.dd.com.overdrop.activity;

/**
 * When going back, the leaving page slides out with the offset unchanged, the mirror of a forward
 * move.
 */
final class PopExitTransitionSpec extends mf.q_2<r.r_2> implements lf.l_2<r.d_2<m3.g_2>, r.r_2> {
    public static final PopExitTransitionSpec INSTANCE = new PopExitTransitionSpec();

    PopExitTransitionSpec() {
        super(1);
    }

    @Override
    public final r.r_2 invoke(r.d_2<m3.g_2> $this$AnimatedNavHost) {
        mf.p_2.g($this$AnimatedNavHost, "$this$AnimatedNavHost");
        return r.o_2.R(null, IdentityPopExitInt.INSTANCE, 1, null);
    }
}
