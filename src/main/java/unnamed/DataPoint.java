package unnamed;

/** A point of LineChartView's chart: the x label it is made with, its y value, icon and raster flag. */
public abstract class DataPoint {
    public final String xLabel;

    public DataPoint(String xLabel) {
        this.xLabel = xLabel;
    }

    public abstract String getXValue();

    public abstract double getYValue();

    public abstract boolean isRaster();

    public abstract int getIcon();
}
