/*
 * Contract for rendering into a RenderTarget, which may throw RenderException, and for creating
 * RenderState objects.
 */
package unnamed;

import android.content.Context;

public interface Renderer {
    void render(boolean scrub, Context context, RenderTarget target) throws RenderException;

    RenderState createRenderState();
}
