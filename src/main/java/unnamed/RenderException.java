package unnamed;

/** Thrown by a Renderer when rendering fails. */
public final class RenderException extends Exception {
}
