// Stand-in for MPAndroidChart's LineDataSet: a labelled series of points and how to draw it.
package chartdata;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    public final String label;
    public final List<ChartEntry> entries;
    public int lineColor = Color.rgb(140, 234, 255);
    public int circleColor = lineColor;
    public int fillColor = lineColor;
    public int valueTextColor = Color.BLACK;
    public float formSize = 8f;
    public boolean drawCircles = true;
    public boolean drawValues = true;
    public boolean drawFilled;
    public boolean highlightEnabled = true;

    /**
     * Null entries stay null here; MPAndroidChart substitutes an empty list and computes the set's
     * bounds.
     */
    public LineDataSet(String label, List<ChartEntry> entries) {
        this.label = label;
        this.entries = entries;
    }

    public void hideCircles() {
        drawCircles = false;
    }

    public void hideValues() {
        drawValues = false;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }
}
