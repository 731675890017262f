package androidx.wear.watchface.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's ambient and interruption state sent to an instance. The callers only pass it through a Parcel, so it carries no fields.
 */
public class WatchUiState implements Parcelable {
    public static final Creator<WatchUiState> CREATOR = new Creator<WatchUiState>() {
        @Override
        public WatchUiState createFromParcel(Parcel source) {
            return new WatchUiState();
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
    }
}
