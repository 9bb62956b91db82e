/*
 * Draws the series in `data` as an area, line or bar chart on a scrollable-width Android View.
 * Each point gets an x label, an optional icon and a y label, and the chart can add dashed
 * horizontal level lines with a unit badge. draw first works out the value range and the vertical
 * layout, then rebuilds `points` (one pixel position per data item) and uses it for grid lines,
 * labels, icons and the chart shape. onMeasure sizes the width from the point count and
 * `interval`. The setters store sizes and colors and request a redraw. The two animators push
 * `animationProgress` between 0 and 1 through onAnimationUpdate, which fades the labels, slides
 * the label column and caps point heights.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import widget.dd.com.overdrop.free.R;

/**
 * Implements AnimatorUpdateListener so that the instance initializer can register this view on
 * both animators, and each animation frame comes back through onAnimationUpdate.
 */
public final class LineChartView extends View implements ValueAnimator.AnimatorUpdateListener {

    public final Paint gridPaint;
    public final Paint areaPaint;
    public final Paint linePaint;
    public final Paint barPaint;
    public final Paint markerPaint;
    public final Paint markerBorderPaint;
    public final Paint levelLinePaint;
    public final Paint unitBackgroundPaint;
    public final TextPaint unitPaint;
    public final TextPaint yValuesPaint;
    public final TextPaint xValuesPaint;
    public final TextPaint levelLabelsPaint;
    /**
     * Rebuilt on every draw pass with one pixel position per `data` entry, in the same order, so
     * data index i and point index i always refer to the same item; buildSmoothPath and the label,
     * icon and chart loops all depend on that match.
     */
    public final ArrayList<PointF> points;

    /**
     * While this is null, draw returns right after super.draw, so lines, labels and icons only
     * appear once a renderer has been set.
     */
    public PointIconRenderer iconChart;

    public final ValueAnimator shrinkAnimator;
    public final ValueAnimator growAnimator;

    /**
     * Starts at 1.0 so the chart is drawn fully without any animation; draw multiplies alphas, the
     * level-label column offset and `chartWidth` by it, and uses it as a cap on each point's
     * height ratio.
     */
    public float animationProgress;
    /**
     * The x pixel of the first point; draw recomputes it only when level lines are shown,
     * otherwise it keeps the 0 written by setData.
     */
    public float chartWidth;

    /**
     * Both are recomputed at the start of each draw from the view height: `chartBottom` is where
     * bars, grid lines and the area fill end, and `chartHeight` is the pixel span that a ratio of
     * 1 covers.
     */
    public int chartHeight;
    public int chartBottom;
    public int startYCoordinate;
    public int iconWidth;
    public int iconPadding;
    /**
     * Horizontal pixel distance between consecutive points; onMeasure multiplies it by (count - 1)
     * to get the width the points need.
     */
    public int interval;
    public int yValuesMargin;

    public boolean areValuesInPercentage;

    /**
     * Each pair holds a label and the value at which its dashed line is drawn, mapped with the
     * same range as the data points.
     */
    public Pair<String, Double>[] valueLevels;

    public float xTextSize;
    public float yTextSize;
    public float unitTextSize;
    public float barCornerRadius;

    public int startColorArea;
    public int endColorArea;
    public int startColorGrids;
    public int endColorGrids;
    public int iconTint;

    public int lineColor;
    public int barColor;
    public int barWidth;

    public int markerRadius;
    public int markerColor;
    public int markerBorderColor;

    public int xValuesTextColor;
    public int yValuesTextColor;

    public int levelLabelsLineColor;
    public int levelLabelsColor;

    public int unitTextColor;
    public int unitBackgroundRectColor;

    public double maxLevel;
    public double minLevel;
    /**
     * When non-null and percentage mode is off, draw uses 0..maxValue as the range instead of
     * deriving it from the data.
     */
    public Double maxValue;
    public boolean showValueLevels;
    public String unit;

    /**
     * Fixed 24dp gap in pixels, used both for the level-label column in draw and for the extra
     * width in onMeasure.
     */
    public final float labelLeftOffset;

