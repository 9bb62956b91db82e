/*
 * Subclasses put all their drawing in onDraw, which takes no arguments and returns nothing.
 */
package unnamed;

/** A painter whose subclass draws in onDraw (EmptyPainter draws nothing). */
public abstract class PainterBase {
    public abstract void onDraw();
}
