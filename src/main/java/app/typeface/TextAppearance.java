/*
 * Reads a text appearance style into fields and applies it to a TextPaint: size, colour, shadow,
 * letter spacing and typeface. A font resource is used when it can be loaded; otherwise the font
 * family name is used, and failing that, the system family picked by typefaceIndex. typeface and
 * loadAttempted are shared state: once loadAttempted is true, loadTypeface returns the cached
 * typeface, and asynchronous loads through FontCallbackWrapper fill in both fields.
 * applyTextAppearance is the entry point and goes through applyFontAsync to applyToPaint.
 */
package app.typeface;

import app.font.FontLoadCallback;
import app.font.FontResources;
import app.res.ResourceUtils;
import app.styleable.StyleableAttrs;
import app.util.SupportUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

public final class TextAppearance {
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public Typeface typeface;
    /**
     * Set after the first load, whether it succeeded or failed. From then on loadTypeface returns
     * typeface as it stands.
     */
    public boolean loadAttempted = false;
    public float textSize;
    public ColorStateList textColor;
    /**
     * Picks a system family when no font loads: 1 is sans serif, 2 serif, 3 monospace, and other
     * values the default. It is 1 when the style leaves it unset.
     */
    public final int typefaceIndex;
    public final String fontFamilyName;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final int fontResId;

    public TextAppearance(Context context, int i) {
        // The indices passed to the getters are positions in StyleableAttrs.textAppearanceAttrs,
        // and the second arguments are used when the style leaves that attribute out.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, StyleableAttrs.textAppearanceAttrs);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = ResourceUtils.getColorStateList(context, obtainStyledAttributes, 3);
        ResourceUtils.getColorStateList(context, obtainStyledAttributes, 4);
        ResourceUtils.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.typefaceIndex = obtainStyledAttributes.getInt(1, 1);
        // The attribute at index 12 wins over the one at 10 when both are set. That single index
        // supplies both the font resource id and the family name string.
        int i2 = obtainStyledAttributes.hasValue(12) ? 12 : 10;
        this.fontResId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = ResourceUtils.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, StyleableAttrs.letterSpacingAttrs);
        // Letter spacing is applied only when the style sets it, so an unset value does not
        // overwrite the paint's own spacing.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * Fills typeface only while it is still null: first from the family name, then from the system
     * family chosen by typefaceIndex, each with textStyle applied. A typeface already set, for
     * example from a font resource, is left alone.
     */
    public final void resolveFallbackTypeface() {
        if (this.typeface == null) {
            String str = this.fontFamilyName;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int i = this.typefaceIndex;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            // The chosen family is re-created with textStyle; typefaceIndex 2 with textStyle
            // Typeface.BOLD, for example, gives bold serif.
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final Typeface loadTypeface(Context context) {
        // After one attempt, successful or not, the cached typeface is returned without touching
        // resources again.
        if (this.loadAttempted) {
            return this.typeface;
        }
        Typeface loadFont = null;
        // A restricted context skips the resource load and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                loadFont = FontResources.getFont(context, this.fontResId);
                this.typeface = loadFont;
                if (loadFont != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e2) {
                // Only other errors are logged; missing or unsupported font resources drop
                // silently to the fallback below.
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e2);
            }
        }
        // Also runs after a successful load, where it changes nothing because typeface is already
        // set.
        resolveFallbackTypeface();
        this.loadAttempted = true;
        return this.typeface;
    }

    public final void fetchTypefaceAsync(Context context, android.support.v4.media.session.a_2 callback) {
        // hasFontResource tells whether the font can be had at once. If so, it is loaded now;
        // otherwise the fallback fills typeface so the callback has something to use.
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            resolveFallbackTypeface();
        }
        int i = this.fontResId;
        // With no font resource there is nothing to wait for, so the callback is answered at once
        // below.
        if (i == 0) {
            this.loadAttempted = true;
        }
        if (this.loadAttempted) {
            // true as the second argument marks that the typeface is delivered without waiting.
            callback.A(this.typeface, true);
            return;
        }
        try {
            FontLoadCallback fontCallbackWrapper = new FontCallbackWrapper(this, callback);
            ThreadLocal threadLocal = FontResources.typedValueCache;
            if (context.isRestricted()) {
                // A restricted context cannot load resources, so the wrapper is failed with code
                // -4 instead.
                fontCallbackWrapper.failAsync(-4);
            } else {
                // FontCallbackWrapper receives the result later, caches it on this object and then
                // notifies callback.
                FontResources.loadFont(context, i, new TypedValue(), 0, fontCallbackWrapper, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // In either failure case loadAttempted is set, so later calls use the fallback
            // typeface instead of retrying, and the callback gets a failure code instead of a
            // typeface.
            this.loadAttempted = true;
            callback.z(1);
        } catch (Exception ex) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, ex);
            this.loadAttempted = true;
            callback.z(-3);
        }
    }

    /**
     * Reports whether this direct loadFont call, made with no callback, yields a typeface. A zero
     * resource id or a restricted context gives false without trying.
     */
    public final boolean hasFontResource(Context context) {
        Typeface fontTypeface = null;
        int fontResId = this.fontResId;
        if (fontResId != 0) {
            ThreadLocal threadLocal = FontResources.typedValueCache;
            if (!context.isRestricted()) {
                fontTypeface = FontResources.loadFont(context, fontResId, new TypedValue(), 0, null, false, true);
            }
        }
        return fontTypeface != null;
    }

    /**
     * Sets the font first, then the colour and shadow picked for the paint's drawableState. With
     * no shadow colour, 0 is passed, which is fully transparent in Android's ARGB colour ints.
     */
    public final void applyTextAppearance(Context context, TextPaint textPaint, android.support.v4.media.session.a_2 textPaintRef) {
        applyFontAsync(context, textPaint, textPaintRef);
        ColorStateList colorStateList = this.textColor;
        // Color.BLACK (0xFF000000, opaque black) is used when no text color is set.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : Color.BLACK);
        ColorStateList colorStateList2 = this.shadowColor;
        int colorForState = colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorForState);
    }

    /**
     * When the font is ready now, it is applied once. Otherwise the fallback typeface is applied
     * at once so the text can draw, and the real font is fetched with an AppearanceApplier that
     * re-applies it to this same paint and then calls textPaintCallback.
     */
    public final void applyFontAsync(Context context, TextPaint textPaint, android.support.v4.media.session.a_2 textPaintCallback) {
        if (hasFontResource(context)) {
            applyToPaint(context, textPaint, loadTypeface(context));
        } else {
            resolveFallbackTypeface();
            applyToPaint(context, textPaint, this.typeface);
            fetchTypefaceAsync(context, new AppearanceApplier(this, context, textPaint, textPaintCallback));
        }
    }

    public final void applyToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // A non-null result from resolveTypeface, which is also given the device configuration,
        // replaces the passed typeface; null keeps the passed one.
        Typeface configuredTypefaceBuilder = SupportUtils.resolveTypeface(context.getResources().getConfiguration(), typeface);
        if (configuredTypefaceBuilder != null) {
            typeface = configuredTypefaceBuilder;
        }
        textPaint.setTypeface(typeface);
        // Finds the style bits asked for that the typeface lacks and fakes them. Example:
        // textStyle BOLD|ITALIC (3) on a bold-only typeface (style 1) gives ~1 & 3 = 2, so there
        // is no fake bold but a -0.25 skew stands in for italic.
        int i = (typeface.getStyle() ^ -1) & this.textStyle;
        textPaint.setFakeBoldText((i & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((i & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        // The size was read with getDimension, which gives pixels, so it is set on the paint
        // unchanged.
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
