/*
 * Connects CityActivity's view fields to the views of its inflated layout and disconnects them
 * again. The constructor assigns each field from the source view by resource id, with the quoted
 * field name as description; the plain View fields go through Utils.findRequiredView, the typed
 * ones through Utils.b with their expected class. unbind works once: it clears its own target
 * reference first and throws IllegalStateException on any later call, then nulls every field the
 * constructor set so the activity no longer holds the views.
 */
package widget.dd.com.overdrop.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.view.SearchPlaceView;

public class CityActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null once unbind has run, which is how a repeated unbind is detected.
   */
  private CityActivity target;

  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.searchPlaceView = Utils.b(source, R.id.search_place_view, "field 'searchPlaceView'", SearchPlaceView.class);
    target.cityRecycler = Utils.b(source, R.id.city_recycler, "field 'cityRecycler'", RecyclerView.class);
    target.cityName = Utils.b(source, R.id.city_name, "field 'cityName'", TextView.class);
    target.cityInfo = Utils.b(source, R.id.city_info, "field 'cityInfo'", TextView.class);
    target.gpsLocationLayout = Utils.b(source, R.id.gps_location_layout, "field 'gpsLocationLayout'", LinearLayout.class);
    target.savedPlaces = Utils.b(source, R.id.saved_places, "field 'savedPlaces'", TextView.class);
    target.positionIcon = Utils.b(source, R.id.position_icon, "field 'positionIcon'", ImageView.class);
    target.cityLayout = Utils.b(source, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
    target.backButton = Utils.b(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.separator2 = Utils.findRequiredView(source, R.id.separator2, "field 'separator2'");
    target.searcharBackground = Utils.findRequiredView(source, R.id.search_bar_background, "field 'searcharBackground'");
    target.cityManagerHeader = Utils.b(source, R.id.citymanager_header, "field 'cityManagerHeader'", FrameLayout.class);
    target.title = Utils.b(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchPlaceView = null;
    target.cityRecycler = null;
    target.cityName = null;
    target.cityInfo = null;
    target.gpsLocationLayout = null;
    target.savedPlaces = null;
    target.positionIcon = null;
    target.cityLayout = null;
    target.backButton = null;
    target.separator = null;
    target.separator2 = null;
    target.searcharBackground = null;
    target.cityManagerHeader = null;
    target.title = null;
  }
}
