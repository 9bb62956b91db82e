package widget.dd.com.overdrop.activity;

/**
 * When going back, the page being revealed slides in from the negated side.
 */
final class PopEnterTransitionSpec extends mf.q_2<r.p_2> implements lf.l_2<r.d_2<m3.g_2>, r.p_2> {
    public static final PopEnterTransitionSpec INSTANCE = new PopEnterTransitionSpec();

    PopEnterTransitionSpec() {
        super(1);
    }

    @Override
    public final r.p_2 invoke(r.d_2<m3.g_2> $this$AnimatedNavHost) {
        mf.p_2.g($this$AnimatedNavHost, "$this$AnimatedNavHost");
        return r.o_2.L(null, NegatePopEnterOffset.INSTANCE, 1, null);
    }
}
