/*
 * Implementers report the rectangles and ids of their tappable regions.
 */
package unnamed;

/**
 * A widget drawing whose regions open something when tapped; the updater lays a click view over
 * each area.
 */
public interface Drawable2 {
    ClickArea[] getClickAreas();
}
