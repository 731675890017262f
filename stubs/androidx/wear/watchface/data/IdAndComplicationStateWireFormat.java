package androidx.wear.watchface.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's complication id and state wire form. The callers only pass it through a Parcel, so it carries no fields.
 */
public class IdAndComplicationStateWireFormat implements Parcelable {
    public static final Creator<IdAndComplicationStateWireFormat> CREATOR = new Creator<IdAndComplicationStateWireFormat>() {
        @Override
        public IdAndComplicationStateWireFormat createFromParcel(Parcel source) {
            return new IdAndComplicationStateWireFormat();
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
    }
}
