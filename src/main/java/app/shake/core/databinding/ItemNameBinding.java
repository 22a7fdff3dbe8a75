package app.shake.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbezo.cdhorcts.R;

/**
 * Views of item_name: one name; tvName is the root.
 */
public final class ItemNameBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView tvName;

    public ItemNameBinding(@NonNull TextView root, @NonNull TextView tvName) {
        this.root = root;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_name, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    @NonNull
    public static ItemNameBinding bind(@NonNull View view) {
        int[] ids = {R.id.tv_name};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new ItemNameBinding((TextView) view, (TextView) views[0]);
    }
}
