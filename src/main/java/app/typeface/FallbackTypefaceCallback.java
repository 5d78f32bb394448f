/*
 * Gives a delivered typeface to the holder's text helper; on the z path it uses the typeface
 * stored at construction instead. In both cases the text is recalculated only when applyTypeface
 * returns true, and nothing happens once cancelled is set.
 */
package app.typeface;

import app.host.PermissionActivityHost;

import android.graphics.Typeface;

public final class FallbackTypefaceCallback extends android.support.v4.media.session.a_2 {
    /**
     * When true, both callbacks return without touching the holder.
     */
    public boolean cancelled;
    public final PermissionActivityHost holder;
    public final Typeface typeface;

    public FallbackTypefaceCallback(PermissionActivityHost holder, Typeface typeface) {
        super();
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override // android.support.v4.media.session.a_2
    public final void A(Typeface fontTypeface, boolean fontResourceLoaded) {
        if (!cancelled) {
            if (holder.textHelper.applyTypeface(fontTypeface)) {
                holder.textHelper.recalculate(false);
            }
        }
    }

    @Override // android.support.v4.media.session.a_2
    public final void z(int reason) {
        if (!cancelled) {
            if (holder.textHelper.applyTypeface(typeface)) {
                holder.textHelper.recalculate(false);
            }
        }
    }
}
