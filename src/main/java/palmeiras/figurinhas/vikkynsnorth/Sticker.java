/*
 * Parcelable value holding a label, a tag list and a timestamp that can be set after construction.
 * The field order written in writeToParcel must stay the same as the order read by the private
 * Parcel constructor.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Sticker implements Parcelable {
    /**
     * Not set by the public constructor, so it is 0 until assigned.
     */
    public long timestamp;
    public final String label;
    public final List<String> tags;

    public Sticker(String label, List<String> tags) {
        this.label = label;
        this.tags = tags;
    }

    /**
     * Writes label, tags, timestamp; reordering here without changing the Parcel constructor would
     * misread fields.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeString(label);
        out.writeStringList(tags);
        out.writeLong(timestamp);
    }

    private Sticker(Parcel in) {
        label = in.readString();
        // Reads back the list written by writeStringList; a null list comes back as null.
        tags = in.createStringArrayList();
        timestamp = in.readLong();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<Sticker> CREATOR
            = new Creator() {
        public Sticker createFromParcel(Parcel in) {
            return new Sticker(in);
        }

        // Returns an array whose slots are all null.
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

}
