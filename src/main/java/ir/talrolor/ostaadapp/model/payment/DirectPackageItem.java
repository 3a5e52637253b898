/*
 * A subscription package as a Parcelable value: Gson fills the seven string fields, the getters
 * expose them with no setters, and the Parcel constructor and writeToParcel copy all seven in one
 * fixed order, so an item rebuilt from a Parcel equals the one written.
 */
package ir.talrolor.ostaadapp.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subscription package, parsed by Gson (keys: id, name, price, finalPrice, priceNum,
 * finalPriceNum, discount). price and finalPrice are display text; priceNum and finalPriceNum the
 * same amounts as plain integers.
 */
public class DirectPackageItem implements Parcelable {
    private String id;
    private String name;
    private String price;
    private String finalPrice;
    private String priceNum;
    private String finalPriceNum;
    private String discount;

    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later field into the wrong slot.
     */
    protected DirectPackageItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readString();
        finalPrice = in.readString();
        priceNum = in.readString();
        finalPriceNum = in.readString();
        discount = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public String getPriceNum() {
        return priceNum;
    }

    public String getFinalPriceNum() {
        return finalPriceNum;
    }

    public String getDiscount() {
        return discount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a package whose reply lacked a key still round-trips with
        // that field null.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(finalPrice);
        dest.writeString(priceNum);
        dest.writeString(finalPriceNum);
        dest.writeString(discount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<DirectPackageItem> CREATOR = new Creator<DirectPackageItem>() {
        @Override
        public DirectPackageItem createFromParcel(Parcel in) {
            return new DirectPackageItem(in);
        }

        @Override
        public DirectPackageItem[] newArray(int size) {
            return new DirectPackageItem[size];
        }
    };
}
