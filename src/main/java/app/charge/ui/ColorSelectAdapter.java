/*
 * Binds each ColorBean to one row of a RecyclerView. onCreateViewHolder inflates the row layout,
 * and ColorViewHolder looks up its three child views once. onBindViewHolder then sets the
 * background from the bean's source id, shows the shade overlay when the bean's state is true, and
 * forwards clicks on the root view to the listener. The listener is read when the click happens,
 * so it can be set before or after binding.
 */
package app.charge.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res.ui.ClientConfigInitializer;
import app.res.ui.MainLooperHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows ColorBean entries from the caller's own list, so changes to that list need a notify call
 * before the view shows them.
 */
public final class ColorSelectAdapter extends RecyclerView.Adapter<ColorSelectAdapter.ColorViewHolder> {
    /**
     * The list the caller passed in, kept by reference, so getItemCount and onBindViewHolder
     * always read its current contents.
     */
    public List<ColorBean> items;
    /**
     * Stays null until setOnItemClickListener is called, and clicks do nothing while it is null.
     */
    public OnItemClickListener onItemClickListener;

    @FunctionalInterface
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public ColorSelectAdapter(List<ColorBean> mData) {
        Intrinsics.checkNotNullParameter(mData, "mData");
        items = mData;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With a null root, the inflated row's own layout_* attributes are not applied against the
        // parent.
        View view = View.inflate(parent.getContext(), MainLooperHolder.selectColorLayout, null);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(parent.context, \u2026elect_color_layout, null)");
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null source id clears the background, so a recycled holder does not keep the
        // previous item's image.
        Integer imageId = items.get(position).getSourceId();
        if (imageId != null) {
            int i = imageId.intValue();
            holder.getSelectImage().setBackground(ContextCompat.getDrawable(holder.getSelectImage().getContext(), i));
        } else {
            holder.getSelectImage().setBackground(null);
        }
        // A shade is shown only for beans whose state is true; GONE rather than INVISIBLE lets the
        // overlay take no space otherwise.
        holder.getShadeImage().setVisibility(items.get(position).getState() ? View.VISIBLE : View.GONE);
        // The position passed to the listener is the one captured at bind time, so after an insert
        // or removal it is current only once the row is bound again.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                OnItemClickListener listener = onItemClickListener;
                if (listener != null) {
                    listener.onItemClick(it, position);
                }
            }
        });
    }

    /**
     * Returns the held list itself, the same one the adapter reads.
     */
    public final List<ColorBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectImage;
        public ImageView shadeImage;
        public View rootView;

        /**
         * Each view is found once here, so binding never searches the row's tree. Each
         * checkNotNullExpressionValue throws if an id is missing from the layout, and the casts
         * need the first two ids to be ImageViews.
         */
        public ColorViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(ClientConfigInitializer.wp_item_select_color_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.\u2026.wp_item_select_color_iv)");
            this.selectImage = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(ClientConfigInitializer.wp_item_select_color_shade_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.\u2026em_select_color_shade_iv)");
            this.shadeImage = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(ClientConfigInitializer.wp_item_root_view);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.wp_item_root_view)");
            this.rootView = findViewById3;
        }

        public final ImageView getSelectImage() {
            return selectImage;
        }

        public final View getRootView() {
            return rootView;
        }

        public final ImageView getShadeImage() {
            return shadeImage;
        }
    }
}
