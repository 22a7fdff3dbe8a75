package com.renrenia.jbbaccts.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.renrenia.jbbaccts.ui.fragment.FootmarkFragment;
import com.renrenia.jbbaccts.ui.fragment.GoodPlayFragment;
import com.renrenia.jbbaccts.ui.fragment.HealthyFragment;
import com.renrenia.jbbaccts.ui.fragment.MyFragment;

import app.main.core.R;
import app.ui.medal.MedalCallback;
import app.ui.medal.Startable;

/**
 * Bottom-navigation host of the tool tabs: footprints (home), food calories (tools), lucky wheel
 * (play) and my. The my tab selects tabs and shows or hides the bar through MedalCallback; the
 * food tab hands its step target to a new footprint tab through Startable.
 */
public class HostActivity extends FragmentActivity implements MedalCallback, Startable {
    public final int[] navIds = {R.id.nav_home, R.id.nav_tools, R.id.nav_play, R.id.nav_my};
    public Fragment[] tabs;
    public View navBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_host);
        navBar = findViewById(R.id.nav_bar);
        HealthyFragment healthy = new HealthyFragment();
        healthy.setLauncher(this);
        MyFragment my = new MyFragment();
        my.listener = this;
        tabs = new Fragment[]{new FootmarkFragment(), healthy, new GoodPlayFragment(), my};
        for (int id : navIds) {
            findViewById(id).setOnClickListener(v -> select(v.getId()));
        }
        select(R.id.nav_home);
    }

    /** Shows the tab of the given nav id and hides the others. */
    @Override
    public void select(int id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < navIds.length; i++) {
            findViewById(navIds[i]).setSelected(navIds[i] == id);
            if (navIds[i] == id) {
                if (!tabs[i].isAdded()) {
                    transaction.add(R.id.tab_container, tabs[i]);
                }
                transaction.show(tabs[i]);
            } else if (tabs[i].isAdded()) {
                transaction.hide(tabs[i]);
            }
        }
        transaction.commitNow();
    }

    @Override
    public void show() {
        navBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        navBar.setVisibility(View.GONE);
    }

    /** Back to the first tab with the bar shown. */
    @Override
    public void reset() {
        show();
        select(R.id.nav_home);
    }

    /** Replaces the footprint tab by one that counts toward the step target in args. */
    @Override
    public void start(Bundle args) {
        Fragment footmark = new FootmarkFragment();
        footmark.setArguments(args);
        getSupportFragmentManager().beginTransaction().remove(tabs[0]).commitNow();
        tabs[0] = footmark;
        select(R.id.nav_home);
    }
}
