// Stand-in for MPAndroidChart's LineData: the data sets of a line chart and their bounds.
package chartdata;

import java.util.ArrayList;

public class LineData {
    public final ArrayList<LineDataSet> dataSets = new ArrayList<>();
    public float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;

    /** Removes the set at index; false when there is none there. */
    public boolean removeDataSet(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return false;
        }
        dataSets.remove(index);
        recalculate();
        return true;
    }

    /** Recomputes the bounds over all sets. */
    public void recalculate() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            includeDataSet(set);
        }
    }

    /** Widens the bounds to take in the given set's points. */
    public void includeDataSet(LineDataSet set) {
        for (ChartEntry e : set.entries) {
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y);
            yMax = Math.max(yMax, e.y);
        }
    }
}
