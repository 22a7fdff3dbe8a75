/*
 * Reads a ChargeBean from the intent and fills the detail fields from it. Text fields go through
 * ChargeTextParser, the single price string feeds both the charge price and the service fee, and
 * the distance is formatted with the charge_distance_m string. The navigate button passes the
 * station's coordinates and address to CommonUtils.openBaiduMap.
 */
package org.brilaria.template.chargingmaps;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.brilaria.template.chargingmaps.bean.ChargeBean;

import app.charging.ChargeTextParser;
import app.charging.CommonUtils;

import com.telbezo.cdhorcts.R;

/**
 * Details of the station in the "bean" extra; the navigate button opens it in the Baidu map app.
 */
public final class ChargeDetailActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_detail);
        ChargeBean bean = (ChargeBean) getIntent().getSerializableExtra("bean");
        // Back is wired before the null check, so it still works when no bean was passed.
        findViewById(R.id.iv_detail_back).setOnClickListener(v -> finish());
        // With no bean, every field keeps its layout text and navigate does nothing.
        if (bean == null) {
            return;
        }
        ChargeTextParser parser = ChargeTextParser.INSTANCE;
        ((TextView) findViewById(R.id.tv_detail_company)).setText(parser.orNoData(bean.getCompany()));
        ((TextView) findViewById(R.id.tv_detail_address)).setText(parser.orNoData(bean.getAddress()));
        ((TextView) findViewById(R.id.tv_detail_price)).setText(parser.extractChargeText(bean.getElectricizePrice()));
        ((TextView) findViewById(R.id.tv_detail_fee)).setText(parser.parseServiceFee(bean.getElectricizePrice()));
        ((TextView) findViewById(R.id.tv_detail_quantity)).setText(String.valueOf(bean.getQuantity()));
        ((TextView) findViewById(R.id.tv_detail_parks)).setText(parser.orNoData(bean.getParks()));
        ((TextView) findViewById(R.id.tv_detail_distance)).setText(getString(R.string.charge_distance_m, bean.getDistance()));
        findViewById(R.id.tv_detail_navigate).setOnClickListener(v -> {
            // The coordinates are boxed; when either one is null, the tap does nothing.
            if (bean.getLat() != null && bean.getLng() != null) {
                CommonUtils.openBaiduMap(this, bean.getLat(), bean.getLng(), bean.getAddress());
            }
        });
    }
}