    /**
     * Base fill paint; anti-aliasing starts off here and the initializer turns it back on only for
     * the bar, marker and unit-badge paints.
     */
    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(false);
        paint.setDither(true);
        paint.setSubpixelText(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /**
     * Starts every text paint at 14sp with a resource font; the initializer then replaces each
     * typeface with an asset font, and draw later overrides the size of the x, y and unit paints.
     */
    private TextPaint getTextPaint() {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(false);
        paint.setDither(true);
        paint.setSubpixelText(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14 * Resources.getSystem().getDisplayMetrics().scaledDensity);
        Typeface font = ResourceFonts.getFont(getContext(), R.font.inter_ui_medium);
        paint.setTypeface(font);
        return paint;
    }


    /**
     * Visible indices run from 0 to size - 2 when level lines are shown, and from 1 to size - 2
     * otherwise, so the last point never gets a label or grid line; with 5 points that is 0..3 or
     * 1..3. With fewer than 2 points, no index passes.
     */
    public final boolean isLabelVisible(int index) {
        return (this.showValueLevels && index <= this.data.size() - 2) ||
                (index > 0 && index <= this.data.size() - 2);
    }


    /**
     * Returns an open path through `points` that starts at `startPoint`, so `points` must already
     * hold at least `data.size()` entries. With zero or one item, no segment is added and the path
     * holds only the start point.
     */
    public final Path buildSmoothPath(PointF startPoint) {
        Path path = new Path();

        List<CurveControlPoints> cps = new ArrayList<>();

        for (int i = 1; i < this.data.size(); i++) {
            PointF p1 = this.points.get(i - 1);
            PointF p2 = this.points.get(i);

            PointF controlPoint1 = new PointF(
                    MathHelper.interpolate(p2.x, p1.x, 0.5f, p1.x),
                    MathHelper.interpolate(p2.y, p1.y, 0.5f, p1.y));

            PointF controlPoint2 = new PointF(
                    p2.x - (p2.x - p1.x) * 0.5f,
                    p2.y - (p2.y - p1.y) * 0.5f);

            CurveControlPoints cp = new CurveControlPoints();
            cp.controlPoint1 = controlPoint1;
            cp.controlPoint2 = controlPoint2;
            cps.add(cp);
        }

        // Ajusta os pontos de controle
        for (int i = 1; i < this.data.size() - 1; i++) {
            // Each pass reads only midpoints that have not been overwritten yet: pass i rewrites
            // cps[i-1].controlPoint2 and cps[i].controlPoint1, while it reads
            // cps[i-1].controlPoint2 and cps[i].controlPoint2. Each midpoint is reflected through
            // the shared point and averaged with the other one. For points (0,0),(10,10),(20,0),
            // the midpoints are (5,5) and (15,5), and the new handles become (5,10) and (15,10),
            // which gives a flat tangent at the peak.
            PointF prevC2 = cps.get(i - 1).controlPoint2;
            PointF nextC1 = cps.get(i).controlPoint2;
            PointF currPoint = this.points.get(i);

            PointF adjustedPrevC2 = new PointF(
                    2 * currPoint.x - nextC1.x,
                    2 * currPoint.y - nextC1.y);

            PointF adjustedNextC1 = new PointF(
                    2 * currPoint.x - prevC2.x,
                    2 * currPoint.y - prevC2.y);

            PointF newControlPoint1 = new PointF(
                    (adjustedNextC1.x + nextC1.x) / 2,
                    (adjustedNextC1.y + nextC1.y) / 2);

            PointF newControlPoint2 = new PointF(
                    (adjustedPrevC2.x + prevC2.x) / 2,
                    (adjustedPrevC2.y + prevC2.y) / 2);

            CurveControlPoints adjustedCps = cps.get(i);
            adjustedCps.controlPoint1 = newControlPoint1;
            cps.get(i - 1).controlPoint2 = newControlPoint2;
        }

        // Adiciona o ponto inicial

        path.setLastPoint(startPoint.x, startPoint.y);

        // Cria o path
        for (int i = 1; i < this.data.size(); i++) {
            // `startPoint` is advanced to each processed point, so the y comparison below is
            // always against the previous point; when two neighbours have equal y, the segment is
            // a straight line instead of a cubic curve.
            PointF p1 = this.points.get(i);
            PointF cp1 = cps.get(i - 1).controlPoint1;
            PointF cp2 = cps.get(i - 1).controlPoint2;

            if (p1.y == startPoint.y) {
                // Se o Y for igual ao do ponto anterior, cria uma linha reta
                path.lineTo(p1.x, p1.y);
            } else {
                // Se o Y for diferente, cria uma curva
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, p1.x, p1.y);
            }

            startPoint = p1; // Atualiza o ponto inicial para o último ponto processado
        }
        return path;
    }


    /**
     * Returns the pixel width of the widest label using the current `levelLabelsPaint`, or 0 for
     * an empty array; onMeasure and draw both use it to reserve the level-label column.
     */
    public final int measureLevelLabels(Pair<String, Double>[] levels) {
        int largestWidth = 0;
        Rect rect = new Rect();
        for (Pair<String, Double> level : levels) {
            String labelText = level.getFirst();
            this.levelLabelsPaint.getTextBounds(labelText, 0, labelText.length(), rect);
            if (rect.width() > largestWidth) {
                largestWidth = rect.width();
            }
        }
        return largestWidth;
    }


