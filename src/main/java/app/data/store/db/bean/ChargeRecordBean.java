/*
 * Holds one charge record as three nullable strings, date, length and money, with value equality
 * over all three and mutable fields that DailyDao fills through setters.
 */
package app.data.store.db.bean;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeRecordBean {
    public String date;
    public String length;
    public String money;

    public ChargeRecordBean(String date, String length, String money) {
        this.date = date;
        this.length = length;
        this.money = money;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChargeRecordBean)) {
            return false;
        }
        ChargeRecordBean chargeRecordBean = (ChargeRecordBean) obj;
        // areEqual treats two nulls as equal, so records missing the same fields compare equal.
        if (!Intrinsics.areEqual(this.date, chargeRecordBean.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.length, chargeRecordBean.length)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.money, chargeRecordBean.money)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String date = this.date;
        int i = 0;
        // The hash is folded as ((date*31)+length)*31+money with null counting as 0; for date "a"
        // and the others null: 97*31=3007, then 3007*31=93217.
        int hash = (date != null ? date.hashCode() : 0) * 31;
        String length = this.length;
        int combined = (hash + (length != null ? length.hashCode() : 0)) * 31;
        String money = this.money;
        if (money != null) {
            i = money.hashCode();
        }
        return combined + i;
    }

    public String toString() {
        // The length field is printed under the label duration.
        return "ChargeRecordBean(date=" + this.date + ", duration=" + this.length + ", money=" + this.money + ")";
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getLength() {
        return this.length;
    }

    public final void setLength(String length) {
        this.length = length;
    }

    public final String getMoney() {
        return this.money;
    }

    public final void setMoney(String money) {
        this.money = money;
    }
}
