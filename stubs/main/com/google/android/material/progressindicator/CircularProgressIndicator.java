// Stand-in for Material Components' CircularProgressIndicator: a framework spinner whose track
// colour tints it.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrackColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