    @Override
    public void draw(Canvas canvas) {
        // The background is drawn by super.draw before the early return, so a view without a
        // renderer still shows its background.
        super.draw(canvas);

        if (this.iconChart == null) {
            return;
        }

        // Picks the Y range. Percentage mode fixes 0..100. An explicit maxValue fixes 0..maxValue.
        // Otherwise the range comes from data through the CollectionsKt calls, falling back to 0
        // when they return null. If the data-driven max equals min, max is raised by one so the
        // ratios below stay defined.
        if (this.areValuesInPercentage) {
            this.maxLevel = 100.0;
        } else if (this.maxValue != null) {
            this.maxLevel = this.maxValue;
        } else {
            DataPoint upperPoint = CollectionsKt.K(this.data);
            this.maxLevel = upperPoint != null ? upperPoint.getValue() : 0.0;
        }

        if (this.areValuesInPercentage || this.maxValue != null) {
            this.minLevel = 0.0;
        } else {
            DataPoint lowerPoint = CollectionsKt.M(this.data);
            this.minLevel = lowerPoint != null ? lowerPoint.getValue() : 0.0;
            // Example: with every value equal to 5, the range becomes 5..6, every ratio is 0, and
            // the points sit on the bottom edge of the plot span.
            if (this.maxLevel == this.minLevel) {
                this.maxLevel = this.minLevel + 1.0;
            }
        }

        Rect h10 = new Rect();
        // Measured with the paint's current size, which is the size left by the previous draw pass
        // (or the initial 14sp), because yTextSize is applied to this paint only further down.
        this.yValuesPaint.getTextBounds("10", 0, 2, h10);
        int height = getHeight() - h10.height();
        // The space below `chartBottom` is reserved for icons, which are 2 * iconWidth tall, plus
        // the x labels. Example: a 400px view, a 30px "10" height and a 69px iconWidth give height
        // 370 and chartBottom 232; with a 45px margin and a 60px start, chartHeight = 232 - 45 -
        // 30 - 60 = 97.
        this.chartHeight = this.chartBottom = height - (this.iconWidth * 2);
        this.chartHeight -= this.yValuesMargin + h10.height() + this.startYCoordinate;

        if (this.showValueLevels) {
            int labelLinesColor;
            int levelLabelsTextColor;
            float startX;
            String levelLabel;
            String unitText;
            RectF unitRect;
            // The label column slides in from x 0 and its colors fade in as `animationProgress`
            // goes from 0 to 1.
            startX = this.labelLeftOffset * this.animationProgress;
            labelLinesColor = ResultUtils.withAlpha(this.animationProgress, this.levelLabelsLineColor);
            this.levelLinePaint.setColor(labelLinesColor);

            levelLabelsTextColor = ResultUtils.withAlpha(this.animationProgress, this.levelLabelsColor);
            this.levelLabelsPaint.setColor(levelLabelsTextColor);

            this.unitPaint.setColor(ResultUtils.withAlpha(
                    this.animationProgress,
                    this.unitTextColor));

            this.unitBackgroundPaint.setColor(ResultUtils.withAlpha(
                    this.animationProgress,
                    this.unitBackgroundRectColor));

            // Draws a pill-shaped badge at the top: the unit text is padded by 15dp on each side
            // horizontally and 7dp vertically, and the corner radius is half the height so both
            // ends are round. At density 2, with text bounds of 40x20, the badge is 100px wide and
            // 48px tall with a radius of 24.
            if (this.unit.length() > 0) {
                this.unitPaint.setTextSize(this.unitTextSize);
                Rect unitSize = new Rect();
                unitText = this.unit;
                this.unitPaint.getTextBounds(unitText, 0, unitText.length(),
                        unitSize);
                int verticalPadding = (int) (7 * Resources.getSystem().getDisplayMetrics().density);
                int horizontalPadding = (int) (15 * Resources.getSystem().getDisplayMetrics().density);
                float right = unitSize.width() + startX +
                        (horizontalPadding * 2);
                unitRect = new RectF(startX, 0.0f, right, unitSize.height() + 0.0f + (verticalPadding * 2));
                canvas.drawRoundRect(
                        unitRect,
                        unitRect.height() / 2,
                        unitRect.height() / 2,
                        this.unitBackgroundPaint);
                canvas.drawText(this.unit,
                        unitRect.centerX() - ((float) unitSize.width() / 2),
                        unitRect.centerY() + ((float) unitSize.height() / 2),
                        this.unitPaint);
            }
            float labelOffset;
            int i;

            // Desenha as linhas dos níveis com as fontes e margens correspondentes
            Rect labelDimensionsRect = new Rect();
            List<Float> textPixelsArray = new ArrayList<>();
            // Each level is placed with the same ratio formula as the data points, but offset by
            // its own label height and by `yValuesMargin`, and the line runs from the column start
            // to the canvas width scaled by progress.
            for (i = 0; i < this.valueLevels.length; i++) {
                double level = this.valueLevels[i].getSecond();
                levelLabel = this.valueLevels[i].getFirst();
                float ratio =
                        (float) (level - this.minLevel) / (float) (this.maxLevel - this.minLevel);
                this.levelLabelsPaint.getTextBounds(levelLabel, 0,
                        levelLabel.length(), labelDimensionsRect);

                float temp = this.startYCoordinate + this.chartHeight -
                        ratio * this.chartHeight + this.yValuesMargin + labelDimensionsRect.height();

                Float textPixel = temp;
                textPixelsArray.add(textPixel);
                canvas.drawLine(startX, textPixel, canvas.getWidth() * this.animationProgress,
                        textPixel, this.levelLinePaint);
            }
            // With more than two levels, each label is lifted by half the pixel gap between the
            // first two lines; lines at y 300 and 200 give an offset of 50, which puts a label's
            // baseline halfway toward the next line. With two or fewer levels, the offset is 0 and
            // labels sit centred on their lines.
            labelOffset = textPixelsArray.size() > 2 ?
                    (textPixelsArray.get(0) - textPixelsArray.get(1)) / 2 : 0.0f;
            for (i = 0; i < textPixelsArray.size(); i++) {
                levelLabel = this.valueLevels[i].getFirst();
                this.levelLabelsPaint.getTextBounds(levelLabel, 0,
                        levelLabel.length(), labelDimensionsRect);
                canvas.drawText(levelLabel, startX,
                        (textPixelsArray.get(i) -
                                labelOffset +
                                (labelDimensionsRect.height() / 2)),
                        this.levelLabelsPaint);
            }
        }

        if (this.showValueLevels) {
            // The first point is pushed right past the label column. At density 2, a 60px widest
            // label and a 30px margin give (48 + 60 + 30 + 40) = 178px at full progress, and less
            // while the column animates.
            this.chartWidth = (this.labelLeftOffset +
                    measureLevelLabels(this.valueLevels) +
                    this.yValuesMargin +
                    (int) (10 * 2 * Resources.getSystem().getDisplayMetrics().density)) *
                    this.animationProgress;
        }

        float offsetX = this.chartWidth;

        // Desenha as linhas de grade (cor da linha com alfa 0x40)
        int lensColor = this.lineColor & 0xffffff | 0x40000000;
        // Only the alpha byte is replaced: 0xFFRRGGBB becomes 0x40RRGGBB, so grid lines keep the
        // line color at a quarter opacity.
        this.gridPaint.setColor(lensColor);

        // Cleared before refilling so the list never holds entries from a previous, possibly
        // longer data set.
        this.points.clear();

        // Percorre todos os pontos e calcula as alturas em pixels
        Rect textPixelsRect = new Rect();
        // The height of "10" in the x paint is added to every point's y, so all points sit one
        // text line below the plot start.
        this.xValuesPaint.getTextBounds("10", 0, 2, textPixelsRect);

        for (int i = 0; i < this.data.size(); i++) {
            double value = this.data.get(i).getValue();


            // Capping by progress makes points rise during the grow animation; at progress 0.5, a
            // point with ratio 0.8 is drawn at 0.5, while one at 0.3 is already at its final
            // height.
            float ratio = (float) (value - minLevel) / (float) (maxLevel - minLevel);
            if (ratio > this.animationProgress) {
                // animate the height of the chart
                ratio = this.animationProgress;
            }

            float textY = this.startYCoordinate +
                    this.chartHeight -
                    ratio * this.chartHeight +
                    textPixelsRect.height();
            this.points.add(new PointF(offsetX, textY));

            // Desenhar line
            if (isLabelVisible(i)) {
                // The grid line starts `yValuesMargin` below the point, which matches the
                // translate applied to the area and line shapes, and it ends at `chartBottom`.
                canvas.drawLine(offsetX, textY + this.yValuesMargin, offsetX, this.chartBottom,
                        this.gridPaint);
            }
            offsetX += this.interval;
        }

        // Desenha os textos do eixo X com a fonte e cor correspondentes
        this.xValuesPaint.setTextSize(this.xTextSize);
        // The size and faded color are applied before measuring labels, so the bounds below match
        // what is drawn.
        this.xValuesPaint.setColor(ResultUtils.withAlpha(this.animationProgress,
                this.xValuesTextColor));

        Rect textRect = new Rect();
        for (int i = 0; i < this.data.size(); i++) {
            DataPoint dataPoint = this.data.get(i);
            String label = dataPoint.getXLabel();
            this.xValuesPaint.getTextBounds(label, 0, label.length(), textRect);
            // The icon box ends just above the label area: its bottom is the canvas height minus
            // this label's height, while the label baseline sits 4px above the canvas bottom.
            int bottomY = canvas.getHeight() -
                    textRect.height();

            float textX = this.points.get(i).x;

            // Desenha o texto do eixo X
            if (isLabelVisible(i)) {
                canvas.drawText(label, textX - (textRect.width() / 2), canvas.getHeight() - 4,
                        this.xValuesPaint);

                // Draw icons
                int iconRes = this.data.get(i).getIconRes();
                if (iconRes != 0) {
                    Drawable icon = getContext().getDrawable(iconRes);

                    // The box is 2 * iconWidth square and centred on the point's x; the drawable
                    // gets that box inset by iconPadding on every side, and the renderer receives
                    // both.
                    Rect iconRect = new Rect(
                            (int) (textX - this.iconWidth),
                            bottomY - (this.iconWidth * 2),
                            (int) (textX + this.iconWidth),
                            bottomY);

                    if (icon != null) {
                        // The view tint is applied only when the point's isTintEnabled() returns
                        // false; otherwise the drawable keeps its own colors.
                        if (!this.data.get(i).isTintEnabled()) {
                            icon.setTint(this.iconTint);
                        }

                        icon.setBounds(new Rect(
                                iconRect.left + this.iconPadding,
                                iconRect.top + this.iconPadding,
                                iconRect.right - this.iconPadding,
                                iconRect.bottom - this.iconPadding));
                    }

                    if (icon != null) {
                        // The alpha fades with progress, from 0 at progress 0 to 255 at progress
                        // 1.
                        icon.setAlpha(AlphaConverter.roundToInt((255.0f * this.animationProgress)));

                        PointIconRenderer renderer = this.iconChart;
                        if (renderer != null) {
                            renderer.drawIcon(canvas, icon, iconRect, this.data.get(i));
                        }
                    }
                }
            }

        }

        // Desenha os textos do eixo Y com a fonte e cor correspondentes
        this.yValuesPaint.setTextSize(this.yTextSize);
        this.yValuesPaint.setColor(ResultUtils.withAlpha(this.animationProgress,
                this.yValuesTextColor));

        Rect yTextRect = new Rect();
        for (int i = 0; i < this.data.size(); i++) {
            float x = this.points.get(i).x;
            float y = this.points.get(i).y;

            String label = this.data.get(i).yLabel;

            this.yValuesPaint.getTextBounds(label, 0, label.length(), yTextRect);

            // Desenha o texto do eixo Y com a fonte e cor correspondentes
            if (isLabelVisible(i)) {
                // The label is centred horizontally on the point and vertically on its
                // untranslated y; the line, area and bars are shifted down by `yValuesMargin`, so
                // the label ends up above the shape.
                canvas.drawText(label,
                        x - (yTextRect.width() / 2),
                        y + yTextRect.height() / 2,
                        this.yValuesPaint);
            }
        }

        // Chart type
        switch (this.chartType) {
            // The gradient spans from the top of the canvas to `chartBottom` and repeats beyond
            // it.
            case AREA:
                // Define o gradiente de cores com base na altura do gráfico
                Shader shader = new LinearGradient(
                        0, 0, 0, this.chartBottom,
                        this.startColorArea, this.endColorArea, Shader.TileMode.REPEAT);

                this.areaPaint.setShader(shader);
                this.linePaint.setColor(this.lineColor);

                // Returning here skips only the shape; labels, grid lines and icons have already
                // been drawn.
                if (this.points.isEmpty()) return;

                PointF controlPoint = this.points.get(0);
                Path path = buildSmoothPath(controlPoint);

                // The curve is closed by going down at the last x, across the bottom, and back up
                // to the first point, which forms the fill region. The outline is built again from
                // scratch because this path now carries those closing edges.
                path.lineTo(CollectionsKt.I(this.points).x, this.chartBottom);
                path.lineTo(controlPoint.x, this.chartBottom);
                path.lineTo(controlPoint.x, controlPoint.y);

                // save/restore keeps the margin translate from affecting anything drawn after the
                // shape.
                canvas.save();
                canvas.translate(0, this.yValuesMargin);
                canvas.drawPath(path, this.areaPaint);
                canvas.drawPath(buildSmoothPath(controlPoint), this.linePaint);
                canvas.restore();
                break;
            case LINE:
                this.linePaint.setColor(this.lineColor);

                // The line mode draws straight segments between points, not the smoothed curve
                // used by the area mode.
                if (this.points.isEmpty()) return;

                canvas.save();
                canvas.translate(0, this.yValuesMargin);

                Path linePath = new Path();
                linePath.moveTo(this.points.get(0).x, this.points.get(0).y);
                for (int i = 1; i < this.data.size(); i++) {
                    linePath.lineTo(this.points.get(i).x, this.points.get(i).y);
                }
                canvas.drawPath(linePath, this.linePaint);

                this.markerPaint.setColor(this.markerColor);
                this.markerBorderPaint.setColor(this.markerBorderColor);

                // Markers on each data point
                for (int i = 0; i < this.data.size(); i++) {
                    // Markers also go on the first and last points, which isLabelVisible can
                    // exclude. Each marker is a filled circle with a stroked border of the same
                    // radius drawn on top.
                    if (isLabelVisible(i) || i == 0 || i == this.data.size() - 1) {
                        float x = this.points.get(i).x;
                        float y = this.points.get(i).y;
                        canvas.drawCircle(x, y, this.markerRadius, this.markerPaint);
                        canvas.drawCircle(x, y, this.markerRadius, this.markerBorderPaint);
                    }
                }
                canvas.restore();
                break;
            case BAR:
                this.barPaint.setColor(this.barColor);

                for (int i = 0; i < this.data.size(); i++) {
                    // Bars appear only at indices that also have labels, so the last point never
                    // gets a bar.
                    if (!isLabelVisible(i)) {
                        continue;
                    }

                    float x = this.points.get(i).x;
                    float y = this.points.get(i).y;

                    // Integer halving trims odd widths; a barWidth of 81 gives 40 on each side,
                    // which is an 80px bar. The top is offset by `yValuesMargin` to line up with
                    // the translated line and area shapes.
                    RectF chartRect = new RectF(
                            x - (this.barWidth / 2),
                            y + this.yValuesMargin,
                            x + (this.barWidth / 2),
                            this.chartBottom);

                    canvas.drawRoundRect(
                            chartRect,
                            this.barCornerRadius,
                            this.barCornerRadius,
                            this.barPaint);
                }
                break;
            default:
                // Reached only for a chart type constant other than the three handled above.
                ErrorReporter.unreachable();
        }


    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Obtém as medidas especificadas
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // Width comes from the content and height from the parent: the level-label column width is
        // measured with the paint's current typeface.
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // Calcula a largura dos rótulos dos níveis
        int naturalTextWidth = measureLevelLabels(this.valueLevels);

        // Example: 7 points with an 80dp interval at density 3 need 6 * 240 = 1440px, plus the
        // label column when levels are shown. That column uses 24dp here, but draw uses
        // yValuesMargin + 20dp, so the two must be kept in step when either changes.
        int offsetX = (this.data.size() - 1) * this.interval;
        if (this.showValueLevels) {
            int c = (int) (24 * Resources.getSystem().getDisplayMetrics().density
                    + naturalTextWidth + this.labelLeftOffset);
            offsetX += c;
        }

        // Define as dimensões finais
        int finalWidth = offsetX;

        // Define a largura final com base no modo de medição
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // Calcula a largura e altura finais com base nos modos de medição
        int width;
        // AT_MOST caps the content width at the parent's limit, EXACTLY takes the parent's size,
        // and UNSPECIFIED uses the full content width so a horizontal scroller can show every
        // point.
        switch (widthMode) {
            case View.MeasureSpec.AT_MOST:
                width = Math.min(finalWidth, measuredWidth);
                break;
            case View.MeasureSpec.EXACTLY:
                width = measuredWidth;
                break;
            default:
                width = finalWidth;
        }

        int height;
        // Every branch ends with the spec's own size, so the height is whatever the parent passes
        // in.
        switch (heightMode) {
            case View.MeasureSpec.AT_MOST:
                height = Math.min(measuredHeight, measuredHeight);
                break;
            case View.MeasureSpec.EXACTLY:
                height = measuredHeight;
                break;
            default:
                height = measuredHeight;
        }

        // Chama o método setMeasuredDimension com as dimensões finais
        setMeasuredDimension(width, height);
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because both animators are built with ValueAnimator.ofFloat. invalidate
        // then schedules a draw pass that reads the new progress.
        this.animationProgress = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every touch sequence, so this view keeps receiving the rest of
        // each gesture.
        return true;
    }

