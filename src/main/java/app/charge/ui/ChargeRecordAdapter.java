/*
 * Shows a list of charge records in a RecyclerView, one row per ChargeRecordBean with its date,
 * duration and estimated cost. The adapter reads the items field on every count and bind, so a
 * null list shows no rows. Each new row view is inflated from a layout, and its three TextViews
 * are looked up once in ChargeRecordHolder. onBindViewHolder then fills those views from the bean
 * at that position.
 */
package app.charge.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.data.store.db.bean.ChargeRecordBean;
import app.data.util.DateUtil;

import app.base.res.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeRecordAdapter extends RecyclerView.Adapter<ChargeRecordAdapter.ChargeRecordHolder> {
    /**
     * May be null; getItemCount then reports 0 rows, and onBindViewHolder writes nothing.
     */
    public List<ChargeRecordBean> items;

    @Override
    public int getItemCount() {
        List<ChargeRecordBean> list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public ChargeRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_score_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …re_layout, parent, false)");
        return new ChargeRecordHolder(inflate);
    }

    /**
     * Replaces the list reference that later counts and binds read.
     */
    public final void setItems(List<ChargeRecordBean> list) {
        this.items = list;

    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(ChargeRecordHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<ChargeRecordBean> list = this.items;
        if (list != null) {
            // A null entry is skipped, so nothing is written to that row's views.
            ChargeRecordBean bean = list.get(position);
            if (bean != null) {
                DateUtil dateUtil = DateUtil.instance;
                String dateText = bean.getDate();
                // The bean stores its date as a string of epoch milliseconds. A null date formats
                // as time 0, and a non-numeric string makes Long.parseLong throw
                // NumberFormatException.
                String a = dateUtil.formatMillis(dateText != null ? Long.parseLong(dateText) : 0L, "yyyy-MM-dd");
                // Each view gets a fixed label in front of the bean's value, and duration and cost
                // also get a unit suffix.
                holder.getDateView().setText("充电日期：" + a);
                holder.getLengthView().setText("充电时长：" + bean.getLength() + "分钟");
                holder.getMoneyView().setText("预计电费：" + bean.getMoney() + "元");
            }
        }
    }

    /**
     * Caches the row's three TextViews so binding does not search the view tree each time.
     */
    public static final class ChargeRecordHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView lengthView;
        public TextView moneyView;

        public ChargeRecordHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each lookup is checked for null, so a layout missing one of these ids fails when the
            // holder is built, not at bind time.
            View findViewById = itemView.findViewById(R.id.item_charge_score_date_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…tem_charge_score_date_tv)");
            this.dateView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.item_charge_score_length_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.…m_charge_score_length_tv)");
            this.lengthView = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.item_charge_score_money_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…em_charge_score_money_tv)");
            this.moneyView = (TextView) findViewById3;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getLengthView() {
            return this.lengthView;
        }

        public final TextView getMoneyView() {
            return this.moneyView;
        }
    }
}
