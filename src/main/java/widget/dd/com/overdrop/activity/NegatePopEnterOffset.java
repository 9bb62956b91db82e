package widget.dd.com.overdrop.activity;

/**
 * Negates the offset for a page that comes back when going back.
 */
final class NegatePopEnterOffset extends mf.q_2 implements lf.l_2 {
    public static final NegatePopEnterOffset INSTANCE = new NegatePopEnterOffset();

    NegatePopEnterOffset() {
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
