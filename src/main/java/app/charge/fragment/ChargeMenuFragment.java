/*
 * Shows a menu screen with an optional title and a header placed below the status bar, and passes
 * each tap to a ChargeActionListener given at construction. onViewCreated first finds and pads the
 * views, then binds the option clicks to the fields it has just set. The first three option
 * layouts report 0, 1 or 2 through onOptionSelected, and the fourth layout calls onCustomClick.
 * Three text views call the help, back and record callbacks. With a null listener, as after
 * recreation, every tap does nothing.
 */
package app.charge.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.base.core.R;

public final class ChargeMenuFragment extends Fragment {

    /**
     * Shown in the tv2 view when non-null; otherwise that view keeps its layout text.
     */
    public final String title;
    public final ChargeActionListener listener;

    public ConstraintLayout option0Layout;
    public ConstraintLayout option1Layout;
    public ConstraintLayout backLayout;
    public ConstraintLayout recordLayout;

    /** The fragment manager recreates the fragment through this constructor, without title or listener. */
    public ChargeMenuFragment() {
        this(null, null);
    }

    public ChargeMenuFragment(String title, ChargeActionListener listener) {
        this.title = title;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        this.bindViews(view);

        // Must follow bindViews, because the listeners are set on the layout fields that bindViews
        // fills.
        this.bindClickListeners();
    }

    public final void bindClickListeners() {
        View layout = this.option0Layout;
        if (layout != null) {
            layout.setOnClickListener(it -> onOption0Clicked(this, it));
        }

        layout = this.option1Layout;
        if (layout != null) {
            layout.setOnClickListener(it -> onOption1Clicked(this, it));
        }

        layout = this.backLayout;
        if (layout != null) {
            // Despite the field's name, this layout reports option 2 rather than calling
            // onBackClick.
            layout.setOnClickListener(it -> onOption2Clicked(this, it));
        }

    }

    public final void bindViews(View view) {
        this.option0Layout = view.findViewById(R.id.cl1);
        this.option1Layout = view.findViewById(R.id.cl2);
        this.backLayout = view.findViewById(R.id.cl3);
        this.recordLayout = view.findViewById(R.id.cl4);

        // Uses the fragment's context rather than the view's; with none, the header keeps its
        // layout padding.
        Context context = this.getContext();
        if (context != null) {
            int statusBarHeight = 0;
            int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                try {
                    statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                } catch (Throwable e) {
                    statusBarHeight = 0;
                }
            }
            // Falls back to 28dp when the system status bar height is unavailable.
            if (statusBarHeight == 0) {
                // At density 2 this gives 28 * 2 + 0.5 = 56.5, truncated to 56 px, and the 20dp
                // bottom padding below gives 40 px.
                statusBarHeight = (int) (28 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            }

            View header = view.findViewById(R.id.ll);
            int bottomPadding = (int) (20 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            header.setPadding(0, statusBarHeight, 0, bottomPadding);
        }

        ((TextView) view.findViewById(R.id.tv3)).setOnClickListener(it -> onHelpClicked(this, it));

        ((TextView) view.findViewById(R.id.tv)).setOnClickListener(it -> onBackClicked(this, it));

        ((TextView) view.findViewById(R.id.tvTitle)).setOnClickListener(it -> onRecordClicked(this, it));

        ((ConstraintLayout) view.findViewById(R.id.cl4)).setOnClickListener(it -> onCustomClicked(this, it));


        String text = this.title;
        if (text != null) {
            View titleView = view.findViewById(R.id.tv2);
            ((TextView) titleView).setText(text);
        }

    }

    /**
     * Each click handler reads listener at tap time, does nothing when it is null and ignores the
     * clicked view.
     */
    public static final void onOption0Clicked(ChargeMenuFragment fragment, View it) {
        ChargeActionListener actionListener = fragment.listener;
        if (actionListener != null) {
            actionListener.onOptionSelected(0);
        }

    }

    public static final void onOption1Clicked(ChargeMenuFragment fragment, View it) {
        ChargeActionListener actionListener = fragment.listener;
        if (actionListener != null) {
            actionListener.onOptionSelected(1);
        }

    }

    public static final void onOption2Clicked(ChargeMenuFragment fragment, View it) {
        ChargeActionListener actionListener = fragment.listener;
        if (actionListener != null) {
            actionListener.onOptionSelected(2);
        }

    }

    /**
     * Bound to the cl4 layout, which is also held as recordLayout; the record callback comes from
     * the tvTitle view instead.
     */
    public static final void onCustomClicked(ChargeMenuFragment fragment, View it) {
        ChargeActionListener actionListener = fragment.listener;
        if (actionListener != null) {
            actionListener.onCustomClick();
        }

    }

    public static final void onBackClicked(ChargeMenuFragment fragment, View it) {
        ChargeActionListener actionListener = fragment.listener;
        if (actionListener != null) {
            actionListener.onBackClick();
        }

    }

    public static final void onHelpClicked(ChargeMenuFragment fragment, View it) {
        ChargeActionListener actionListener = fragment.listener;
        if (actionListener != null) {
            actionListener.onHelpClick();
        }

    }

    public static final void onRecordClicked(ChargeMenuFragment fragment, View it) {
        ChargeActionListener actionListener = fragment.listener;
        if (actionListener != null) {
            actionListener.onRecordClick();
        }

    }
}
