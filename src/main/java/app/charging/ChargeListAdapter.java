/*
 * Binds each ChargeBean to one list row, showing its company, address, quantity, price and parks,
 * with placeholder text wherever a value is empty. Tapping a row opens ChargeDetailActivity for
 * that row's bean. The row layout comes from the resource id given to the base adapter, which
 * calls convert for every row it binds or rebinds.
 */
package app.charging;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DimenIds;
import app.resources.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.brilaria.template.chargingmaps.ChargeDetailActivity;
import org.brilaria.template.chargingmaps.bean.ChargeBean;

public final class ChargeListAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {
    public ChargeListAdapter() {
        super(DimenIds.chargeListItem);
    }

    /**
     * Starts ChargeDetailActivity from the adapter's own context and passes the tapped bean under
     * the "bean" extra key, where the detail screen reads it.
     */
    public static final void onItemClick(ChargeListAdapter adapter, ChargeBean item, View it) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        Context context = adapter.getContext();
        Intent intent = new Intent(context, ChargeDetailActivity.class);
        intent.putExtra("bean", item);
        context.startActivity(intent);
    }

    @Override
    public void convert(BaseViewHolder holder, ChargeBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemLayout = (ConstraintLayout) holder.getViewOrNull(ViewIds.itemLayout);
        if (itemLayout != null) {
            // The listener is set again on every bind and replaces the previous one, so a recycled
            // row opens the bean it now shows, not the bean it showed before.
            itemLayout.setOnClickListener(view -> {
                ChargeListAdapter.onItemClick(ChargeListAdapter.this, item, view);
            });
        }
        TextView companyView = (TextView) holder.getViewOrNull(ViewIds.companyText);
        String noData = "暂无数据";
        if (companyView != null) {
            String company = item.getCompany();
            // TextUtils.isEmpty already returns true for null, so a null company and an empty
            // company both show the placeholder.
            companyView.setText(TextUtils.isEmpty(company) || company == null ? "暂无数据" : company);
        }
        TextView addressView = (TextView) holder.getViewOrNull(ViewIds.addressText);
        if (addressView != null) {
            String address = item.getAddress();
            addressView.setText(TextUtils.isEmpty(address) || address == null ? "暂无数据" : address);
        }
        TextView quantityView = (TextView) holder.getViewOrNull(ViewIds.quantityText);
        if (quantityView != null) {
            // String.valueOf on the quantity never returns an empty string, so this row never
            // shows the placeholder and a zero quantity shows as "0".
            String quantity = String.valueOf(item.getQuantity());
            quantityView.setText(TextUtils.isEmpty(quantity) || quantity == null ? "暂无数据" : quantity);
        }
        TextView priceView = (TextView) holder.getViewOrNull(ViewIds.priceText);
        if (priceView != null) {
            // The parser's text has every "元/度" suffix removed, matched case-sensitively because
            // ignoreCase is false, so only the bare figures are shown.
            priceView.setText(StringsKt.replace(ChargeTextParser.INSTANCE.parseChargeInfo(item.getElectricizePrice()), "元/度", "", false));
        }
        TextView parksView = (TextView) holder.getViewOrNull(ViewIds.parksText);
        if (parksView != null) {
            String parks = item.getParks();
            String str;
            if (parks == null) {
                str = null;
            } else {
                // Commas become slashes, so "3,5" shows as "3/5". A null parks value stays null
                // and falls through to the placeholder.
                str = StringsKt.replace(parks, ",", "/", false);
            }
            parksView.setText(!TextUtils.isEmpty(str) && str != null ? str : noData);
        }
    }
}
