/*
 * Shows the list of widget previews with a search box that filters it as the user types. The view
 * is inflated and bound in onCreateView; initViews then picks the layout manager, creates the
 * adapter over WidgetProviderInfo.widgets and registers the fragment as text watcher, so each text
 * change reaches the adapter's filter. The adapter calls back through requestWidgetPermission,
 * which opens either a warning dialog with a tutorial link or the shared permission dialog.
 */
package widget.dd.com.overdrop.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import widget.dd.com.overdrop.adapter.WidgetListAdapter;
import widget.dd.com.overdrop.free.R;
import widget.dd.com.overdrop.theme.themes.Theme;
import widget.dd.com.overdrop.util.PermissionDialogHelper;
import widget.dd.com.overdrop.util.PermissionRequest;
import widget.dd.com.overdrop.util.PreferencesHelper;
import widget.dd.com.overdrop.util.WidgetProviderInfo;

public class BottomBarWidgetFragment extends BaseFragment implements TextWatcher, WidgetListAdapter.WidgetSearchListener {

    RecyclerView recyclerView;

    TextInputLayout textInputLayout;

    AppCompatAutoCompleteTextView searchBar;

    LinearLayout backgroundLayout;

    View searchBarBackground;

    TextView title;

    private WidgetListAdapter widgetAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widgets_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void requestWidgetPermission(int position, PermissionRequest request, boolean isPermissionGranted) {

        if (!PreferencesHelper.isPremium() || (PreferencesHelper.isPremium() && isPermissionGranted)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.b(R.string.widget_alert_dialog_message);
            builder.a(R.drawable.ic_warning);
            builder.c(R.string.widget_alert_dialog_title);

            // The tutorial button opens the tutorial link; the second button's listener does
            // nothing.
            builder.a(R.string.tutorial_dialog_button, this::openTutorialLink);
            builder.b(R.string.got_it_button_text, (dialog, which) -> {
            });
            builder.a().show();
        } else {
            PermissionDialogHelper.INSTANCE.showDialog(getActivity());
        }

    }

    /**
     * Opens the tutorial_link string resource as a URL with ACTION_VIEW, letting the system choose
     * an app such as a browser to show it.
     */
    public void openTutorialLink(DialogInterface dialog, int which) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.tutorial_link)));
        startActivity(browserIntent);
    }

    @Override
    public void applyTheme(Theme themeColors) {
        // Colors and the drawable are resolved against the activity, so theming is skipped while
        // the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        title.setTextColor(a.b.g.a.a_2.a(getActivity(), themeColors.getTextColor()));
        backgroundLayout.setBackgroundResource(themeColors.getBackgroundResource());
        searchBar.setHintTextColor(a.b.g.a.a_2.a(getActivity(), themeColors.getHintColor()));
        searchBar.setTextColor(a.b.g.a.a_2.a(getActivity(), themeColors.getTextColor()));
        searchBarBackground.setBackground(getActivity().getDrawable(themeColors.getSearchBarBackgroundResource()));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RecyclerView.LayoutManager layoutManager = null;

        // Portrait gets a single-column list; any other orientation gets a grid of two columns.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager = new LinearLayoutManager(getActivity());
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 2);
        }
        recyclerView.setLayoutManager(layoutManager);

        widgetAdapter = new WidgetListAdapter(getActivity(), WidgetProviderInfo.widgets, WidgetListAdapter.WidgetListType.PREVIEW_WIDGET, this, false);
        recyclerView.setAdapter(widgetAdapter);
        searchBar.setHint(R.string.search_widget);
        searchBar.addTextChangedListener(this);
        title.setVisibility(View.GONE);
    }

    @Override
    protected void releaseViews() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes the whole current text, not only the changed span, so each edit refilters from
        // the full query.
        widgetAdapter.filter(String.valueOf(s));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
