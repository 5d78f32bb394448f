// Stand-in for MPAndroidChart's LimitLine: a labelled horizontal line at a value.
package chartcomponents;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    public final float limit;
    public final String label;
    public float lineWidth = 2f;
    public int lineColor = Color.rgb(237, 91, 91);
    public DashPathEffect dashPathEffect;
    public int labelPosition;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }
}
