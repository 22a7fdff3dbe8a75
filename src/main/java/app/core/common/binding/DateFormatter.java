/*
 * Binds the stopwatch layout. inflate builds activity_timekeeper, and bind looks up the back
 * button, the toggle button and the time text. bind fails at once if any of these views is absent.
 * The view handed to bind must be the layout's LinearLayout root, since bind casts it to that
 * type.
 */
package app.core.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbezo.cdhorcts.R;

/**
 * Views of activity_timekeeper: the stopwatch time and its buttons.
 */
public final class DateFormatter implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView toggleButton;
    @NonNull
    public final TextView timeText;

    public DateFormatter(@NonNull LinearLayout root, @NonNull ImageView backButton, @NonNull TextView toggleButton, @NonNull TextView timeText) {
        this.root = root;
        this.backButton = backButton;
        this.toggleButton = toggleButton;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DateFormatter inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes from the XML get no parent
        // to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateFormatter inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attachToRoot false and adds the view itself. Passing attachToRoot
        // true therefore needs a non-null parent, or addView throws.
        View view = inflater.inflate(R.layout.activity_timekeeper, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static DateFormatter bind(@NonNull View view) {
        // The order of ids matches the constructor's arguments: 0 is back, 1 is toggle and 2 is
        // time. A new view needs its id and its cast added at the same position.
        int[] ids = {R.id.timekeeper_back, R.id.timekeeper_toggle, R.id.timekeeper_time};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName gives the package:id/name form, so the message names exactly
                // which id the layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new DateFormatter((LinearLayout) view, (ImageView) views[0], (TextView) views[1], (TextView) views[2]);
    }
}
