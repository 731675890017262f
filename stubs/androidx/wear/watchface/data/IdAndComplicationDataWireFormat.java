package androidx.wear.watchface.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's complication id and data wire form. The callers only pass it through a Parcel, so it carries no fields.
 */
public class IdAndComplicationDataWireFormat implements Parcelable {
    public static final Creator<IdAndComplicationDataWireFormat> CREATOR = new Creator<IdAndComplicationDataWireFormat>() {
        @Override
        public IdAndComplicationDataWireFormat createFromParcel(Parcel source) {
            return new IdAndComplicationDataWireFormat();
        }

        @Override
        public IdAndComplicationDataWireFormat[] newArray(int size) {
            return new IdAndComplicationDataWireFormat[size];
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
