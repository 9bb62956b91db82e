package unnamed;

/** A shader a GradientStyler paints with. */
public interface ShaderSource {
}
