/*
 * Flattens the data into type, text, title and range fields, while the library's class pairs the
 * id with a whole complication data wire object.
 */
package androidx.wear.watchface.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the watch-face framework's complication id and data wire form: the slot id, the
 * data's type (a c.a0.d.i.c_2 name) and its text, title and ranged value.
 */
public class IdAndComplicationDataWireFormat implements Parcelable {
    public final int id;
    public final String type;
    public final String text;
    public final String title;
    public final float value;
    public final float min;
    public final float max;

    public IdAndComplicationDataWireFormat(int id, String type, String text, String title, float value, float min, float max) {
        this.id = id;
        this.type = type;
        this.text = text;
        this.title = title;
        this.value = value;
        this.min = min;
        this.max = max;
    }

    public static final Creator<IdAndComplicationDataWireFormat> CREATOR = new Creator<IdAndComplicationDataWireFormat>() {
        @Override
        public IdAndComplicationDataWireFormat createFromParcel(Parcel source) {
            return new IdAndComplicationDataWireFormat(source.readInt(), source.readString(), source.readString(),
                    source.readString(), source.readFloat(), source.readFloat(), source.readFloat());
        }

        @Override
        public IdAndComplicationDataWireFormat[] newArray(int size) {
            return new IdAndComplicationDataWireFormat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(text);
        dest.writeString(title);
        dest.writeFloat(value);
        dest.writeFloat(min);
        dest.writeFloat(max);
    }
}
