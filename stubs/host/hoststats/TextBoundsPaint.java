// Stand-in for the device's text measuring, which Robolectric's default (legacy) graphics leave at zero:
// a string's bounds are as wide as Robolectric's own measureText and one text size high.
package hoststats;

import android.graphics.Paint;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

@Implements(Paint.class)
public class TextBoundsPaint extends ShadowPaint {

    @Implementation
    protected void getTextBounds(String text, int start, int end, Rect bounds) {
        bounds.set(0, -Math.round(getTextSize()), Math.round(measureText(text, start, end)), 0);
    }
}