    // ------ gets ------ //

    public final boolean getAreValuesInPercentage() {
        // The getters return fields as stored; sizes come back in pixels after any dp or sp
        // conversion done by the matching setter.
        return this.areValuesInPercentage;
    }

    public final Pair<String, Double>[] getValueLevels() {
        return valueLevels;
    }

    public final float getXTextSize() {
        return xTextSize;
    }

    public final float getYTextSize() {
        return yTextSize;
    }

    public final float getUnitTextSize() {
        return unitTextSize;
    }


    public final int getStartYCoordinate() {
        return startYCoordinate;
    }

    public final int getIconWidth() {
        return iconWidth;
    }

    public final int getInterval() {
        return interval;
    }

    public final int getIconPadding() {
        return iconPadding;
    }

    public final int getYValuesMargin() {
        return yValuesMargin;
    }

    public final int getStartColorArea() {
        return startColorArea;
    }

    public final int getEndColorArea() {
        return endColorArea;
    }

    public final int getStartColorGrids() {
        return startColorGrids;
    }

    public final int getEndColorGrids() {
        return endColorGrids;
    }

    public final int getIconTint() {
        return iconTint;
    }

    public final int getLineColor() {
        return lineColor;
    }

    public final int getBarColor() {
        return barColor;
    }

    public final int getBarWidth() {
        return this.barWidth;
    }

