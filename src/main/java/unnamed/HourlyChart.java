/*
 * Draws the widgets' charts onto a WidgetBase canvas. The instance is configured through its
 * public fields (paints, icon colour, optional range, entries), after which draw lays one column
 * per entry across bounds and plots a filled line chart with labels and icons. The static drawBars
 * and drawProgressIndicator need no instance: each maps a value into its min–max range as a share
 * and fills a rounded rectangle from the bottom up to that share, never shorter than the shape's
 * width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.List;

/**
 * The widgets' charts: a line chart of PlotModel points drawn into bounds (draw), and the static
 * bar and gauge drawings of the precipitation widgets.
 */
public final class HourlyChart {
    /**
     * Fixed at construction. draw uses all five paints without null checks, so they must be set
     * before it runs.
     */
    public final RectF bounds;
    public TextPaint xLabelPaint;
    public TextPaint yLabelPaint;
    public Paint gridPaint;
    public Paint fillPaint;
    public Paint linePaint;
    // 0 draws the points' icons in their own colours.
    public int iconColor;
    // The value range; null takes it from the entries.
    public Double minValue;
    public Double maxValue;
    /**
     * Null or empty makes draw return without drawing anything.
     */
    public List<PlotModel> entries;

    public HourlyChart(RectF bounds) {
        this.bounds = bounds;
    }

