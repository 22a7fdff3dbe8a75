/*
 * Binds the kinship layout. inflate builds activity_kinship, and bind finds seventeen views under
 * a LinearLayout root. These are the back button, the male and female buttons, ten relation
 * buttons, the clear button, the gender toggle container, the input chain text and the result
 * text. Each view becomes a final field, so code that uses the screen reads the fields rather than
 * looking views up. A layout that lacks any of these ids fails in bind with an error that names
 * the missing id.
 */
package app.core.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbezo.cdhorcts.R;

/**
 * Views of activity_kinship: the chain being built, its result and the buttons.
 */
public final class KinshipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView maleButton;
    @NonNull
    public final TextView femaleButton;
    /**
     * The ten relation buttons follow the numbering of their ids, kinship_relation0 to
     * kinship_relation9, so relationButtonN is always the view with id kinship_relationN.
     */
    @NonNull
    public final TextView relationButton0;
    @NonNull
    public final TextView relationButton1;
    @NonNull
    public final TextView relationButton2;
    @NonNull
    public final TextView relationButton3;
    @NonNull
    public final TextView relationButton4;
    @NonNull
    public final TextView relationButton5;
    @NonNull
    public final TextView relationButton6;
    @NonNull
    public final TextView relationButton7;
    @NonNull
    public final TextView relationButton8;
    @NonNull
    public final TextView relationButton9;
    @NonNull
    public final TextView clearButton;
    /**
     * Unlike the other children, this one is a FrameLayout, which holds the male and female
     * buttons' container as laid out in the XML.
     */
    @NonNull
    public final FrameLayout genderToggle;
    @NonNull
    public final TextView inputText;
    @NonNull
    public final TextView resultText;

    public KinshipBinding(@NonNull LinearLayout root, @NonNull ImageView backButton, @NonNull TextView maleButton, @NonNull TextView femaleButton, @NonNull TextView relationButton0, @NonNull TextView relationButton1, @NonNull TextView relationButton2, @NonNull TextView relationButton3, @NonNull TextView relationButton4, @NonNull TextView relationButton5, @NonNull TextView relationButton6, @NonNull TextView relationButton7, @NonNull TextView relationButton8, @NonNull TextView relationButton9, @NonNull TextView clearButton, @NonNull FrameLayout genderToggle, @NonNull TextView inputText, @NonNull TextView resultText) {
        this.root = root;
        this.backButton = backButton;
        this.maleButton = maleButton;
        this.femaleButton = femaleButton;
        this.relationButton0 = relationButton0;
        this.relationButton1 = relationButton1;
        this.relationButton2 = relationButton2;
        this.relationButton3 = relationButton3;
        this.relationButton4 = relationButton4;
        this.relationButton5 = relationButton5;
        this.relationButton6 = relationButton6;
        this.relationButton7 = relationButton7;
        this.relationButton8 = relationButton8;
        this.relationButton9 = relationButton9;
        this.clearButton = clearButton;
        this.genderToggle = genderToggle;
        this.inputText = inputText;
        this.resultText = resultText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static KinshipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller adds the root to a view
        // hierarchy itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KinshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflates unattached and then adds the view by hand. With attachToRoot true, parent must
        // be non-null or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.activity_kinship, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static KinshipBinding bind(@NonNull View view) {
        // Holds seventeen ids in constructor order: index 0 is back, 1 and 2 are male and female,
        // 3 to 12 are relation buttons 0 to 9, 13 is clear, 14 is the gender toggle, 15 is input
        // and 16 is result. A new view needs its id inserted at the position matching its
        // constructor argument.
        int[] ids = {R.id.kinship_back, R.id.kinship_male, R.id.kinship_female, R.id.kinship_relation0, R.id.kinship_relation1, R.id.kinship_relation2, R.id.kinship_relation3, R.id.kinship_relation4, R.id.kinship_relation5, R.id.kinship_relation6, R.id.kinship_relation7, R.id.kinship_relation8, R.id.kinship_relation9, R.id.kinship_clear, R.id.kinship_gender_toggle, R.id.kinship_input, R.id.kinship_result};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id in the order above, so only that id is reported
                // even when several are absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to LinearLayout and index 14 to FrameLayout. A layout whose views have
        // other types throws ClassCastException here rather than a NullPointerException.
        return new KinshipBinding((LinearLayout) view, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13], (FrameLayout) views[14], (TextView) views[15], (TextView) views[16]);
    }
}
