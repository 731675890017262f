/*
 * Holds bounds and type names directly, while the library's class pairs the id with a complication
 * state wire object.
 */
package androidx.wear.watchface.data;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's complication id and state wire form: a slot's id, its
 * bounds on the screen and the data types (c.a0.d.i.c_2 names) it accepts.
 */
public class IdAndComplicationStateWireFormat implements Parcelable {
    public final int id;
    public final Rect bounds;
    public final String[] supportedTypes;

    public IdAndComplicationStateWireFormat(int id, Rect bounds, String[] supportedTypes) {
        this.id = id;
        this.bounds = bounds;
        this.supportedTypes = supportedTypes;
    }

    public static final Creator<IdAndComplicationStateWireFormat> CREATOR = new Creator<IdAndComplicationStateWireFormat>() {
        @Override
        public IdAndComplicationStateWireFormat createFromParcel(Parcel source) {
            return new IdAndComplicationStateWireFormat(source.readInt(), Rect.CREATOR.createFromParcel(source),
                    source.createStringArray());
        }

        @Override
        public IdAndComplicationStateWireFormat[] newArray(int size) {
            return new IdAndComplicationStateWireFormat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        bounds.writeToParcel(dest, flags);
        dest.writeStringArray(supportedTypes);
    }
}
