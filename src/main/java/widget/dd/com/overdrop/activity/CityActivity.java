/*
 * Lets the user pick the location the app uses: the GPS-derived address, one of the saved places
 * in a swipeable list, or a new place passed to onPlaceSaved, which is saved first. Saved places
 * come from SavedPlacesStore into the in-memory addresses list, newest first, which the adapter
 * displays. Every choice path records the selection in the store and the GPS-position preference,
 * sets selectedAddress and isGpsPosition, then calls finish, which turns those two fields into the
 * activity result. Back navigation always returns RESULT_CANCELED. The activity is registered with
 * the location service, whose fused addresses refresh the GPS row through onFusedAddress.
 */
package widget.dd.com.overdrop.activity;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import widget.dd.com.overdrop.adapter.PlacesAdapter;
import widget.dd.com.overdrop.base.BaseApplication;
import widget.dd.com.overdrop.database.SavedPlacesStore;
import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.geo.AddressFormatter;
import widget.dd.com.overdrop.helper.WidgetAdHelper;
import widget.dd.com.overdrop.helper.gps.GpsPermissionHelper;
import widget.dd.com.overdrop.location.FusedAddressListener;
import widget.dd.com.overdrop.location.LocationService;
import widget.dd.com.overdrop.theme.themes.Theme;
import widget.dd.com.overdrop.util.PreferencesHelper;
import widget.dd.com.overdrop.view.SearchPlaceView;

