package androidx.wear.watchface.style.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's user style schema wire form. The callers only pass it through a Parcel, so it carries no fields.
 */
public class UserStyleSchemaWireFormat implements Parcelable {
    public static final Creator<UserStyleSchemaWireFormat> CREATOR = new Creator<UserStyleSchemaWireFormat>() {
        @Override
        public UserStyleSchemaWireFormat createFromParcel(Parcel source) {
            return new UserStyleSchemaWireFormat();
        }

        @Override
        public UserStyleSchemaWireFormat[] newArray(int size) {
            return new UserStyleSchemaWireFormat[size];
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
