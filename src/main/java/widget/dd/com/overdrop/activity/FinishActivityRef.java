package widget.dd.com.overdrop.activity;

/**
 * Bound method reference that finishes the captured activity.
 */
final class FinishActivityRef extends mf.m_2 implements lf.a_2 {
    FinishActivityRef(Object receiver) {
        super(0, receiver, PreferenceActivity.class, "finish", "finish()V", 0);
    }

    public final void finishActivity() {
        ((PreferenceActivity) x).finish();
    }

    @Override
    public Object z() {
        finishActivity();
        return af.z_2.a;
    }
}
