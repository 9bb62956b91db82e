package unnamed;

/** What a Renderer draws into. */
public interface RenderTarget {
}
