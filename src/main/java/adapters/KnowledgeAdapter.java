/*
 * Shows each string of the public items list as one row, inflated from item_knowledge, with the
 * string put into tv_knowledge_item. The adapter reads items directly and keeps no copy of it, so
 * callers that change the list must notify the adapter before the rows will match.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.telbezo.cdhorcts.R;

/**
 * One row of text per item.
 */
public final class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.Holder> {
    public final Context context;
    /**
     * Starts as an empty list rather than null, so getItemCount returns 0 until callers fill it.
     */
    public List<String> items = new ArrayList<>();

    public KnowledgeAdapter(Context context) {
        this.context = context;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.tv_knowledge_item);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater's attachToRoot is false because the RecyclerView adds the row itself, while
        // parent still supplies the row's layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_knowledge, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
