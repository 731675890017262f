package androidx.wear.watchface.control.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's parameters for an interactive instance. The callers only pass it through a Parcel, so it carries no fields.
 */
public class WallpaperInteractiveWatchFaceInstanceParams implements Parcelable {
    public static final Creator<WallpaperInteractiveWatchFaceInstanceParams> CREATOR = new Creator<WallpaperInteractiveWatchFaceInstanceParams>() {
        @Override
        public WallpaperInteractiveWatchFaceInstanceParams createFromParcel(Parcel source) {
            return new WallpaperInteractiveWatchFaceInstanceParams();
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
    }
}
