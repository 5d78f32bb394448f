// Stand-in for MPAndroidChart's AxisBase: range, labels, grid and limit lines of an axis.
package chartcomponents;

import java.util.ArrayList;

public class AxisBase extends ComponentBase {
    public final ArrayList<LimitLine> limitLines = new ArrayList<>();
    public int labelCount = 6;
    /** NaN: taken from the data. */
    public float axisMinimum = Float.NaN, axisMaximum = Float.NaN;
    public boolean drawLabels = true, drawAxisLine = true, drawGridLines = true;
    public boolean drawLimitLinesBehindData;
    public boolean gridDashed;

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void resetAxisMinimum() {
        axisMinimum = Float.NaN;
    }

    public void disableGridDashedLine() {
        gridDashed = false;
    }
}
