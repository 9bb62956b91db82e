/*
 * Binds the six view fields of BottomBarWidgetFragment by resource id from the fragment's root
 * view, and unbind releases them. searchBarBackground is a plain View taken through
 * Utils.findRequiredView; the others pass their expected class to Utils.b. unbind works once: it
 * clears its target, throws IllegalStateException if that was already null, and then nulls each
 * bound field.
 */
package widget.dd.com.overdrop.fragment;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import widget.dd.com.overdrop.free.R;

public class BottomBarWidgetFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this to reject a second call.
   */
  private BottomBarWidgetFragment target;

  public BottomBarWidgetFragment_ViewBinding(BottomBarWidgetFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.b(source, R.id.widget_recycler, "field 'recyclerView'", RecyclerView.class);
    target.textInputLayout = Utils.b(source, R.id.input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.searchBar = Utils.b(source, R.id.widget_search, "field 'searchBar'", AppCompatAutoCompleteTextView.class);
    target.backgroundLayout = Utils.b(source, R.id.background_layout, "field 'backgroundLayout'", LinearLayout.class);
    target.searchBarBackground = Utils.findRequiredView(source, R.id.search_bar_bg, "field 'searchBarBackground'");
    target.title = Utils.b(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomBarWidgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textInputLayout = null;
    target.searchBar = null;
    target.backgroundLayout = null;
    target.searchBarBackground = null;
    target.title = null;
  }
}
