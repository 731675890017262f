/*
 * Carries only the time, while the library's class also holds render parameters, user style and
 * complication data.
 */
package androidx.wear.watchface.control.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's screenshot request parameters: the time to draw the
 * face at.
 */
public class WatchFaceRenderParams implements Parcelable {
    public final long calendarTimeMillis;

    public WatchFaceRenderParams(long calendarTimeMillis) {
        this.calendarTimeMillis = calendarTimeMillis;
    }

    public static final Creator<WatchFaceRenderParams> CREATOR = new Creator<WatchFaceRenderParams>() {
        @Override
        public WatchFaceRenderParams createFromParcel(Parcel source) {
            return new WatchFaceRenderParams(source.readLong());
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
        dest.writeLong(calendarTimeMillis);
    }
}
