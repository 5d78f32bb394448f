/*
 * Bridges a FontLoadCallback to a typeface callback for TextAppearance. On success it styles the
 * typeface and caches it on the appearance; on failure it forwards the reason. Both paths mark
 * loading as attempted, so loadTypeface afterwards returns the cached value.
 */
package app.typeface;

import android.graphics.Typeface;

import app.font.FontLoadCallback;

public final class FontCallbackWrapper extends FontLoadCallback {
    public final android.support.v4.media.session.a_2 callback;
    public final TextAppearance appearance;

    public FontCallbackWrapper(TextAppearance appearance, android.support.v4.media.session.a_2 callbackToWrap) {
        super();
        this.appearance = appearance;
        this.callback = callbackToWrap;
    }

    @Override // FontLoadCallback
    public final void onFailed(int reason) {
        this.appearance.loadAttempted = true;
        this.callback.z(reason);
    }

    @Override // FontLoadCallback
    public final void onLoaded(Typeface fontTypeface) {
        this.appearance.typeface = Typeface.create(fontTypeface, this.appearance.textStyle);
        this.appearance.loadAttempted = true;
        // false is passed as the second argument here, whereas TextAppearance passes true when it
        // already had the typeface in hand.
        this.callback.A(this.appearance.typeface, false);
    }
}
