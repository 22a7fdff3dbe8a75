/*
 * Shows a list of strings, one per row, in a TextView found inside the inflated item layout. The
 * row count and the bound text both read the held list when called, so the caller's list is used
 * directly and not copied.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {
    public Context context;
    public List<String> items = new ArrayList<>();

    public TextListAdapter(List<String> items, Context context) {
        // Replaces the default empty list with the caller's list, so later edits to it need an
        // adapter notify to appear.
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(ResourceIdsFive.itemText, parent, false);
        return new TextViewHolder(itemView);
    }

    /**
     * Throws for a position outside the list, as List.get does.
     */
    public String getItem(int position) {
        return items.get(position);
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(ResourceIdsSeven.label);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        holder.label.setText(getItem(position));
    }
}
