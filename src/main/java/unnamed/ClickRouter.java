/*
 * Routes a click to one of several targets according to an action code fixed at construction,
 * casting the stored target to the type that action's branch expects. Codes 0 to 6 each have a
 * branch, and every other code falls to the default branch. Each branch either calls into its
 * target or changes the target's state, then returns. The track-selection branch edits the view's
 * pending-selection map in place and calls a() on the view afterwards.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and so decides which type target must have; a target of any
     * other type throws ClassCastException on click.
     */
    public final int action;
    public final Object target;

    public ClickRouter(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Fixes action 5, so clicks call trigger(true); a null target is rejected here rather than on
     * the first click.
     */
    public ClickRouter(ActionHandler target) {
        this.action = 5;
        Objects.requireNonNull(target);
        this.target = target;
    }

    /**
     * Fixes action 4, so clicks call handleClick(); a null target is rejected at construction.
     */
    public ClickRouter(SystemThemes target) {
        this.action = 4;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Message m = null;
        boolean isAdaptive;
        boolean canDeselect;
        switch (this.action) {
            case 0:
                ((Task2) this.target).perform();
                return;
            case 1:
                DialogButtons dialogButtons = (DialogButtons) this.target;
                // Each button's stored message is copied with Message.obtain and the copy is sent,
                // so the stored template stays usable for later clicks.
                if (view == dialogButtons.positiveButton && dialogButtons.positiveMessage != null) {
                    m = Message.obtain(dialogButtons.positiveMessage);
                } else if (view == dialogButtons.negativeButton && dialogButtons.negativeMessage != null) {
                    m = Message.obtain(dialogButtons.negativeMessage);
                } else if (view == dialogButtons.neutralButton && dialogButtons.neutralMessage != null) {
                    m = Message.obtain(dialogButtons.neutralMessage);
                }
                if (m != null) {
                    m.sendToTarget();
                }
                // Runs even when no button matched or the matched button had no message, so a
                // message with what 1 and the dialog is always sent.
                dialogButtons.handler.obtainMessage(1, dialogButtons.dialog).sendToTarget();
                return;
            case 2:
                ActionMenuHolder presenter = ((Toolbar) this.target).v0;
                // With no presenter or no expanded item, the click does nothing.
                CollapsibleItem item = presenter == null ? null : presenter.expandedItem;
                if (item != null) {
                    item.collapseActionView();
                    return;
                }
                return;
            case 3:
                TrackSelectionView trackSelectionView = (TrackSelectionView) this.target;
                HashMap pendingSelections = trackSelectionView.N;
                if (view == trackSelectionView.i) {
                    trackSelectionView.S = true;
                    pendingSelections.clear();
                } else if (view == trackSelectionView.v) {
                    trackSelectionView.S = false;
                    pendingSelections.clear();
                } else {
                    trackSelectionView.S = false;
                    Object tag = view.getTag();
                    // Throws NullPointerException if the clicked view carries no tag.
                    tag.getClass();
                    GZipInputStream trackTag = (GZipInputStream) tag;
                    ClientHolder clientHolder = trackTag.group;
                    TrackSelectionOverride trackSelectionOverride = (TrackSelectionOverride) pendingSelections.get(clientHolder.trackGroup);
                    int trackIndex = trackTag.trackIndex;
                    // With no override for this group yet, the group gets a single-track override;
                    // unless P is set, entries for other groups are cleared first.
                    if (trackSelectionOverride == null) {
                        if (!trackSelectionView.P && !pendingSelections.isEmpty()) {
                            pendingSelections.clear();
                        }
                        pendingSelections.put(clientHolder.trackGroup, new TrackSelectionOverride(clientHolder.trackGroup, TrackUtil.listOf(trackIndex)));
                    } else {
                        ArrayList pendingTrackIndexList = new ArrayList(trackSelectionOverride.b);
                        boolean isTrackSelected = ((CheckedTextView) view).isChecked();
                        if (!trackSelectionView.O || !clientHolder.adaptiveSupported) {
                            isAdaptive = false;
                        } else {
                            isAdaptive = true;
                        }
                        // Deselection is allowed only when the group is adaptive, or when P is set
                        // and M holds more than one entry.
                        if (isAdaptive || (trackSelectionView.P && trackSelectionView.M.size() > 1)) {
                            canDeselect = true;
                        } else {
                            canDeselect = false;
                        }
                        if (isTrackSelected && canDeselect) {
                            // Integer.valueOf makes this remove by value, not by position.
                            // Example: pending indices [1, 3] and a checked track 3 that can be
                            // deselected leaves [1]; deselecting 1 next empties the list, so the
                            // group's entry is dropped.
                            pendingTrackIndexList.remove(Integer.valueOf(trackIndex));
                            if (pendingTrackIndexList.isEmpty()) {
                                pendingSelections.remove(clientHolder.trackGroup);
                            } else {
                                pendingSelections.put(clientHolder.trackGroup, new TrackSelectionOverride(clientHolder.trackGroup, pendingTrackIndexList));
                            }
                        } else if (!isTrackSelected) {
                            if (isAdaptive) {
                                pendingTrackIndexList.add(Integer.valueOf(trackIndex));
                                pendingSelections.put(clientHolder.trackGroup, new TrackSelectionOverride(clientHolder.trackGroup, pendingTrackIndexList));
                            } else {
                                pendingSelections.put(clientHolder.trackGroup, new TrackSelectionOverride(clientHolder.trackGroup, TrackUtil.listOf(trackIndex)));
                            }
                        }
                    }
                }
                trackSelectionView.a();
                return;
            case 4:
                ((SystemThemes) this.target).handleClick();
                return;
            case 5:
                ((ActionHandler) this.target).trigger(true);
                return;
            case 6:
                MultiSelectListView orientationAwareVodActivity = (MultiSelectListView) this.target;
                // exitState is set before finish() is called.
                orientationAwareVodActivity.exitState = 2;
                orientationAwareVodActivity.activity.finish();
                return;
            default:
                ((CacheInitializer) this.target).state.clicked = true;
                return;
        }
    }
}