    // Each point gets a column: its label at the bottom, its icon above (when it has one), and
    // the line with the area under it above that, with each value's text over its point.
    public void draw(Context context, WidgetBase canvas) {
        if (entries == null || entries.isEmpty()) {
            return;
        }
        // Scans the entries for the range first; minValue and maxValue then replace either end on
        // their own, e.g. values 10, 14 and 12 with maxValue 20 give the range 10–20.
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (PlotModel entry : entries) {
            min = Math.min(min, entry.value);
            max = Math.max(max, entry.value);
        }
        if (minValue != null) min = minValue;
        if (maxValue != null) max = maxValue;
        Rect textBounds = new Rect();
        // The height of a "0" stands for every label's height, so one measurement sizes both the
        // top and bottom margins.
        xLabelPaint.getTextBounds("0", 0, 1, textBounds);
        float labelHeight = textBounds.height();
        // Columns share the width equally, e.g. 300 px and 6 entries give 50 px columns, with
        // points at the column centres 25, 75 and so on from the left edge.
        float columnWidth = bounds.width() / entries.size();
        boolean icons = false;
        for (PlotModel entry : entries) {
            icons |= entry.icon != 0;
        }
        // Icon space is reserved only if some entry has an icon; its size is half a column capped
        // at 32, e.g. 50 px columns give 25 px icons.
        float iconSize = icons ? Math.min(32.0f, columnWidth / 2.0f) : 0.0f;
        // The bottom reserves the label row, the icon row and 16 px; the top reserves one label
        // height plus 8 so the value text above the highest point stays inside bounds.
        float plotBottom = bounds.bottom - labelHeight - iconSize - 16.0f;
        float plotTop = bounds.top + labelHeight + 8.0f;
        canvas.drawLine(bounds.left, plotBottom, bounds.right, plotBottom, gridPaint);
        Path line = new Path();
        Path area = new Path();
        float[] ys = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float x = bounds.left + columnWidth * i + columnWidth / 2.0f;
            // A flat range puts every point halfway up rather than dividing by zero. Otherwise,
            // with range 10–20 a value of 15 gives share 0.5, and a fixed range that a value lies
            // outside gives a share below 0 or above 1.
            float share = max == min ? 0.5f : (float) ((entries.get(i).value - min) / (max - min));
            // Screen y grows downward, so a larger share lifts the point further above plotBottom.
            ys[i] = plotBottom - (plotBottom - plotTop) * share;
            // The area starts on the baseline under the first point, follows every point, and
            // drops back to the baseline under the last before closing, so it covers exactly the
            // region under the line.
            if (i == 0) {
                line.moveTo(x, ys[i]);
                area.moveTo(x, plotBottom);
            } else {
                line.lineTo(x, ys[i]);
            }
            area.lineTo(x, ys[i]);
            if (i == entries.size() - 1) {
                area.lineTo(x, plotBottom);
                area.close();
            }
        }
        // The fill goes first so the line is painted over it.
        canvas.drawPath(area, fillPaint);
        canvas.drawPath(line, linePaint);
        for (int i = 0; i < entries.size(); i++) {
            PlotModel entry = entries.get(i);
            float x = bounds.left + columnWidth * i + columnWidth / 2.0f;
            // Each value's text is placed 8 px above its point, and its x label at the very bottom
            // of bounds.
            canvas.drawAlignedText(entry.valueLabel, 9, false, x, ys[i] - 8.0f, yLabelPaint);
            canvas.drawAlignedText(entry.label, 9, false, x, bounds.bottom, xLabelPaint);
            if (entry.icon != 0) {
                // Icons are centred in the column, starting 4 px below the plot baseline.
                canvas.drawIconRect(context, entry.icon, iconColor, x - iconSize / 2.0f, plotBottom + 4.0f, x + iconSize / 2.0f, plotBottom + 4.0f + iconSize);
            }
        }
    }

    /**
     * Each bar is centred in an equal column and is at most 12 px wide. The label and value are
     * measured per bar, so each track runs from 6 px under its own label to 6 px over its own
     * value text. An empty list draws nothing.
     */
    public static void drawBars(WidgetBase canvas, RectF bounds, List<HourlyBar> bars) {
        if (bars.isEmpty()) {
            return;
        }
        float columnWidth = bounds.width() / bars.size();
        float barWidth = Math.min(12.0f, columnWidth / 2.0f);
        Rect textBounds = new Rect();
        for (int i = 0; i < bars.size(); i++) {
            HourlyBar bar = bars.get(i);
            float centerX = bounds.left + columnWidth * i + columnWidth / 2.0f;
            bar.labelPaint.getTextBounds(bar.label, 0, bar.label.length(), textBounds);
            float top = bounds.top + textBounds.height() + 6.0f;
            canvas.drawAlignedText(bar.label, 8, false, centerX, bounds.top, bar.labelPaint);
            bar.valuePaint.getTextBounds(bar.valueLabel, 0, bar.valueLabel.length(), textBounds);
            float bottom = bounds.bottom - textBounds.height() - 6.0f;
            canvas.drawAlignedText(bar.valueLabel, 9, false, centerX, bounds.bottom, bar.valuePaint);
            RectF track = new RectF(centerX - barWidth / 2.0f, top, centerX + barWidth / 2.0f, bottom);
            float radius = barWidth / 2.0f;
            // The whole track is drawn in the shade colour first, then the fill over its lower
            // part.
            canvas.drawRoundRect(track, radius, radius, WidgetBase.createFillPaint(bar.shade.color, -1));
            // A flat series (max == min) shows empty bars.
            float share = bar.max == bar.min ? 0.0f : (bar.value - bar.min) / (bar.max - bar.min);
            // The fill is at least barWidth tall, e.g. a 100 px track at share 0.3 fills 30 px,
            // while share 0.05 gives 5 px and is raised to barWidth.
            float fillTop = bottom - Math.max(barWidth, track.height() * share);
            canvas.drawRoundRect(new RectF(track.left, fillTop, track.right, bottom), radius, radius, WidgetBase.createFillPaint(bar.fill.color, -1));
        }
    }

    // A rounded vertical gauge: the track, then the part up to where value sits between min and
    // max, then the outline.
    public static void drawProgressIndicator(WidgetBase canvas, float value, float min, float max, RectF bounds, BarFill fill, BarShade stroke, BarShade track, float radius) {
        // Track, then fill, then a 2 px outline last so the border stays visible over the fill.
        canvas.drawRoundRect(bounds, radius, radius, WidgetBase.createFillPaint(track.color, -1));
        float share = max == min ? 0.0f : (value - min) / (max - min);
        // As in drawBars, the fill is never shorter than the gauge is wide, e.g. a 20 × 100 gauge
        // at share 0.1 fills 20 px, not 10.
        float fillTop = bounds.bottom - Math.max(bounds.width(), bounds.height() * share);
        canvas.drawRoundRect(new RectF(bounds.left, fillTop, bounds.right, bounds.bottom), radius, radius, WidgetBase.createFillPaint(fill.color, -1));
        canvas.drawRoundRect(bounds, radius, radius, WidgetBase.createStrokePaint(2.0f, stroke.color));
    }
}
