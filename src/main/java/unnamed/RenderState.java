package unnamed;

/** The state a Renderer creates for its rendering. */
public final class RenderState {
}
