package unnamed;

public abstract class FlowDefaults {
    public static final BezierEasing STANDARD_EASING = new BezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final BezierEasing DECELERATE_EASING = new BezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
    public static final SpringConfig DEFAULT_SPRING;

    static {
        new BezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        DEFAULT_SPRING = new SpringConfig(6);
    }
}
