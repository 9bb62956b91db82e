package widget.dd.com.overdrop.activity;

/**
 * Flips the sign of the slide offset so the page leaves in the other direction; for example 300
 * becomes -300.
 */
final class NegateExitOffset extends mf.q_2 implements lf.l_2 {
    public static final NegateExitOffset INSTANCE = new NegateExitOffset();

    NegateExitOffset() {
        super(1);
    }

    public final Integer negate(int it) {
        return -it;
    }

    @Override
    public Object invoke(Object o) {
        return negate(((Number) o).intValue());
    }
}
