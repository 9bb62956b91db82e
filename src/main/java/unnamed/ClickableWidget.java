/*
 * A single setter taking an int type; each implementation decides what each value means.
 */
package unnamed;

/**
 * A widget drawing with state chosen by taps (a selected day, an expanded panel); the updater
 * hands it the stored click type before drawing.
 */
public interface ClickableWidget {
    void setClickType(int type);
}