public class CityActivity extends BaseActivity implements View.OnClickListener, PlacesAdapter.PlaceListener,
        FusedAddressListener, SearchPlaceView.PlaceClickListener {

    SearchPlaceView searchPlaceView;

    RecyclerView cityRecycler;

    PlacesAdapter adapter;

    TextView cityName;

    TextView cityInfo;

    LinearLayout gpsLocationLayout;

    TextView savedPlaces;

    ImageView positionIcon;

    LinearLayout cityLayout;

    ImageButton backButton;

    View separator;

    View separator2;

    View searcharBackground;

    FrameLayout cityManagerHeader;

    TextView title;

    private Address currentAddress;

    /**
     * Saved places in display order, index 0 being the newest; the adapter shows this list, and
     * saveAddress hands it back to the adapter after each insert.
     */
    List<Address> addresses;
    private LocationService locationService;
    /**
     * Null until a choice is made; finish reads it together with isGpsPosition to build the
     * result.
     */
    private Address selectedAddress;
    private boolean isGpsPosition;
    SavedPlacesStore savedPlacesStore;

    /**
     * Inserts at index 0 so the new place tops the newest-first list, refreshes the adapter, then
     * persists and selects it as a non-GPS place before finishing with it as the result. Any
     * exception is printed and swallowed, so the activity stays open, and steps already done, such
     * as the in-memory insert, are not undone.
     */
    private void saveAddress(Address address) {
        try {
            addresses.add(0, address);
            adapter.setAddresses(addresses);
            savedPlacesStore.addAddress(address);
            savedPlacesStore.selectAddress(address, false);
            isGpsPosition = false;
            PreferencesHelper.PreferencesEditor.setGpsPosition(isGpsPosition);
            this.selectedAddress = address;
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the secondary line from admin area and country, skipping null parts: "Bavaria" and
     * "Germany" give "Bavaria, Germany", only "Bavaria" gives "Bavaria, " and neither gives "".
     */
    private String formatAddress(Address address) {
        String text = "";
        if (address.getAdminArea() != null) {
            text += (address.getAdminArea() + ", ");
        }

        if (address.getCountryName() != null) {
            text += address.getCountryName();
        }

        return text;
    }

    /**
     * Falls back to the localized position_not_found text when the formatter yields an empty
     * string.
     */
    private String getAddressLabel(Address address) {
        String addressLabel = AddressFormatter.format(address);
        if ("".equals(addressLabel)) {
            addressLabel = getString(R.string.position_not_found);
        }
        return addressLabel;
    }

    private void showAddress(Address address) {
        // Stored so that a later click on the GPS row selects exactly the address on display.
        this.currentAddress = address;
        String addressLabel = getAddressLabel(address);
        cityName.setText(addressLabel);
        String adress2Display = address == null ? "" : formatAddress(address);

    }

    private boolean isGpsEnabled() {
        return GpsPermissionHelper.isGpsEnabled();
    }

    /**
     * Gives ItemTouchCallback the activity, 0 and the LEFT | RIGHT flags and attaches it to the
     * saved-places list; what a swipe does is decided in that callback.
     */
    private void setupItemTouchHelper() {
        ItemTouchCallback touchCallback = new ItemTouchCallback(this, 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(cityRecycler);
    }

    @Override
    public void onFusedAddress(Address address) {
        // Only addresses carrying the boolean extra "isfusedAddress" set to true update the GPS
        // row; null extras or a missing flag count as false and the address is ignored.
        boolean isFusedAddress = false;
        Bundle extras = address.getExtras();
        if (extras != null) {
            isFusedAddress = extras.getBoolean("isfusedAddress");
        }
        if (isFusedAddress) {
            showAddress(address);
        }
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, which fills the view fields from
        // it.
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        locationService = BaseApplication.getInstance().getLocationService();
        // Registered here and removed in onDestroy, so updates arrive for the activity's whole
        // lifetime.
        locationService.addListener(this);
        isGpsPosition = PreferencesHelper.PreferencesEditor.isGpsPosition();
        savedPlacesStore = SavedPlacesStore.SavedPlacesStoreFactory.create(this);
        addresses = savedPlacesStore.getSavedPlaces();
        // Reversed in place so the list reads newest first, the order saveAddress keeps by
        // inserting at index 0.
        Collections.reverse(addresses);

        adapter = new PlacesAdapter(addresses, this);
        cityRecycler.setLayoutManager(new LinearLayoutManager(this));
        cityRecycler.setAdapter(adapter);

        // Can be null if no GPS address is stored; showAddress then skips formatAddress for it.
        currentAddress = savedPlacesStore.getGpsAddress();
        showAddress(currentAddress);
        setupItemTouchHelper();
        gpsLocationLayout.setOnClickListener(this);
        backButton.setOnClickListener(this::onBackClick);
        searchPlaceView.setPlaceClickListener(this);

        if (PreferencesHelper.isPremium()) {
            WidgetAdHelper.showBanner(this, cityLayout, 1);
        }
    }

    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void applyTheme(Theme themeColors) {
        super.applyTheme(themeColors);
        cityLayout.setBackgroundResource(themeColors.getBackgroundResource());
        searchPlaceView.setHintTextColor(themeColors.getHintColor());
        searchPlaceView.setTextColor(themeColors.getTextColor());
        searchPlaceView.setIconColorFilter(themeColors.getAccentColor());
        searchPlaceView.setIconResource(themeColors.getIconResource());
        cityName.setTextColor(getResources().getColor(themeColors.getTextColor()));
        cityInfo.setTextColor(getResources().getColor(themeColors.getSecondaryTextColor()));
        positionIcon.setColorFilter(getResources().getColor(themeColors.getAccentColor()));
        positionIcon.setImageResource(themeColors.getPositionIconResource());
        separator.setBackgroundResource(themeColors.getSeparatorResource());
        separator2.setBackgroundResource(themeColors.getSeparatorResource());
        savedPlaces.setTextColor(getResources().getColor(themeColors.getAccentColor()));
        backButton.setImageResource(themeColors.getBackIconResource());
        backButton.setColorFilter(getResources().getColor(themeColors.getAccentColor()));
        searcharBackground.setBackgroundResource(themeColors.getSearchBarBackgroundResource());
        cityManagerHeader.setBackgroundColor(getResources().getColor(themeColors.getHeaderColor()));
        title.setTextColor(getResources().getColor(themeColors.getTextColor()));
    }

    @Override
    public void onPlaceSelected(Address address) {
        // If the store rejects the place with IllegalStateException, the method returns before any
        // field or preference changes, leaving the activity open.
        try {
            savedPlacesStore.selectAddress(address, false);
        } catch (IllegalStateException exception) {
            return;
        }
        selectedAddress = address;
        isGpsPosition = false;
        PreferencesHelper.PreferencesEditor.setGpsPosition(isGpsPosition);
        finish();
    }

    @Override
    public void onPlaceSaved(Address address) {
        saveAddress(address);
    }

    @Override
    public void finish() {
        Intent resultIntent = new Intent();
        if (selectedAddress == null || !selectedAddress.hasLatitude() || !selectedAddress.hasLongitude()) {
            setResult(RESULT_CANCELED);
        } else {
            resultIntent.putExtra("ChoosenAddress", selectedAddress);
            resultIntent.putExtra("isgpsposition", isGpsPosition);
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 938 returning RESULT_OK triggers a location refresh; any other result is
        // ignored.
        if (requestCode == 938 && resultCode == RESULT_OK) {
            BaseApplication.getInstance().getLocationService().refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls super.finish directly, bypassing this class's finish, so a selectedAddress set
        // earlier cannot turn back navigation into RESULT_OK.
        setResult(RESULT_CANCELED);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gps_location_layout) {
            // With GPS on, the displayed GPS address becomes the selection; the flag and
            // preference are set to true before selectAddress, so they stay set if it throws, and
            // the failure instead asks the location service for a new location while the activity
            // stays open.
            if (isGpsEnabled()) {
                try {
                    selectedAddress = currentAddress;
                    isGpsPosition = true;
                    PreferencesHelper.PreferencesEditor.setGpsPosition(isGpsPosition);
                    savedPlacesStore.selectAddress(selectedAddress, true);
                    finish();
                } catch (Exception exception) {
                    locationService.requestLocation(this, true);
                }
            } else {
                GpsPermissionHelper.requestGpsEnable(this);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initActivity so the service keeps no reference to a destroyed
        // activity.
        locationService.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Started here and stopped in onStop, so the search view runs only while the activity is
        // visible.
        searchPlaceView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        searchPlaceView.stop();
    }
}
