/*
 * Carries one pack's fields between components as a Parcelable: writeToParcel flattens them, and
 * CREATOR rebuilds an instance through the private Parcel constructor.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** One sticker pack as the content provider describes it. */
public class StickerPack implements Parcelable {
    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    public final List<Sticker> stickers;
    /** Whether WhatsApp already has this pack; filled in by the list's availability check. */
    public boolean available;

    /**
     * available is not a parameter, so a newly built pack starts as false until it is set.
     */
    public StickerPack(String identifier, String name, String publisher, String trayImageFile, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.stickers = stickers;
    }

    private StickerPack(Parcel in) {
        // Reads must follow the exact order of writeToParcel; adding, removing or reordering a
        // field on one side without the other makes later fields read the wrong bytes.
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        trayImageFile = in.readString();
        // Each element is rebuilt through Sticker's own CREATOR, so Sticker must be Parcelable
        // too.
        stickers = in.createTypedArrayList(Sticker.CREATOR);
        available = in.readByte() != 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(identifier);
        out.writeString(name);
        out.writeString(publisher);
        out.writeString(trayImageFile);
        out.writeTypedList(stickers);
        // Written as byte 1 or 0; the reader treats any nonzero byte as true.
        out.writeByte((byte) (available ? 1 : 0));
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
}
