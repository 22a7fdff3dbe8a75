package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.upload.ExpiryRule;

/** An expiry rule carried in a Bundle. */
public class ParcelableRule implements Parcelable, ExpiryRule {
    public final long maxAge;

    public ParcelableRule(long maxAge) {
        this.maxAge = maxAge;
    }

    public static ParcelableRule wrap(ExpiryRule rule) {
        return new ParcelableRule(rule.getMaxAge());
    }

    @Override
    public long getMaxAge() {
        return maxAge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(maxAge);
    }

    public static final Creator<ParcelableRule> CREATOR = new Creator<ParcelableRule>() {
        @Override
        public ParcelableRule createFromParcel(Parcel in) {
            return new ParcelableRule(in.readLong());
        }

        @Override
        public ParcelableRule[] newArray(int size) {
            return new ParcelableRule[size];
        }
    };
}
