/*
 * Builds the profile screen through view binding, shows the app version name, and turns row taps
 * into calls on the MedalCallback that the owner assigns to listener. Navigation rows ask the
 * callback to select a nav item id, and the reset, show and hide rows call the matching callback
 * methods. Each callback call is skipped while listener is null.
 */
package com.renrenia.jbbaccts.ui.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrenia.jbbaccts.ui.activity.HotWordActivity;

import app.main.core.R;
import app.main.core.databinding.FragmentMyBinding;
import app.base.ui.BaseFragment;
import app.ui.medal.MedalCallback;

public class MyFragment extends BaseFragment {

    public MedalCallback listener;

    public FragmentMyBinding binding;

    @Override
    public void onClick(View view) {
        // Rows are told apart by view id, because all four navigation rows share this fragment as
        // their click listener.
        int id = view.getId();
        if (id == R.id.item_go_home) {
            if (listener == null) return;
            listener.select(R.id.nav_home);

        } else if (id == R.id.item_go_tools) {
            if (listener == null) return;
            listener.select(R.id.nav_tools);
        } else if (id == R.id.item_go_play) {
            if (listener == null) return;
            listener.select(R.id.nav_play);

        } else if (id == R.id.item_hot_word) {
            openActivity(HotWordActivity.class);
        }
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the root to the caller. binding is
        // assigned only here, and initViews reads it.
        binding = FragmentMyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews(View root) {
        binding.tvVersion.setText(getVersionName());
        binding.itemReset.setOnClickListener(v -> {
            if (listener == null) return;
            listener.reset();
        });
        binding.itemShow.setOnClickListener(v -> {
            if (listener == null) return;
            listener.show();
        });
        binding.itemHide.setOnClickListener(v -> {
            if (listener == null) return;
            listener.hide();
        });
        binding.itemGoHome.setOnClickListener(this);
        binding.itemGoPlay.setOnClickListener(this);
        binding.itemGoTools.setOnClickListener(this);
        binding.itemHotWord.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * Looks up this app's own PackageInfo. If the lookup throws NameNotFoundException, the trace
     * is printed and an empty string is returned, so the version label is blank instead of
     * crashing.
     */
    public final String getVersionName() {
        String packName = getContext().getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = getContext().getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null ? packageInfo.versionName : "";
    }

}
