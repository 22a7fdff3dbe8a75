/*
 * Lists plain strings, one per row: onCreateViewHolder inflates the item_name layout through its
 * view binding, and onBindViewHolder writes the string at each position into the row's tvName text
 * view.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.shake.core.databinding.ItemNameBinding;

public final class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<String> items;

    public NameAdapter(List<String> data) {
        // The caller's list is stored as is, not copied, so it is shared with the caller.
        items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).getNameView().setText(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNameBinding binding = ItemNameBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        public ViewHolder(ItemNameBinding binding) {
            super(binding.getRoot());
            TextView textView = binding.tvName;
            nameView = textView;
        }

        public final TextView getNameView() {
            return nameView;
        }
    }
}
