package androidx.wear.watchface.control.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's report of a watch face that failed to start. The callers only pass it through a Parcel, so it carries no fields.
 */
public class CrashInfoParcel implements Parcelable {
    public static final Creator<CrashInfoParcel> CREATOR = new Creator<CrashInfoParcel>() {
        @Override
        public CrashInfoParcel createFromParcel(Parcel source) {
            return new CrashInfoParcel();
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
    }
}
