/*
 * Shows a list of integers as images, using each entry as a drawable resource id on the image view
 * of one inflated item layout. The row count and the bound image both read the list handed to the
 * constructor, so that list is used as it stands and not copied.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.example.app.databinding.ItemMedalBinding;

public final class ChannelReader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so the caller's later changes appear only once the adapter is notified of
     * them.
     */
    public final List<Integer> items;

    public ChannelReader(@NonNull List<Integer> data) {
        super();
        this.items = data;
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MedalViewHolder, and each
     * Integer is unboxed to serve as an image resource id.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MedalViewHolder)holder).getMedalImage().setImageResource(((Number)this.items.get(position)).intValue());
    }

    @NonNull
    public MedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMedalBinding binding = ItemMedalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MedalViewHolder(binding);
    }

    public final class MedalViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ImageView medalImage;

        public MedalViewHolder(@NonNull ItemMedalBinding binding) {
            super(binding.getRoot());
            ImageView medalView = binding.ivMedal;
            this.medalImage = medalView;
        }

        @NonNull
        public final ImageView getMedalImage() {
            return this.medalImage;
        }
    }
}
