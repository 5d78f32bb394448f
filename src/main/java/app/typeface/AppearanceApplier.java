/*
 * Wraps a typeface callback so that a typeface arriving through A is first applied to a given
 * TextPaint by the TextAppearance and then passed on unchanged. The z path only forwards its
 * reason. TextAppearance.applyFontAsync creates this wrapper for fonts that must be fetched later.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class AppearanceApplier extends android.support.v4.media.session.a_2 {
    public final android.support.v4.media.session.a_2 callback;
    public final Context context;
    public final TextAppearance appearance;
    public final TextPaint paint;

    public AppearanceApplier(TextAppearance appearance, Context context, TextPaint paint, android.support.v4.media.session.a_2 callbackToWrap) {
        super();
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callbackToWrap;
    }

    @Override // android.support.v4.media.session.a_2
    public final void A(Typeface newTypefaceInstance, boolean loadedSynchronously) {
        TextPaint paint = this.paint;
        // The paint is updated before the wrapped callback runs, so the callback already finds the
        // new typeface on it.
        this.appearance.applyToPaint(context, paint, newTypefaceInstance);
        this.callback.A(newTypefaceInstance, loadedSynchronously);
    }

    @Override // android.support.v4.media.session.a_2
    public final void z(int reason) {
        this.callback.z(reason);
    }
}
