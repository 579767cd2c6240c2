package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked picture (type 1): its media id, or the file path of a camera shot, and its file. Extra "SelectedPics". */
public class AlbumItem implements Parcelable {
    public int type;
    public String id;
    public String path;

    public AlbumItem(int type, String id, String path) {
        this.type = type;
        this.id = id;
        this.path = path;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(id);
        out.writeString(path);
    }

    public static final Creator<AlbumItem> CREATOR = new Creator<AlbumItem>() {
        public AlbumItem createFromParcel(Parcel in) {
            return new AlbumItem(in.readInt(), in.readString(), in.readString());
        }

        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
