package androidx.wear.watchface.control.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's parameters for a headless instance. The callers only pass it through a Parcel, so it carries no fields.
 */
public class HeadlessWatchFaceInstanceParams implements Parcelable {
    public static final Creator<HeadlessWatchFaceInstanceParams> CREATOR = new Creator<HeadlessWatchFaceInstanceParams>() {
        @Override
        public HeadlessWatchFaceInstanceParams createFromParcel(Parcel source) {
            return new HeadlessWatchFaceInstanceParams();
        }

        @Override
        public HeadlessWatchFaceInstanceParams[] newArray(int size) {
            return new HeadlessWatchFaceInstanceParams[size];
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
