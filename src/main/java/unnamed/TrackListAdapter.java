/*
 * List adapter for the track choices of a player settings view. Row 0 is an option row, auto for
 * type 0 and none otherwise, and each later row binds tracks[position - 1]. Every row is inflated
 * from the same sub-settings item layout. Binding goes through bindHolder, which for type 1 also
 * sets the check mark from the item's selected flag. setTracks updates the owner's track button
 * before storing the list, and rows read selection state from the owner view's player.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import widget.dd.com.overdrop.free.R;

public final class TrackListAdapter extends ListAdapterBase {

    /**
     * Type 0 gives the auto first row and any other type the none row; type 1 also routes binding
     * through bindAudioItem.
     */
    public final int trackType;
    public final PlayerSettingsView settingsView;
    /**
     * Holds the same view as settingsView; its context inflates rows and its player drives
     * binding.
     */
    public final PlayerSettingsView ownerView;

    public List tracks = new ArrayList();

    public TrackListAdapter(PlayerSettingsView settingsView, int trackType) {
        this.trackType = trackType;
        this.settingsView = settingsView;
        this.ownerView = settingsView;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not even the option row; three tracks give four
        // rows.
        if (tracks.isEmpty()) {
            return 0;
        }
        // Add 1 for the leading option row.
        return tracks.size() + 1;
    }


    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        switch (trackType) {
            case 1:
                bindHolder((SettingItemHolder) holder, position);
                break;

            default:
                bindHolder((SettingItemHolder) holder, position);
                break;
        }

    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(ownerView.getContext());
        View view = inflater.inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false);
        return new SettingItemHolder(view);
    }

    /**
     * Runs bindItem first, then for track rows overrides the check with the raw selected flag,
     * whether or not an override exists.
     */
    private void bindAudioItem(SettingItemHolder holder, int position) {
        bindItem(holder, position);
        if (position > 0) {
            ListItemRef trackListItem = (ListItemRef) tracks.get(position - 1);
            holder.checkView.setVisibility(trackListItem.item.selected[trackListItem.index] ? View.VISIBLE : View.INVISIBLE);
        }
    }


    public void bindHolder(SettingItemHolder holder, int position) {

        switch (trackType) {
            case 1:
                bindAudioItem(holder, position);
                break;

            default:
                bindItem(holder, position);
                break;
        }
    }


    public final void bindItem(SettingItemHolder holder, int position) {
        // With no player attached, the holder is left unbound.
        PlaybackPlayer player = this.ownerView.player;
        if (player == null) {
            return;
        }

        if (position == 0) {

            switch (trackType) {
                case 0:
                    holder.textView.setText(R.string.exo_track_selection_auto);

                    PlaybackPlayer settingsState = this.settingsView.player;
                    // getClass dereferences the player, so a missing player on the settings view
                    // throws a NullPointerException here.
                    settingsState.getClass();

                    boolean hasTrackOverride;
                    SelectionParameters tp;
                    // The auto row is checked only when none of the listed track groups has an
                    // override.
                    tp = ((PlaybackPlayerImpl) settingsState).getSelectionParameters();
                    hasTrackOverride = hasSelectedTrack(tp);
                    holder.checkView.setVisibility(hasTrackOverride ? View.INVISIBLE : View.VISIBLE);
                    holder.itemView.setOnClickListener(new ClickAction(5, this));

                    break;

                default:
                    holder.textView.setText(R.string.exo_track_selection_none);
                    boolean noTrackSelected = true;

                    // The none row is checked when no listed track is marked selected; the loop
                    // stops at the first selected one.
                    for (int i = 0; i < tracks.size(); i++) {
                        ListItemRef trackListItem = (ListItemRef) tracks.get(i);
                        if (trackListItem.item.selected[trackListItem.index]) {
                            noTrackSelected = false;
                            break;
                        }
                    }

                    holder.checkView.setVisibility(noTrackSelected ? View.VISIBLE : View.INVISIBLE);
                    holder.itemView.setOnClickListener(new ClickAction(7, this));
                    break;
            }
            return;
        }

        // Row n maps to tracks[n - 1] because row 0 is the option row.
        ListItemRef listItem = (ListItemRef) tracks.get(position - 1);

        MediaTrackGroup trackGroup = listItem.item.group;
        // A track row is checked only when its group has an override and its own selected flag is
        // set, so a selected track with no override shows unchecked.
        boolean isTrackSelected =
                ((PlaybackPlayerImpl) player).getSelectionParameters().overrides.get(trackGroup) != null
                        && listItem.item.selected[listItem.index];
        holder.textView.setText(listItem.label);
        holder.checkView.setVisibility(isTrackSelected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new TrackClickListener(this, player, trackGroup, listItem));
    }

    /**
     * Returns true at the first listed group found as a key in overrides; an empty list gives
     * false.
     */
    public boolean hasSelectedTrack(SelectionParameters tp) {
        for (int i = 0; i < tracks.size(); i++) {
            MediaTrackGroup trackGroup = ((ListItemRef) tracks.get(i)).item.group;
            if (tp.overrides.containsKey(trackGroup)) {
                return true;
            }
        }
        return false;
    }

    public void setTracks(List tracks) {

        PlayerSettingsView owner = this.settingsView;
        boolean isNoSelectedTrack = true;

        ImageView optionImageView = owner.trackButton;

        // The argument is read through IndexedList's size field and get, so passing any other List
        // throws a ClassCastException.
        for (int i = 0; i < ((IndexedList) tracks).size; i++) {
            ListItemRef trackListItem = (ListItemRef) ((IndexedList) tracks).get(i);
            if (trackListItem.item.selected[trackListItem.index]) {
                isNoSelectedTrack = false;
                break;
            }
        }
        // The button is optional; when present it shows the unselected drawable and description if
        // no track is selected, and the selected ones otherwise.
        if (optionImageView != null) {
            optionImageView.setImageDrawable(
                    isNoSelectedTrack ? owner.unselectedDrawable : owner.selectedDrawable);
            optionImageView.setContentDescription(
                    isNoSelectedTrack ? owner.unselectedDescription : owner.selectedDescription);
        }
        // The list is stored as given, so later changes made by the caller show up in the rows.
        this.tracks = tracks;
    }

    private void placeholder(String log) {
    }

}
