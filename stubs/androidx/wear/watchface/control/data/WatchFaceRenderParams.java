package androidx.wear.watchface.control.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's screenshot request parameters. The callers only pass it through a Parcel, so it carries no fields.
 */
public class WatchFaceRenderParams implements Parcelable {
    public static final Creator<WatchFaceRenderParams> CREATOR = new Creator<WatchFaceRenderParams>() {
        @Override
        public WatchFaceRenderParams createFromParcel(Parcel source) {
            return new WatchFaceRenderParams();
        }

        @Override
        public WatchFaceRenderParams[] newArray(int size) {
            return new WatchFaceRenderParams[size];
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