    public final float getBarCornerRadius() {
        return barCornerRadius;
    }

    public final int getMarkerRadius() {
        return markerRadius;
    }

    public final int getMarkerColor() {
        return markerColor;
    }

    public final int getMarkerBorderColor() {
        return markerBorderColor;
    }

    public final int getXValuesTextColor() {
        return xValuesTextColor;
    }

    public final int getYValuesTextColor() {
        return yValuesTextColor;
    }

    public final int getLevelLabelsColor() {
        return this.levelLabelsColor;
    }

    public final int getLevelLabelsLineColor() {
        return this.levelLabelsLineColor;
    }


    public final int getUnitTextColor() {
        return this.unitTextColor;
    }

    public final int getUnitBackgroundRectColor() {
        return this.unitBackgroundRectColor;
    }

    public final Double getMaxValue() {
        return this.maxValue;
    }

    public final PointIconRenderer getIconChart() {
        return this.iconChart;
    }

    public final boolean getShowValueLevels() {
        return showValueLevels;
    }

    public final String getUnit() {
        return unit;
    }

    public final ChartType2 getChartType() {
        return this.chartType;
    }

    public final ArrayList<DataPoint> getData() {
        // Returns the live list, not a copy, so changing it does not trigger requestLayout or
        // invalidate the way setData does.
        return data;
    }

