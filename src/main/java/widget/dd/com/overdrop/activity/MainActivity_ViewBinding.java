/*
 * Binds MainActivity's viewPager and mainLayout fields by resource id in the constructor; unbind
 * clears its target, throws IllegalStateException if called a second time, and nulls both fields.
 */
package widget.dd.com.overdrop.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.view.ControlledScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // viewPager is expected as ControlledScrollViewPager, the class passed along with its id.
    target.viewPager = Utils.b(source, R.id.viewPager, "field 'viewPager'", ControlledScrollViewPager.class);
    target.mainLayout = Utils.b(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mainLayout = null;
  }
}
