/*
 * Builds a horizontal search bar in code: a tinted search icon followed by a single-line
 * autocomplete text field inside a TextInputLayout, all created and laid out in the four-argument
 * constructor that the other constructors reach. Suggestions come from a place autocomplete
 * adapter that is handed to PlacesManager and attached to the field. When the user picks a
 * suggestion, onItemClick reads that item from the same adapter, hides the soft keyboard and
 * passes the joined place text to the registered PlaceClickListener. The public setters only
 * restyle the icon, text, hint and background after construction.
 */
package widget.dd.com.overdrop.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.textfield.TextInputLayout;

import adapter.PlaceAutocompleteAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;

import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.location.model.AutoCompleteData;

public final class SearchPlaceView extends LinearLayout {
    public static final Companion Companion = new Companion(null);
    public static final int LIMIT = 8;
    private static final LatLngBounds WORLD_BOUNDS = new LatLngBounds(new LatLng(-85.0d, 180.0d), new LatLng(85.0d, -180.0d));
    /**
     * Null until setPlaceClickListener is called; a suggestion picked before then still hides the
     * keyboard and logs, but no listener is told.
     */
    private PlaceClickListener placeClickListener;
    private final ImageView iconView = new ImageView(getContext());
    private final TextInputLayout inputLayout = new TextInputLayout(getContext());
    private final AppCompatAutoCompleteTextView searchInput = new AppCompatAutoCompleteTextView(getContext());
    /**
     * Shared by the text field, PlacesManager and onItemClick, which looks up the chosen
     * suggestion by its position in this adapter.
     */
    private final PlaceAutocompleteAdapter suggestionAdapter;
    /**
     * Assigned in the constructor before configureInput installs it on the text field.
     */
    private final AdapterView.OnItemClickListener itemClickListener;

    public interface PlaceClickListener {
        /**
         * Receives the main and secondary text of the chosen suggestion joined by a comma and a
         * space.
         */
        void onPlaceSelected(String str);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public SearchPlaceView(Context context, AttributeSet attributeSet) {
        // Mask 4 marks only defStyleAttr for defaulting, so the attribute set is kept and
        // defStyleAttr becomes 0 before the three-argument constructor runs.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public SearchPlaceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Passes 0 as defStyleRes, so no default style resource is applied.
        this(context, attributeSet, defStyleAttr, 0);
    }

    /**
     * Runs last in the constructor, after the adapter and listener fields are assigned; its zero
     * padding replaces the 20dp start and 5dp bottom padding set on the field just before it.
     */
    private final void configureInput() {
        this.searchInput.setOnItemClickListener(this.itemClickListener);
        this.searchInput.setPadding(0, 0, 0, 0);
        this.searchInput.setAdapter(this.suggestionAdapter);
        this.searchInput.setHint(R.string.search_place);
    }

    /**
     * A null item at the clicked position makes the click do nothing. Otherwise main text Rome and
     * secondary text Italy give Rome, Italy to the listener, while the log line names only Rome.
     */
    private static final void onItemClick(SearchPlaceView searchPlaceView, Context context, AdapterView<?> adapterView, View view, int position, long id) {
        AutoCompleteData item = searchPlaceView.suggestionAdapter.getItem(position);
        InputMethodManager inputMethodManager = null;
        if (item != null) {
            String placeName = item.getMainText();
            String str = placeName + (", " + item.getSecondaryText());
            // The instanceof check on the service means a missing or different service skips
            // hiding the keyboard instead of throwing.
            Object systemService = context.getSystemService("input_method");
            if (systemService instanceof InputMethodManager) {
                inputMethodManager = (InputMethodManager) systemService;
            }
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            PlaceClickListener listener = searchPlaceView.placeClickListener;
            if (listener != null) {
                listener.onPlaceSelected(str);
            }
            Log.i("", "Autocomplete item selected: " + placeName);
        }
    }

    public final void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public final void setHintTextColor(int color) {
        this.searchInput.setHintTextColor(color);
    }

    public final void setIconColorFilter(int color) {
        this.iconView.setColorFilter(color);
    }

    public final void setIconResource(int resId) {
        this.iconView.setImageResource(resId);
    }

    public final void setPlaceClickListener(PlaceClickListener placeClickListener) {
        this.placeClickListener = placeClickListener;
    }

    public final void setTextColor(int color) {
        this.searchInput.setTextColor(color);
    }

    // Applies default values for the arguments flagged in the mask.
    public SearchPlaceView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 turns attributeSet into null and bit 4 turns defStyleAttr into 0; with mask 6 both
        // defaults apply.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SearchPlaceView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.suggestionAdapter = new PlaceAutocompleteAdapter(context);
        // The lambda captures the constructor's context, which onItemClick uses to look up the
        // input method service.
        this.itemClickListener = (parent, view, position, id) -> onItemClick(this, context, parent, view, position, id);
        this.iconView.setImageResource(R.drawable.ic_search);
        this.iconView.setColorFilter(getResources().getColor(R.color.searchbar_icon_color));
        setOrientation(LinearLayout.HORIZONTAL);
        this.inputLayout.setFocusableInTouchMode(true);
        this.inputLayout.setErrorEnabled(true);
        this.inputLayout.setHintEnabled(false);
        this.searchInput.setBackgroundResource(R.color.transparent);
        this.searchInput.setFocusableInTouchMode(true);
        this.searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The flag alone: no input class is set.
        this.searchInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        this.searchInput.setSingleLine(true);
        this.searchInput.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.searchbar_text_color));
        this.searchInput.setHintTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.searchbar_hint_text_color));
        this.searchInput.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/metropolis_medium.otf"));
        this.searchInput.setTextSize(16.0f);
        // For example, 25dp becomes 50px at density 2.0.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25.0f, context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, LinearLayout.LayoutParams.MATCH_PARENT);
        // Left margin 10dp and top margin 4dp, converted to pixels like the icon size; right and
        // bottom stay 0.
        iconParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, context.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, context.getResources().getDisplayMetrics()), 0, 0);
        addView(this.iconView, iconParams);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        int paddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
        int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, context.getResources().getDisplayMetrics());
        this.searchInput.setPadding(paddingStart, 0, 0, paddingBottom);
        this.inputLayout.addView(this.searchInput, layoutParams);
        addView(this.inputLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The adapter is handed to PlacesManager before configureInput attaches it to the text
        // field.
        places.PlacesManager.INSTANCE.bindAdapter(this.suggestionAdapter);
        configureInput();
    }
}
