package android.support.wearable.watchface.accessibility;

import android.app.PendingIntent;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the wearable support library's ContentDescriptionLabel wire form, which an
 * interactive watch face returns to the system: the text a screen reader speaks for an area of
 * the face, the area, and the action a tap on it starts.
 */
public class ContentDescriptionLabel implements Parcelable {
    public final String text;
    public final Rect bounds;
    public final PendingIntent tapAction;

    public ContentDescriptionLabel(String text, Rect bounds, PendingIntent tapAction) {
        this.text = text;
        this.bounds = bounds;
        this.tapAction = tapAction;
    }

    public static final Creator<ContentDescriptionLabel> CREATOR = new Creator<ContentDescriptionLabel>() {
        @Override
        public ContentDescriptionLabel createFromParcel(Parcel source) {
            return new ContentDescriptionLabel(source.readString(), Rect.CREATOR.createFromParcel(source),
                    PendingIntent.readPendingIntentOrNullFromParcel(source));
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
        dest.writeString(text);
        bounds.writeToParcel(dest, flags);
        PendingIntent.writePendingIntentOrNullToParcel(tapAction, dest);
    }
}
