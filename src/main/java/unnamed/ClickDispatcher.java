/*
 * One click listener whose behavior is picked by kind, with target cast to the type each case
 * expects. The cases clear an EditText, forward to a handler or a Function0, toggle password
 * masking, toggle player full screen, reset audio or text track selections, open a settings
 * sub-list by row position, or start overflow animations. A target of the wrong type for its kind
 * throws ClassCastException on click, not at construction.
 */
package unnamed;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import widget.dd.com.overdrop.free.R;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Values 0 to 7 have their own cases; any other value, negative ones included, goes to the
     * overflow layout case.
     */
    public final int kind;

    /**
     * Must match the type its kind casts to; the constructor does not check it.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object arg) {
        this.kind = kind;
        this.target = arg;
    }

    @Override
    public final void onClick(View p1) {
        int indexOf;
        switch (kind) {
            case 0: {
                final ClearTextIconDelegate delegate = ((ClearTextIconDelegate) target);
                final EditText editText = delegate.editText;
                if (editText != null) {
                    final Editable text = editText.getText();
                    // Focus moves to the edit text only if the clicked view held focus, so a click
                    // from an unfocused view does not pull focus into the field.
                    if (p1.hasFocus()) {
                        delegate.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    // Runs after the clear, so it sees the emptied text. It is skipped entirely
                    // when there is no edit text.
                    delegate.refreshIconState();
                }
                break;
            }
            case 1: {
                ((ClickHandler) target).handleClick();
                break;
            }
            case 2: {
                ((Function0) target).invoke();
                break;
            }
            case 3: {
                TransformationMethod method;
                final PasswordToggleDelegate toggleDelegate = ((PasswordToggleDelegate) target);
                final TextView textField = toggleDelegate.textField;
                if (textField != null) {
                    // The selection end is read before the transformation method is swapped and
                    // restored afterwards, so the cursor stays where it was. A negative value
                    // means there is no selection, and restoring is skipped.
                    int selectionEnd = textField.getSelectionEnd();

                    boolean flag;

                    if (toggleDelegate.textField != null && (toggleDelegate.textField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        flag = true;
                    } else {
                        flag = false;
                    }

                    // Masked text gets a null method, which shows plain text; unmasked text gets
                    // the shared password method, so each click flips the state.
                    if (flag) {
                        method = null;
                    } else {
                        method = PasswordTransformationMethod.getInstance();
                    }

                    toggleDelegate.textField.setTransformationMethod((TransformationMethod)method);

                    if (selectionEnd >= 0) {
                        toggleDelegate.textField.setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshIconState();
                }
                break;
            }
            case 4: {
                final PlayerControlPanel controls = ((PlayerControlPanel) target);
                // Flips full screen relative to the panel's current flag.
                controls.setFullScreen(!controls.fullScreen);
                break;
            }
            case 5: {
                PlayerControlPanel audioControls = ((TrackSelectionAdapter) target).controlPanel;

                // Acts only when a player is attached and reports command 29 as available;
                // otherwise the click does nothing and the settings window stays open.
                if (audioControls.player != null && ((PlayerBackend) audioControls.player).isCommandAvailable(29)) {
                    final SelectorParams params = (SelectorParams) ((PlayerBackend) (audioControls.player)).getTrackSelectionParameters();

                    PlayerHandle player = audioControls.player;

                    params.getClass();
                    final SelectorParamsBuilder builder = new SelectorParamsBuilder(params);
                    // Starts from a copy of the current parameters, clears the overrides for track
                    // type 1 and re-enables that type, leaving all other settings unchanged.
                    builder.clearOverridesOfType(1);
                    builder.setTrackTypeDisabled(1, false);
                    TrackSelectionParams newParams = builder.build();

                    ((PlayerBackend) player).setTrackSelectionParameters(newParams);
                    SettingsAdapter settingsAdapter = audioControls.settingsAdapter;

                    String string = audioControls.getResources().getString(R.string.exo_track_selection_auto);
                    String[] strings = settingsAdapter.subTexts;
                    // Slot 1 of subTexts is the row that case 6 opens the audio adapter from; its
                    // subtitle is reset to the automatic-selection label.
                    strings[1] = string;

                    audioControls.settingsWindow.dismiss();
                }

                break;
            }
            case 6: {
                final SettingViewHolder holder = ((SettingViewHolder) target);
                final PlayerControlPanel holderControls = holder.controlPanel;
                // Derives the holder's position within its own adapter. It yields -1 when the
                // holder is unbound, detached, the recycler has no adapter, the position is
                // unknown, or the recycler's adapter is not the holder's.
                if ((RecyclerAdapter) holder.bindingAdapter == null || holder.ownerRecyclerView == null) {
                    indexOf = -1;
                } else {
                    final RecyclerAdapter adapter = holder.ownerRecyclerView.getAdapter();
                    if (adapter == null) {
                        indexOf = -1;
                    } else {
                        final int position = holder.ownerRecyclerView.getAdapterPositionInRecyclerView(holder);
                        if (position == -1 || (RecyclerAdapter) holder.bindingAdapter != adapter) {
                            indexOf = -1;
                        } else {
                            indexOf = position;
                        }
                    }
                }
                final View settingsButton = holderControls.settingsButton;
                // Row 0 opens the playback speed list and row 1 the audio track list, both
                // anchored to the settings button; -1 or any other row just closes the window.
                if (indexOf == 0) {
                    final PlaybackSpeedAdapter speedAdapter = holderControls.playbackSpeedAdapter;
                    settingsButton.getClass();
                    holderControls.showSettingsWindow(speedAdapter, settingsButton);
                } else if (indexOf == 1) {
                    final TrackSelectionAdapter audioAdapter = holderControls.audioTrackAdapter;
                    settingsButton.getClass();
                    holderControls.showSettingsWindow(audioAdapter, settingsButton);
                } else {
                    holderControls.settingsWindow.dismiss();
                }

                break;
            }
            case 7: {
                PlayerControlPanel textControls = ((TrackSelectionAdapter) target).controlPanel;

                if (textControls.player != null && ((PlayerBackend) textControls.player).isCommandAvailable(29)) {

                    final SelectorParams params = (SelectorParams) ((PlayerBackend) (textControls.player)).getTrackSelectionParameters();

                    PlayerHandle player = textControls.player;

                    params.getClass();
                    final SelectorParamsBuilder builder = new SelectorParamsBuilder(params);
                    // Clears overrides for track type 3 and resets text language, role and flag
                    // preferences, then closes the window. It has the same player and command
                    // checks as case 5.
                    builder.clearOverridesOfType(3);
                    builder.resetTextLanguages();
                    builder.resetTextRoles();
                    builder.resetTextFlags();
                    TrackSelectionParams newParams = builder.build();

                    ((PlayerBackend) player).setTrackSelectionParameters(newParams);
                    textControls.settingsWindow.dismiss();
                }
                break;
            }
            default:
                ControlViewLayoutManager layoutManager = ((ControlViewLayoutManager) target);
                // Hide callbacks are reset for every click. Ids other than the two overflow
                // buttons only reset them and start no animation.
                layoutManager.resetHideCallbacks();
                if (p1.getId() == R.id.exo_overflow_show) {
                    layoutManager.overflowShowAnimator.start();
                } else if (p1.getId() == R.id.exo_overflow_hide) {
                    layoutManager.overflowHideAnimator.start();
                }
                break;
        }
    }
}
