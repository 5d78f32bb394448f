/*
 * Runs the parent's onCreate first, then loads a font from the app assets when each subclass
 * activity is created.
 */
package app.netspeed.handlers;

import android.graphics.Typeface;
import android.os.Bundle;

import j.j_2;

public abstract class BaseFontActivity extends j_2 {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Typeface.createFromAsset(getAssets(), "fonts/manrope_regular.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/manrope_regular.ttf");
    }
}