    /**
     * Replaced as a whole by setData; draw and onMeasure index it directly, and `points` is
     * rebuilt from it on each pass.
     */
    public ArrayList<DataPoint> data = new ArrayList<>();

    /**
     * Line mode is used until setChartType is called.
     */
    public ChartType2 chartType = ChartType2.LINE;


    // ------ sets ------ //

    public final void setAreValuesInPercentage(boolean value) {
        // Unlike most setters, this one does not invalidate, so the new range appears on the next
        // redraw that something else triggers.
        this.areValuesInPercentage = value;
    }

    public final void setValueLevels(Pair<String, Double>[] value) {
        // Neither a redraw nor a new measure is requested, although onMeasure uses these labels to
        // widen the view.
        this.valueLevels = value;
    }

    public final void setXTextSize(float value) {
        // Takes sp and stores pixels, using the system scaledDensity so the value follows the
        // user's font-size setting.
        this.xTextSize = value * Resources.getSystem()
                .getDisplayMetrics().scaledDensity;
        invalidate();
    }

    public final void setYTextSize(float value) {
        this.yTextSize = value * Resources.getSystem()
                .getDisplayMetrics().scaledDensity;
        invalidate();
    }

    public final void setUnitTextSize(float value) {
        this.unitTextSize = value * Resources.getSystem()
                .getDisplayMetrics().scaledDensity;
        invalidate();
    }

