/*
 * Holds shared animation defaults as static constants: two cubic Bezier easing curves and a spring
 * configuration, all built once during class initialisation.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class FlowDefaults {
    /**
     * Arguments are the two control points (x1, y1, x2, y2). The curve's endpoints are fixed at
     * (0,0) and (1,1).
     */
    public static final CubicBezierEasing STANDARD_EASING = new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final CubicBezierEasing DECELERATE_EASING = new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
    public static final SpringConfig DEFAULT_SPRING;

    static {
        new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        DEFAULT_SPRING = new SpringConfig(6);
    }
}
