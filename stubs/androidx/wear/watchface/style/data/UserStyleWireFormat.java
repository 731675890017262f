package androidx.wear.watchface.style.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's user style wire form. Nothing reads a style here, so it carries no fields.
 */
public class UserStyleWireFormat implements Parcelable {
    public static final Creator<UserStyleWireFormat> CREATOR = new Creator<UserStyleWireFormat>() {
        @Override
        public UserStyleWireFormat createFromParcel(Parcel source) {
            return new UserStyleWireFormat();
        }

        @Override
        public UserStyleWireFormat[] newArray(int size) {
            return new UserStyleWireFormat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Empty; the library writes the style here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
