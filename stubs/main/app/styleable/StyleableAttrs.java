// Stand-in for Material's text appearance styleables (ascending attribute ids; TextAppearance reads by index).
package app.styleable;

import in.adr.netspeed.R;

public final class StyleableAttrs {
    public static final int[] textAppearanceAttrs = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor,
            android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily,
            R.attr.fontVariationSettings, R.attr.textAllCaps};
    public static final int[] letterSpacingAttrs = {android.R.attr.letterSpacing};
}
