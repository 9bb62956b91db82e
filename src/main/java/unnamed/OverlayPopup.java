package unnamed;

/** A popup that can be shown and dismissed. */
public interface OverlayPopup {
    AnchorInfo getAnchor();
    void show();
    void dismiss();
    boolean isShowing();
}
