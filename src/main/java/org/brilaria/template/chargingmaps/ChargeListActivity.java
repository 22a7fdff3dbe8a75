package org.brilaria.template.chargingmaps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.chargemap.ui.home.ChargeMapFragment;

/**
 * The station list: hosts ChargeMapFragment.
 */
public final class ChargeListActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ChargeMapFragment(null))
                    .commit();
        }
    }
}
