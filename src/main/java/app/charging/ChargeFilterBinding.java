/*
 * Holds direct references to the views of a charging-station screen: back, filter and locate
 * buttons, a two-option radio group, a list and a set of text labels. Callers reach each view
 * through a field instead of searching the layout. An instance is built once from views that have
 * already been found, and every field stays fixed after that. getRoot hands back the outer
 * ConstraintLayout, which is the view a host shows as its content. Nothing here inflates, creates
 * or changes a view.
 */
package app.charging;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChargeFilterBinding implements ViewBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RadioButton radioOption1;
    @NonNull
    public final RadioButton radioOption2;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final TextView parkText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final ImageView locateButton;
    @NonNull
    public final ImageView filterButton;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView titleText;

    public ChargeFilterBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView backButton, @NonNull ImageView filterButton, @NonNull ImageView locateButton,
            @NonNull ConstraintLayout radioLayout, @NonNull RadioButton radioOption1,
            @NonNull RadioButton radioOption2, @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
            @NonNull TextView addressText, @NonNull TextView titleText, @NonNull TextView countText,
            @NonNull TextView timeText, @NonNull TextView priceText, @NonNull TextView typeText,
            @NonNull TextView statusText, @NonNull TextView parkText, @NonNull TextView sortText,
            @NonNull TextView resultText, @NonNull TextView feeText, @NonNull TextView nameText,
            @NonNull TextView distanceText) {
        super();
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.locateButton = locateButton;
        this.filterButton = filterButton;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.countText = countText;
        this.parkText = parkText;
        this.distanceText = distanceText;
        this.addressText = addressText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.feeText = feeText;
        this.typeText = typeText;
        this.sortText = sortText;
        this.resultText = resultText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same rootLayout given to the constructor, as the ViewBinding contract
        // requires, so this is the view to attach or set as content.
        return this.rootLayout;
    }

}
