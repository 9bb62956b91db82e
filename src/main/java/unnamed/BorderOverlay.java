/*
 * Draws a translucent black overlay on top of a node's content, with strength set by three
 * interaction flags: pressed gives alpha 0.3, focused or hovered gives 0.1, and otherwise nothing
 * is added. When attached, it launches a job in the node's coroutine scope, built around this
 * node.
 */
package unnamed;

public final class BorderOverlay extends BaseOverlayNode
        implements DrawingNode {
    public final InteractionEvents animationState;
    public boolean isPressed;
    public boolean isFocused;


    public boolean isHovered;

    public BorderOverlay(InteractionEvents interactionSource) {
        this.animationState = interactionSource;
    }
   
    @Override
    public final void onReset() {
        
    }

    @Override
    public final void draw(OverlayDrawScope drawScope) {
        float f;
        // The content is drawn first, so the overlay always lands on top of it, and the idle case
        // still shows the content.
        drawScope.drawContent();
        DrawingContext drawContext = drawScope.drawContext;
        // Pressed is checked first, so a pressed node that is also hovered gets 0.3, not 0.1.
        if (this.isPressed) {
            f = 0.3f;
        } else if (isFocused || isHovered) {
            f = 0.1f;
        } else {
            return;
        }

        MiscUtilsKt.drawLineDefaults(drawScope, ColorValue.withAlpha(f, ColorValue.BLACK), drawContext.size.toSize(), 0.0f, 122);
    }

    @Override
    public final void onAttach() {
        Launcher.launch(coroutineScope(), null, null, new InteractionJob(this, null, 4), 3);
    }
}
