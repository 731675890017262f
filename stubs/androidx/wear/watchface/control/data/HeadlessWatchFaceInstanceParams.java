/*
 * Carries only width and height, while the library's class also holds the face's component name
 * and device configuration.
 */
package androidx.wear.watchface.control.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's parameters for a headless instance: the size of the
 * screen it draws for.
 */
public class HeadlessWatchFaceInstanceParams implements Parcelable {
    public final int width;
    public final int height;

    public HeadlessWatchFaceInstanceParams(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static final Creator<HeadlessWatchFaceInstanceParams> CREATOR = new Creator<HeadlessWatchFaceInstanceParams>() {
        @Override
        public HeadlessWatchFaceInstanceParams createFromParcel(Parcel source) {
            return new HeadlessWatchFaceInstanceParams(source.readInt(), source.readInt());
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
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