    public final void setStartYCoordinate(int value) {
        // Takes dp and stores pixels, rounding down; the iconWidth, interval, barWidth and
        // markerRadius setters work the same way.
        this.startYCoordinate = (int) (value * Resources.getSystem()
                .getDisplayMetrics().density);
        invalidate();
    }

    public final void setIconWidth(int value) {
        this.iconWidth = (int) (value * Resources.getSystem()
                .getDisplayMetrics().density);
        invalidate();
    }

    public final void setInterval(int value) {
        this.interval = (int) (value * Resources.getSystem()
                .getDisplayMetrics().density);
        invalidate();
    }

    public final void setIconPadding(int value) {
        // Stored as raw pixels with no dp conversion, unlike the initial 8dp value.
        this.iconPadding = value;
        invalidate();
    }


    public final void setYValuesMargin(int value) {
        // Stored as raw pixels; this margin appears in draw's layout math, its shape translate and
        // its chart-width sum.
        this.yValuesMargin = value;
        invalidate();
    }

    public final void setStartColorArea(int value) {
        this.startColorArea = value;
        invalidate();
    }

    public final void setEndColorArea(int value) {
        this.endColorArea = value;
        invalidate();
    }

    public final void setStartColorGrids(int value) {
        this.startColorGrids = value;
        invalidate();
    }

    public final void setEndColorGrids(int value) {
        this.endColorGrids = value;
        invalidate();
    }

    public final void setIconTint(int value) {
        this.iconTint = value;
        invalidate();
    }

    public final void setLineColor(int value) {
        this.lineColor = value;
        invalidate();
    }

    public final void setBarColor(int value) {
        this.barColor = value;
        invalidate();
    }

    public final void setBarWidth(int value) {
        this.barWidth = (int) (value * Resources.getSystem().getDisplayMetrics().density);
        invalidate();
    }

    public final void setBarCornerRadius(float value) {
        // Raw pixels, used as both the x and y radius of each bar's rounded corners.
        this.barCornerRadius = value;
        invalidate();
    }

    public final void setMarkerRadius(int value) {
        this.markerRadius = (int) (value * Resources.getSystem()
                .getDisplayMetrics().density);
        invalidate();
    }

    public final void setMarkerColor(int value) {
        this.markerColor = value;
        invalidate();
    }

    public final void setMarkerBorderColor(int value) {
        this.markerBorderColor = value;
        invalidate();
    }

    public final void setXValuesTextColor(int value) {
        this.xValuesTextColor = value;
        invalidate();
    }

    public final void setYValuesTextColor(int value) {
        this.yValuesTextColor = value;
        invalidate();
    }

    public final void setLevelLabelsColor(int value) {
        this.levelLabelsColor = value;
        invalidate();
    }

    public final void setLevelLabelsLineColor(int value) {
        this.levelLabelsLineColor = value;
        invalidate();
    }

    public final void setUnitTextColor(int value) {
        this.unitTextColor = value;
        invalidate();
    }

    public final void setUnitBackgroundRectColor(int value) {
        this.unitBackgroundRectColor = value;
        invalidate();
    }

    public final void setMaxValue(Double value) {
        // Null brings back the data-driven range; no redraw is requested here.
        this.maxValue = value;
    }

    public final void setIconChart(PointIconRenderer value) {
        // The renderer is stored after invalidate is requested, so the pass that draws uses the
        // new value; setting a non-null renderer is what lets draw go past its early return.
        invalidate();
        this.iconChart = value;
    }

    public final void setShowValueLevels(boolean value) {
        this.showValueLevels = value;

        // Turning levels off also clears maxValue, so the next draw derives the range from the
        // data again.
        if (!value) {
            this.maxValue = null;
        }
    }

    public final void setUnit(String value) {
        this.unit = value;
        invalidate();
    }

    public final void setChartType(ChartType2 value) {
        this.chartType = value;
        invalidate();
    }


    public final void setData(ArrayList<DataPoint> data) {
        // Resetting chartWidth puts the first point at x 0 unless level lines make draw compute a
        // new offset; requestLayout is needed because the measured width depends on the point
        // count.
        this.data = data;

        this.chartWidth = 0f;
        requestLayout();
        invalidate();
    }

