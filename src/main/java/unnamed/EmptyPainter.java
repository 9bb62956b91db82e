package unnamed;

// Shared instance whose draw step does nothing.
public final class EmptyPainter extends PainterBase {
    /**
     * Stateless, so a single shared instance serves all users.
     */
    public static final EmptyPainter INSTANCE = new EmptyPainter();

    @Override
    public final void onDraw() {}
}
