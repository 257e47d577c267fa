package in.valvito.payqwiklib.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The merchant's payment request, handed to the wallet's screens in the extra "MerchantInfo". */
public class Merchant implements Parcelable {

    public long merchantId;
    public String secretKey, transactionId, merchantName, successUrl, failUrl;
    public double payableAmount;

    public Merchant() {
    }

    private Merchant(Parcel in) {
        merchantId = in.readLong();
        secretKey = in.readString();
        transactionId = in.readString();
        merchantName = in.readString();
        successUrl = in.readString();
        failUrl = in.readString();
        payableAmount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(merchantId);
        out.writeString(secretKey);
        out.writeString(transactionId);
        out.writeString(merchantName);
        out.writeString(successUrl);
        out.writeString(failUrl);
        out.writeDouble(payableAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(Parcel in) {
            return new Merchant(in);
        }

        @Override
        public Merchant[] newArray(int size) {
            return new Merchant[size];
        }
    };
}
