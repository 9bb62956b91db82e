/*
 * Lists widget designs as preview cards; each preview is rendered once into a bitmap and cached by
 * widget id. The chips call select to narrow the shown list to all, free or pro widgets, while the
 * list passed in stays untouched. Taps are routed by appWidgetId: a valid id goes to
 * onWidgetSelected along with that id, and the invalid id set by the shorter constructor leads to
 * showAlert with the row's current position. Both callbacks also receive whether the widget is
 * free.
 */
package adapters;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetBase;
import widget.dd.com.overdrop.free.R;
import widgets.WidgetInfo;

/**
 * The catalogue's widgets as previews drawn from the sample forecast. With an app widget id (the
 * configure screen) a tap picks the widget for it; without one (the gallery) a tap asks how to add
 * it. The free edition's offer marks the pro widgets.
 */
public final class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.ViewHolder> {

    /**
     * Both methods default to doing nothing, so a listener implements only the case its screen
     * uses.
     */
    public interface WidgetPreviewListener {
        // free: the widget is in the free set.
        default void onWidgetSelected(int appWidgetId, WidgetInfo widget, boolean free) {
        }

        default void showAlert(int position, WidgetInfo widget, boolean free) {
        }
    }

    // Previews are drawn this wide, in pixels, keeping the design's proportions.
    private static final int PREVIEW_WIDTH = 480;

    private final Context context;
    private final List<WidgetInfo> widgets;
    private final int appWidgetId;
    private final WidgetPreviewListener listener;
    private final boolean showPro;
    /**
     * Keyed by WidgetInfo.id and kept for the adapter's lifetime, so neither scrolling nor
     * filtering redraws a preview. A design that fails isn't cached and is tried again on each
     * bind.
     */
    private final SparseArray<Bitmap> previews = new SparseArray<>();
    /**
     * Read by onBindViewHolder and getItemCount. It is the widgets list itself for choice 0 and a
     * new filtered list otherwise.
     */
    private List<WidgetInfo> shown;

    public WidgetAdapter(Context context, List<WidgetInfo> widgets, int appWidgetId, WidgetPreviewListener listener, boolean showPro) {
        this.context = context;
        this.widgets = widgets;
        this.appWidgetId = appWidgetId;
        this.listener = listener;
        this.showPro = showPro;
        this.shown = widgets;
    }

    public WidgetAdapter(Context context, List<WidgetInfo> widgets, WidgetPreviewListener listener, boolean showPro) {
        // INVALID_APPWIDGET_ID marks gallery mode, where taps call showAlert.
        this(context, widgets, AppWidgetManager.INVALID_APPWIDGET_ID, listener, showPro);
    }

    /** The chips' choice: 0 every widget, 1 the free ones, 2 the pro ones. */
    public void select(int choice) {
        if (choice == 0) {
            shown = widgets;
        } else {
            shown = new ArrayList<>();
            for (WidgetInfo widget : widgets) {
                // Choice 1 keeps the widgets whose isFree is true and 2 those whose isFree is
                // false; any other non-zero choice also behaves as 2.
                if (widget.isFree == (choice == 1)) {
                    shown.add(widget);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.widget_preview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WidgetInfo widget = shown.get(position);
        holder.name.setText(widget.name);
        // The pro badge shows only when showPro is set and the widget isn't free.
        holder.pro.setVisibility(showPro && !widget.isFree ? View.VISIBLE : View.GONE);
        holder.preview.setImageBitmap(preview(widget));
        holder.itemView.setOnClickListener(view -> {
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                listener.onWidgetSelected(appWidgetId, widget, widget.isFree);
            } else {
                // The position is read at tap time, since the row may have moved after it was
                // bound.
                listener.showAlert(holder.getBindingAdapterPosition(), widget, widget.isFree);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    private Bitmap preview(WidgetInfo widget) {
        Bitmap bitmap = previews.get(widget.id);
        if (bitmap == null) {
            try {
                WidgetBase design = (WidgetBase) widget.instantiate.invoke();
                // The height keeps the design's proportions in integer pixels: a design 400 wide
                // and 200 high is drawn at 480 by 240.
                design.resizeBitmap(PREVIEW_WIDTH, PREVIEW_WIDTH * design.height / design.width);
                design.prepare(context);
                bitmap = design.bitmap;
                previews.put(widget.id, bitmap);
            } catch (RuntimeException | LinkageError e) {
                // Designs whose colour literals the sources lost (Color.parseColor("")) can't draw:
                // they are listed without a preview.
                return null;
            }
        }
        return bitmap;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView name;
        final TextView pro;

        ViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.widget_preview);
            name = itemView.findViewById(R.id.widget_name);
            pro = itemView.findViewById(R.id.widget_pro);
        }
    }
}
