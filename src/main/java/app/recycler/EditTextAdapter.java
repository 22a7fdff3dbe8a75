/*
 * Shows a short list of StateHolder labels as a looping strip of EditText rows. Any non-empty list
 * reports Integer.MAX_VALUE rows, and each adapter position is reduced modulo the list size to
 * pick its item. One raw adapter position is marked as selected: that row is drawn larger and can
 * be edited only when its item is enabled, while every other row is smaller and disabled.
 * setAnswer writes letter-spaced text into the selected item, and hasAnswer compares items after
 * removing those spaces.
 */
package app.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;
import app.data.store.StateHolder;

public class EditTextAdapter extends RecyclerView.Adapter<EditTextAdapter.BlankViewHolder> {
    public Context context;
    public List<StateHolder> items = new ArrayList<>();
    /**
     * RecyclerView.NO_POSITION means nothing is selected, and getSelectedItem then returns null.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public EditTextAdapter(Context context, List<StateHolder> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so onBindViewHolder is never reached with a zero divisor in
        // its modulo.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public BlankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(ResourceIdsFive.itemEdit, parent, false);
        return new BlankViewHolder(itemView);
    }

    public StateHolder getSelectedItem() {
        if (selectedPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        // Maps the raw position to a list index, so position 7 with 3 items picks index 1.
        int actualPosition = selectedPosition % items.size();
        return items.get(actualPosition);
    }

    /**
     * Stores the raw adapter position, not the list index, and rebinds every row so that both the
     * old and the new selection restyle.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setAnswer(String answer) {
        // Expects a selection to have been made, and maps it to a list index the same way
        // getSelectedItem does.
        int actualPosition = selectedPosition % items.size();
        char[] split = answer.toCharArray();
        StringBuffer sb = new StringBuffer();
        // Appends a space after every character and trims the last one, so "abc" is stored as "a b
        // c".
        for (char s : split) {
            sb.append(s);
            sb.append(" ");
        }
        items.get(actualPosition).label = sb.toString().trim();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BlankViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int actualPosition = position % items.size();
        StateHolder item = items.get(actualPosition);
        holder.inputView.setText(item.label);
        // Compares raw positions, so only the one looping row at that exact position is
        // highlighted, not every row that shows the same item.
        if (selectedPosition == position) {
            holder.inputView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            holder.inputView.setFocusable(item.enabled);
            holder.inputView.setEnabled(item.enabled);
        } else {
            holder.inputView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            holder.inputView.setFocusable(false);
            holder.inputView.setEnabled(false);
        }
    }

    public class BlankViewHolder extends RecyclerView.ViewHolder {
        public EditText inputView;

        public BlankViewHolder(@NonNull View itemView) {
            super(itemView);
            inputView = itemView.findViewById(ResourceIdsSeven.inputView);
        }
    }

    /**
     * Splits each label on single spaces and joins the pieces, which undoes setAnswer's spacing so
     * that "a b c" matches "abc". It scans the underlying list rather than the looping positions
     * and returns true at the first match.
     */
    public boolean hasAnswer(String answer) {
        for (StateHolder item : items) {
            String[] split = item.label.split(" ");
            StringBuffer sb = new StringBuffer();
            for (String s : split) {
                sb.append(s);
            }
            if (sb.toString().trim().equals(answer)) {
                return true;
            }
        }
        return false;
    }
}
