/*
 * Shows every widget from the catalog in a two-column grid with a back button, drawn edge to edge
 * with top and bottom insets on the scroll view. The activity is also the adapter's listener and
 * answers its showAlert callback with a warning dialog that can open an online tutorial.
 * onCreateContent creates the binding, and setTheme writes colours and icons into that binding, so
 * setTheme needs onCreateContent to have run first.
 */
package widget.dd.com.overdrop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.WindowCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import adapters.WidgetAdapter;
import widget.dd.com.overdrop.theme.ColorUtils;
import helpers.Edition;
import widget.dd.com.overdrop.free.databinding.WidgetsPreviewBinding;
import widget.dd.com.overdrop.theme.themes.Theme;
import ui.InsetSide;
import ui.InsetsHelper;
import ui.StatusBarStyle;
import widget.dd.com.overdrop.free.R;
import widgets.WidgetCatalog;
import widgets.WidgetInfo;

public final class WidgetsPreviewActivity extends BaseActivity implements WidgetAdapter.WidgetPreviewListener {

    private WidgetsPreviewBinding binding;

    private WidgetAdapter adapter;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        binding = WidgetsPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        GridLayoutManager glm = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(glm);

        // The activity is passed twice: once as the context and once as the WidgetPreviewListener
        // that receives showAlert calls.
        adapter = new WidgetAdapter(this, WidgetCatalog.Companion.getAll(), this, false);
        binding.recyclerView.setAdapter(adapter);

        binding.backButton.setOnClickListener(this::goBack);

        // With decor fitting turned off, content draws under the system bars, so the top and
        // bottom insets applied below keep the scroll view's content clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setEdgeToEdge(true);

        InsetsHelper.applyInsets(
                binding.nestedScrollView,
                new InsetSide[]{InsetSide.top, InsetSide.bottom}
        );
    }

    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void showAlert(int position, WidgetInfo info, boolean show) {
        // This condition reduces to "not free, or show": the paid edition always shows the dialog,
        // and the free edition shows it only when show is true.
        if (!Edition.isFree() || (Edition.isFree() && show)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            dialog.setMessage(R.string.widget_alert_dialog_message)
                    .setIcon(R.drawable.ic_warning)
                    .setTitle(R.string.widget_alert_dialog_title)
                    .setNegativeButton(R.string.tutorial_dialog_button, this::openTutorial)
                    .setPositiveButton(R.string.got_it_button_text, WidgetsPreviewActivity::dismissDialog);
            dialog.create().show();
        }
    }

    /**
     * Opens the tutorial address from the string resource in whichever app handles ACTION_VIEW.
     */
    private void openTutorial(DialogInterface dialog, int which) {
        startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.tutorial_link)))
        );
    }

    private static void dismissDialog(DialogInterface dialog, int which) { }

    @Override
    public void setTheme(Theme theme) {
        super.setTheme(theme);

        // A background luminance above 0.5 counts as light, so the status bar is styled for a
        // light background; for example, 0.8 gives true and 0.3 gives false.
        boolean lightStatusBar = ColorUtils.luminance(theme.getBackgroundColor()) > 0.5;
        StatusBarStyle.apply(this, lightStatusBar);

        binding.container.setBackgroundColor(ColorUtils.toArgb(theme.getBackgroundColor()));

        binding.widgetsTitle.setTextColor(ColorUtils.toArgb(theme.getTitleColor()));

        binding.backButton.setImageResource(theme.getBackIcon());
        binding.backButton.setColorFilter(ColorUtils.toArgb(theme.getIconColor()));
    }
}
