package androidx.wear.watchface.style.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for the watch-face framework's user style schema wire form: one Bundle per setting,
 * holding the names of the layers it affects ("affectedLayers") and its default value
 * ("defaultValue").
 */
public class UserStyleSchemaWireFormat implements Parcelable {
    public final List<Bundle> settings;

    public UserStyleSchemaWireFormat(List<Bundle> settings) {
        this.settings = settings;
    }

    public static final Creator<UserStyleSchemaWireFormat> CREATOR = new Creator<UserStyleSchemaWireFormat>() {
        @Override
        public UserStyleSchemaWireFormat createFromParcel(Parcel source) {
            return new UserStyleSchemaWireFormat(source.createTypedArrayList(Bundle.CREATOR));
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
        dest.writeTypedList(settings);
    }
}
