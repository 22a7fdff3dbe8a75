/*
 * Puts a ChargeMapFragment2 straight into the window's content view, without a layout of its own.
 */
package org.brilaria.template.chargingmaps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.chargemap.ui.home.ChargeMapFragment2;

/**
 * The station map: hosts ChargeMapFragment2.
 */
public final class MapsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the one it already holds, so adding again would stack a second map.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ChargeMapFragment2())
                    .commit();
        }
    }
}
