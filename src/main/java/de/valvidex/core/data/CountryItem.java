/*
 * A label and value pair that can be passed in a Bundle or Intent through Parcelable; the two
 * strings are written and read back in the same order.
 */
package de.valvidex.core.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of a selection list: the text shown and the value sent.
 */
public class CountryItem implements Parcelable {
    public String label;
    public String value;

    public static final Creator<CountryItem> CREATOR = new Creator<CountryItem>() {
        @Override
        public CountryItem createFromParcel(Parcel in) {
            // Reads must follow the order writeToParcel used, label then value, or the two strings
            // swap.
            CountryItem item = new CountryItem();
            item.label = in.readString();
            item.value = in.readString();
            return item;
        }

        @Override
        public CountryItem[] newArray(int size) {
            return new CountryItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }
}
