/*
 * Shows six five-column grids of names, each filled from its own string-array resource, on a
 * screen with adjusted window flags and a back icon that closes it. onCreate inflates the view
 * binding, stores it through setBinding, configures the window and sets the content view. It then
 * wires each RecyclerView the same way: a GridLayoutManager with 5 spans, a
 * GridSpacingItemDecoration whose sizes are converted from dp to pixels, and a NameAdapter over
 * the array turned into a list. The only shared state is the binding field, which is null until
 * onCreate runs.
 */
package com.renrenia.jbbaccts.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.R;
import app.shared.core.databinding.NearByMedalBinding;
import app.recycler.NameAdapter;
import app.ui.layout.GridSpacingItemDecoration;

import kotlin.collections.ArraysKt;

public final class NearByMedalActivity extends AppCompatActivity {

    /**
     * Public and also exposed through accessors; every view reference in onCreate is read through
     * getBinding after setBinding has stored the inflated layout.
     */
    public NearByMedalBinding binding;

    public final void setBinding(NearByMedalBinding binding) {
        this.binding = binding;
    }

    public final NearByMedalBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NearByMedalBinding inflated = NearByMedalBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflated);
        // The window flags and status bar colour are applied before setContentView, so the layout
        // is attached to a window that already has them.
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(1024);
        window.addFlags(Integer.MIN_VALUE);
        int color = 0;
        window.setStatusBarColor(color);
        this.setContentView(this.getBinding().getRoot());
        // The back icon only finishes the activity; no result is set for the caller.
        this.getBinding().ivBack.setOnClickListener(view -> finish());
        // item spacing and padding in dp
        float spacing = 12;
        float padding = 4;

        this.getBinding().rvOne.setLayoutManager(new GridLayoutManager(this, 5));
        // Each grid reads its own array resource, nearby_name_one through nearby_name_six, and
        // shows the names in resource order.
        String[] namesOne = this.getResources().getStringArray(R.array.nearby_name_one);
        RecyclerView rvOne = this.getBinding().rvOne;
        // Density comes from Resources.getSystem(), the system-wide display metrics, not from this
        // activity's resources.
        rvOne.addItemDecoration(new GridSpacingItemDecoration(5,
                (int) (Resources.getSystem().getDisplayMetrics().density * spacing + 0.5F),
                (int) (Resources.getSystem().getDisplayMetrics().density * padding + 0.5F), 0));
        // ArraysKt.toList from the Kotlin standard library turns the resource array into the List
        // form that NameAdapter takes.
        this.getBinding().rvOne.setAdapter(new NameAdapter(ArraysKt.toList(namesOne)));

        RecyclerView rvTwo = this.getBinding().rvTwo;
        rvTwo.setLayoutManager(new GridLayoutManager(this, 5));
        rvTwo.addItemDecoration(new GridSpacingItemDecoration(5,
                (int) (Resources.getSystem().getDisplayMetrics().density * spacing + 0.5F),
                (int) (Resources.getSystem().getDisplayMetrics().density * padding + 0.5F), 0));
        String[] namesTwo = this.getResources().getStringArray(R.array.nearby_name_two);
        rvTwo.setAdapter(new NameAdapter(ArraysKt.toList(namesTwo)));

        RecyclerView rvThree = this.getBinding().rvThree;
        rvThree.setLayoutManager(new GridLayoutManager(this, 5));
        rvThree.addItemDecoration(new GridSpacingItemDecoration(5,
                (int) (Resources.getSystem().getDisplayMetrics().density * spacing + 0.5F),
                (int) (Resources.getSystem().getDisplayMetrics().density * padding + 0.5F), 0));
        String[] namesThree = this.getResources().getStringArray(R.array.nearby_name_three);
        this.getBinding().rvThree.setAdapter(new NameAdapter(ArraysKt.toList(namesThree)));

        RecyclerView rvFour = this.getBinding().rvFour;
        rvFour.setLayoutManager(new GridLayoutManager(this, 5));
        rvFour.addItemDecoration(new GridSpacingItemDecoration(5,
                (int) (Resources.getSystem().getDisplayMetrics().density * spacing + 0.5F),
                (int) (Resources.getSystem().getDisplayMetrics().density * padding + 0.5F), 0));
        String[] namesFour = this.getResources().getStringArray(R.array.nearby_name_four);
        rvFour.setAdapter(new NameAdapter(ArraysKt.toList(namesFour)));

        RecyclerView rvFive = this.getBinding().rvFive;
        rvFive.setLayoutManager(new GridLayoutManager(this, 5));
        rvFive.addItemDecoration(new GridSpacingItemDecoration(5,
                (int) (Resources.getSystem().getDisplayMetrics().density * spacing + 0.5F),
                (int) (Resources.getSystem().getDisplayMetrics().density * padding + 0.5F), 0));
        String[] namesFive = this.getResources().getStringArray(R.array.nearby_name_five);
        rvFive.setAdapter(new NameAdapter(ArraysKt.toList(namesFive)));

        RecyclerView rvSix = this.getBinding().rvSix;
        rvSix.setLayoutManager(new GridLayoutManager(this, 5));
        // The operands are in the other order here, but the product and rounding give the same
        // pixel values as the five grids above.
        rvSix.addItemDecoration(new GridSpacingItemDecoration(5,
                (int) (spacing * Resources.getSystem().getDisplayMetrics().density + 0.5F),
                (int) (padding * Resources.getSystem().getDisplayMetrics().density + 0.5F), 0));
        String[] namesSix = this.getResources().getStringArray(R.array.nearby_name_six);
        rvSix.setAdapter(new NameAdapter(ArraysKt.toList(namesSix)));
    }
}
