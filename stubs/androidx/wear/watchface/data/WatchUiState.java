/*
 * Writes both fields bare, the flag as 0 or 1, while the library's class wraps them in a versioned
 * parcel.
 */
package androidx.wear.watchface.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's ambient and interruption state sent to an instance.
 */
public class WatchUiState implements Parcelable {
    public final boolean inAmbientMode;
    public final int interruptionFilter;

    public WatchUiState(boolean inAmbientMode, int interruptionFilter) {
        this.inAmbientMode = inAmbientMode;
        this.interruptionFilter = interruptionFilter;
    }

    public static final Creator<WatchUiState> CREATOR = new Creator<WatchUiState>() {
        @Override
        public WatchUiState createFromParcel(Parcel source) {
            return new WatchUiState(source.readInt() != 0, source.readInt());
        }

        @Override
        public WatchUiState[] newArray(int size) {
            return new WatchUiState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(inAmbientMode ? 1 : 0);
        dest.writeInt(interruptionFilter);
    }
}
