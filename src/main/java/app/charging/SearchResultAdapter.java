/*
 * Shows SearchResultItem entries in a RecyclerView, each as three text lines: car type, English
 * car type and description. The items list starts empty and is read on every count and bind. After
 * the list is changed, the usual RecyclerView notify calls are needed before the rows show the new
 * data.
 */
package app.charging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.DimenIds;
import app.resources.ViewIds;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable. getItemCount and onBindViewHolder both read it directly, so any
     * positions bound afterwards follow the current contents.
     */
    public ArrayList<SearchResultItem> items;
    public final Context mContext;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView detailText;
        public TextView subtitleText;
        public TextView titleText;

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // findViewById returns null when an id is missing from the row layout, and
            // onBindViewHolder then skips that line of text.
            this.titleText = (TextView) view.findViewById(ViewIds.resultTitle);
            this.subtitleText = (TextView) view.findViewById(ViewIds.resultSubtitle);
            this.detailText = (TextView) view.findViewById(ViewIds.resultDetail);
        }
    }

    public SearchResultAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.mContext = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView textView = holder.titleText;
        if (textView != null) {
            // A null entry throws NullPointerException.
            if (this.items.get(position) == null) {
                throw null;
            }
            textView.setText(this.items.get(position).getCarType());
        }
        TextView textView2 = holder.subtitleText;
        if (textView2 != null) {
            if (this.items.get(position) == null) {
                throw null;
            }
            textView2.setText(this.items.get(position).getCarTypeEn());
        }
        TextView textView3 = holder.detailText;
        if (textView3 != null) {
            if (this.items.get(position) == null) {
                throw null;
            }
            // Each text line reads the same entry at this position, so every field of the row
            // comes from one item.
            textView3.setText(this.items.get(position).getCarDes());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing the parent with attachToRoot set to false gives the row the parent's layout
        // params without adding it. RecyclerView adds the row itself later.
        View view = LayoutInflater.from(this.mContext).inflate(DimenIds.searchResultItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ItemViewHolder(view);
    }
}
