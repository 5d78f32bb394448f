/*
 * Holds a label with a count and writes them into a Parcel in a field-tagged layout, with the
 * label as field 1 and the count as field 2; CREATOR is the reading side.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.creators.ParcelCreator;
import app.safeparcel.ParcelableBase;
import app.util.SupportUtils;

public final class TaggedCount extends ParcelableBase {
    public static final Parcelable.Creator<TaggedCount> CREATOR = new ParcelCreator(24);
    public final int count;
    public final String label;

    public TaggedCount(String str, int i) {
        this.label = str;
        this.count = i;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is handed to finishObject, so every field must be written
        // between these two calls.
        int headerPosition = SupportUtils.beginObject(dest, 20293);
        SupportUtils.writeString(dest, 1, this.label);
        // The int field gets its header written separately, followed by the raw value from
        // writeInt.
        SupportUtils.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.count);
        SupportUtils.finishObject(dest, headerPosition);
    }
}
