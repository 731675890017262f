/*
 * Carries only an id and a size, while the library's class also holds the device configuration, UI
 * state and user style.
 */
package androidx.wear.watchface.control.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's parameters for an interactive instance: its id and the
 * size of the screen it draws on.
 */
public class WallpaperInteractiveWatchFaceInstanceParams implements Parcelable {
    public final String instanceId;
    public final int width;
    public final int height;

    public WallpaperInteractiveWatchFaceInstanceParams(String instanceId, int width, int height) {
        this.instanceId = instanceId;
        this.width = width;
        this.height = height;
    }

    public static final Creator<WallpaperInteractiveWatchFaceInstanceParams> CREATOR = new Creator<WallpaperInteractiveWatchFaceInstanceParams>() {
        @Override
        public WallpaperInteractiveWatchFaceInstanceParams createFromParcel(Parcel source) {
            return new WallpaperInteractiveWatchFaceInstanceParams(source.readString(), source.readInt(), source.readInt());
        }

        @Override
        public WallpaperInteractiveWatchFaceInstanceParams[] newArray(int size) {
            return new WallpaperInteractiveWatchFaceInstanceParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instanceId);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