    {
        // The instance initializer runs right after the View super constructor returns, so
        // getContext() is already available for fonts and drawables. It gives every paint and size
        // its default, converting dp values with the system display density.
        this.gridPaint = getPaint();
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth((int) (1.0f * Resources.getSystem().getDisplayMetrics().density));
        this.gridPaint.setAntiAlias(false);

        this.areaPaint = getPaint();
        this.areaPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_OVER));
        this.areaPaint.setAntiAlias(false);

        this.linePaint = getPaint();
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth((int) (4.0f * Resources.getSystem().getDisplayMetrics().density));
        this.linePaint.setAntiAlias(false);

        this.barPaint = getPaint();
        this.barPaint.setStyle(Paint.Style.FILL);
        this.barPaint.setAntiAlias(true);

        this.markerPaint = getPaint();
        this.markerPaint.setStyle(Paint.Style.FILL);
        this.markerPaint.setAntiAlias(true);

        this.markerBorderPaint = getPaint();
        this.markerBorderPaint.setStyle(Paint.Style.STROKE);
        this.markerBorderPaint.setStrokeWidth((int) (2.0f * Resources.getSystem().getDisplayMetrics().density));
        this.markerBorderPaint.setAntiAlias(true);

        this.levelLinePaint = getPaint();
        this.levelLinePaint.setStyle(Paint.Style.STROKE);
        this.levelLinePaint.setStrokeWidth((int) (2.0f * Resources.getSystem().getDisplayMetrics().density));
        this.levelLinePaint.setAntiAlias(false);
        // Dashes are 8dp long with 6dp gaps, starting at a phase of 0.5px.
        this.levelLinePaint.setPathEffect(new DashPathEffect(new float[]{8.0f * Resources.getSystem().getDisplayMetrics().density, 6.0f * Resources.getSystem().getDisplayMetrics().density}, 0.5f));

        this.unitBackgroundPaint = getPaint();
        this.unitBackgroundPaint.setStyle(Paint.Style.FILL);
        this.unitBackgroundPaint.setAntiAlias(true);

        this.levelLabelsPaint = getTextPaint();
        {
            // The asset font replaces the resource font that getTextPaint set; each text paint
            // below does the same with its own asset.
            Typeface metropolis = Typeface.createFromAsset(getContext().getAssets(), "font/metropolis_medium.otf");
            this.levelLabelsPaint.setTypeface(metropolis);
        }

        this.unitPaint = getTextPaint();
        {
            Typeface interMedium = Typeface.createFromAsset(getContext().getAssets(), "font/inter-ui-regular.otf");
            this.unitPaint.setTypeface(interMedium);
        }

        this.yValuesPaint = getTextPaint();
        {
            Typeface metropolisSemiBold = Typeface.createFromAsset(getContext().getAssets(), "font/metropolis_semibold.otf");
            this.yValuesPaint.setTypeface(metropolisSemiBold);
        }

        this.xValuesPaint = getTextPaint();
        {
            Typeface interRegular = Typeface.createFromAsset(getContext().getAssets(), "font/inter-ui-regular.otf");
            this.xValuesPaint.setTypeface(interRegular);
        }

        this.points = new ArrayList<>();

        this.animationProgress = 1.0f;

        // Both animators run for 350 ms with the same easing, and neither is started in the code
        // shown. growAnimator moves progress from 0 to 1, and shrinkAnimator moves it back.
        this.growAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.growAnimator.addUpdateListener(this);
        this.growAnimator.setDuration(350L);
        this.growAnimator.setInterpolator(new EasingInterpolator(1));

        this.shrinkAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.shrinkAnimator.addUpdateListener(this);
        this.shrinkAnimator.setDuration(350L);
        this.shrinkAnimator.setInterpolator(new EasingInterpolator(1));

        this.startYCoordinate = (int) (20.0f * Resources.getSystem()
                .getDisplayMetrics().density);
        this.iconWidth = (int) (23.0f * Resources.getSystem()
                .getDisplayMetrics().density);
        this.interval = (int) (80.0f * Resources.getSystem()
                .getDisplayMetrics().density);
        this.iconPadding = (int) (8.0f * Resources.getSystem()
                .getDisplayMetrics().density);
        this.yValuesMargin = (int) (15.0f * Resources.getSystem()
                .getDisplayMetrics().density);

        // An empty array makes measureLevelLabels return 0 and the level loops draw nothing, even
        // when showValueLevels is on.
        this.valueLevels = new Pair[0];

        this.yTextSize = 14 * Resources.getSystem()
                .getDisplayMetrics().scaledDensity;
        this.xTextSize = 14 * Resources.getSystem()
                .getDisplayMetrics().scaledDensity;

        this.unitTextSize = 12 * Resources.getSystem()
                .getDisplayMetrics().scaledDensity;

        this.startColorArea = Color.parseColor("#dee4e9");
        this.endColorArea = Color.parseColor("#00fafafa");

        this.startColorGrids = Color.parseColor("#D6DDE8");
        this.endColorGrids = Color.parseColor("#00fafafa");

        this.iconTint = Color.BLACK;

        this.lineColor = Color.parseColor("#8C97AA");
        this.barColor = Color.parseColor("#4682B4");

        this.barWidth = (int) (40.0f * Resources.getSystem()
                .getDisplayMetrics().density);

        this.markerRadius = (int) (6.0f * Resources.getSystem()
                .getDisplayMetrics().density);

        this.markerColor = Color.WHITE;
        this.markerBorderColor = -65536;

        this.xValuesTextColor = Color.BLACK;
        this.yValuesTextColor = Color.BLACK;

        this.levelLabelsLineColor = ResultUtils.withAlpha(0.15f,
                Color.parseColor("#9DA8C1"));
        this.levelLabelsColor = Color.BLACK;

        this.unitTextColor = Color.BLACK;
        this.unitBackgroundRectColor = Color.parseColor("#9DA8C1");

        // The badge shows this text until setUnit changes it; it is drawn only when
        // showValueLevels is on and the text is not empty.
        this.unit = "mm";

        this.labelLeftOffset = 24.0f * Resources.getSystem()
                .getDisplayMetrics().density;
    }

    public LineChartView(Context context) {
        // No attribute set or default style is passed, so every setting comes from the initializer
        // and the setters.
        super(context, null, 0);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
    }


}
