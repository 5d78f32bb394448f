// Stand-in for Play services' safe-parcel creators (kind 24: TaggedCount), reading SupportUtils' format.
package app.creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TaggedCount;

public final class ParcelCreator implements Parcelable.Creator {

    public ParcelCreator(int kind) {
    }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            // Play services throws its ParseException here; this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int size = size(parcel, header);
        int end = parcel.dataPosition() + size;
        String label = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int fieldSize = size(parcel, field);
            int fieldEnd = parcel.dataPosition() + fieldSize;
            switch (field & 0xFFFF) {
                case 1:
                    label = parcel.readString();
                    break;
                case 2:
                    count = parcel.readInt();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(fieldEnd);
        }
        // Play services also throws when reading overran end; this stub just jumps there.
        parcel.setDataPosition(end);
        return new TaggedCount(label, count);
    }

    @Override
    public Object[] newArray(int size) {
        return new TaggedCount[size];
    }
}
