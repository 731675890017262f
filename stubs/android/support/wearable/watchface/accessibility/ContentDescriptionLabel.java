package android.support.wearable.watchface.accessibility;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the wearable support library's ContentDescriptionLabel wire form, which an interactive watch face returns to the system. The callers only pass it through a Parcel, so it carries no fields.
 */
public class ContentDescriptionLabel implements Parcelable {
    public static final Creator<ContentDescriptionLabel> CREATOR = new Creator<ContentDescriptionLabel>() {
        @Override
        public ContentDescriptionLabel createFromParcel(Parcel source) {
            return new ContentDescriptionLabel();
        }

        @Override
        public ContentDescriptionLabel[] newArray(int size) {
            return new ContentDescriptionLabel[size];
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
