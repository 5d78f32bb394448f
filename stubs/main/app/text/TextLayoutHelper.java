// Stand-in for AppCompat's text view helper: sets a typeface on the view and lays it out again.
package app.text;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TextLayoutHelper {
    public final TextView view;

    public TextLayoutHelper(TextView view) {
        this.view = view;
    }

    /** True when the typeface differs from the view's and was set. */
    public boolean applyTypeface(Typeface typeface) {
        if (typeface == null || typeface == view.getTypeface()) {
            return false;
        }
        view.setTypeface(typeface);
        return true;
    }

    public void recalculate(boolean invalidate) {
        view.requestLayout();
        if (invalidate) {
            view.invalidate();
        }
    }
}
