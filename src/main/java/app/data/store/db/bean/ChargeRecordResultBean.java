/*
 * Carries the totals from one aggregate query over charge records, a count and sums of length and
 * money, all as nullable strings with value equality and hashing over the three fields.
 */
package app.data.store.db.bean;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeRecordResultBean {
    public String sumCount;
    public String sumLength;
    public String sumMoney;

    /**
     * Argument order is count, money, length, unlike the field order; DailyDao passes three nulls
     * and then sets each field by name, so it does not depend on this order.
     */
    public ChargeRecordResultBean(String sumCount, String sumMoney, String sumLength) {
        this.sumCount = sumCount;
        this.sumMoney = sumMoney;
        this.sumLength = sumLength;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChargeRecordResultBean)) {
            return false;
        }
        ChargeRecordResultBean chargeRecordResultBean = (ChargeRecordResultBean) obj;
        // Every field is compared null-safely, so two summaries of an empty table, count "0" and
        // both sums null, compare equal.
        if (!Intrinsics.areEqual(this.sumCount, chargeRecordResultBean.sumCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sumMoney, chargeRecordResultBean.sumMoney)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sumLength, chargeRecordResultBean.sumLength)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String sumCount = this.sumCount;
        int i = 0;
        // Folds the fields in constructor order, count then money then length, each null as 0; for
        // sumCount "0" and the rest null: 48*31=1488, then 1488*31=46128.
        int hash = (sumCount != null ? sumCount.hashCode() : 0) * 31;
        String sumMoney = this.sumMoney;
        int combined = (hash + (sumMoney != null ? sumMoney.hashCode() : 0)) * 31;
        String sumLength = this.sumLength;
        if (sumLength != null) {
            i = sumLength.hashCode();
        }
        return combined + i;
    }

    public String toString() {
        return "ChargeRecordResultBean(sumCount=" + this.sumCount + ", sumMoney=" + this.sumMoney + ", sumLength=" + this.sumLength + ")";
    }

    public final String getSumCount() {
        return this.sumCount;
    }

    public final void setSumCount(String sumCount) {
        this.sumCount = sumCount;
    }

    public final String getSumLength() {
        return this.sumLength;
    }

    public final void setSumLength(String sumLength) {
        this.sumLength = sumLength;
    }

    public final String getSumMoney() {
        return this.sumMoney;
    }

    public final void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }
}
