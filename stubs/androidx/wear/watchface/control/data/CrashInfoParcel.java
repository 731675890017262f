/*
 * Writes a bare string, while the library's class wraps its fields in a versioned parcel.
 */
package androidx.wear.watchface.control.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Stand-in for the watch-face framework's report of a watch face that failed to start: the
 * failure's stack trace.
 */
public class CrashInfoParcel implements Parcelable {
    public final String stackTrace;

    public CrashInfoParcel(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public CrashInfoParcel(Throwable crash) {
        this(Log.getStackTraceString(crash));
    }

    public static final Creator<CrashInfoParcel> CREATOR = new Creator<CrashInfoParcel>() {
        @Override
        public CrashInfoParcel createFromParcel(Parcel source) {
            return new CrashInfoParcel(source.readString());
        }

        @Override
        public CrashInfoParcel[] newArray(int size) {
            return new CrashInfoParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stackTrace);
    }
}
