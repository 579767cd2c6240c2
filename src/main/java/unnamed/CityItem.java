package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/** A place of the region list, or a city that the shop search can be narrowed to: its name and code. */
public class CityItem implements Parcelable, Serializable {
    public String name;
    public int code;

    public CityItem(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public CityItem(JSONObject json) {
        this(json.optString("Name"), json.optInt("Code"));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeInt(code);
    }

    public static final Creator<CityItem> CREATOR = new Creator<CityItem>() {
        public CityItem createFromParcel(Parcel in) {
            return new CityItem(in.readString(), in.readInt());
        }

        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };
}
