package unnamed;

/** The gradient a GradientStyler builds. */
public interface StyledGradient {
}
