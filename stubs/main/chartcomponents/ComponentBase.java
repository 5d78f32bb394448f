// Stand-in for MPAndroidChart's ComponentBase: text settings shared by axes, limit lines and the legend.
package chartcomponents;

import android.graphics.Color;
import android.graphics.Typeface;

public class ComponentBase {
    public Typeface typeface;
    public float textSize = 10f;
    public int textColor = Color.BLACK;

    public void setTextSize(float size) {
        textSize = Math.max(6f, Math.min(24f, size));
    }
}
