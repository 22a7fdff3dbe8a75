/*
 * Shows food items as picture-and-name tiles whose checked state flips on tap and is drawn as a
 * background resource. Each FoodBean's own checked flag holds the state, and selectedFoods is
 * rebuilt from those flags after every tap. The listener receives the position and selectedFoods
 * each time any row is bound, including the rebind that notifyItemChanged triggers after a tap.
 * Selection updates therefore reach it through binding, not through the click itself.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.example.app.databinding.ItemFoodBinding;
import app.model.food.FoodBean;

public final class FoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<FoodBean> foods;
    public final int selectedBackground;
    /**
     * The same list object is cleared and refilled, so a listener that keeps this reference sees
     * later changes.
     */
    public ArrayList<FoodBean> selectedFoods;

    public FoodAdapter(@NonNull List<FoodBean> data, int backgroundResId) {
        super();
        this.foods = data;
        this.selectedBackground = backgroundResId;
        this.selectedFoods = new ArrayList<FoodBean>();
    }

    public int getItemCount() {
        return this.foods.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoodViewHolder foodViewHolder = (FoodViewHolder)holder;
        final FoodBean food = foods.get(position);
        if (food.isChecked()) {
            foodViewHolder.getFoodLayout().setBackgroundResource(selectedBackground);
        } else {
            // Resource 0 clears the background, so a recycled view that last showed a checked item
            // does not keep the highlight.
            foodViewHolder.getFoodLayout().setBackgroundResource(0);
        }
        foodViewHolder.getFoodImage().setImageResource(food.getPic());
        foodViewHolder.getFoodName().setText(food.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag of the bound item. notifyItemChanged then rebinds this row, which
                // redraws the background and reports the selection.
                food.setChecked(!foods.get(position).isChecked());

                notifyItemChanged(position);
                // The selection is rebuilt from scratch in list order, not tap order, so it cannot
                // collect duplicates. Tapping item 2 and then item 0 gives a selection of item 0
                // followed by item 2.
                selectedFoods.clear();
                for (FoodBean item : foods) {
                    if (item.isChecked()) {
                        selectedFoods.add(item);
                    }
                }
            }
        });
        // The current selection is reported on every bind
        FoodSelectionListener currentListener = listener;
        // Before any tap the reported list is empty, because selectedFoods starts empty and is
        // filled only by a click.
        if (currentListener != null) {
            currentListener.onSelectionChanged(position, this.selectedFoods);
        }
    }

    @NonNull
    public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFoodBinding binding = ItemFoodBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FoodViewHolder(binding);
    }

    /**
     * A listener set after rows are already bound hears only from binds that happen later.
     */
    public final void setListener(FoodSelectionListener listener) {
        this.listener = (listener);
    }

    public FoodSelectionListener listener;

    public interface FoodSelectionListener {
        void onSelectionChanged(int position, List<FoodBean> selectedData);
    }

    public final class FoodViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final ConstraintLayout foodLayout;
        @NonNull
        public final ImageView foodImage;
        @NonNull
        public final TextView foodName;

        public FoodViewHolder(@NonNull ItemFoodBinding binding) {
            super(binding.getRoot());
            ConstraintLayout layout = binding.clFood;
            this.foodLayout = layout;
            ImageView image = binding.ivFood;
            this.foodImage = image;
            TextView name = binding.tvFoodName;
            this.foodName = name;
        }

        @NonNull
        public final ConstraintLayout getFoodLayout() {
            return this.foodLayout;
        }

        @NonNull
        public final ImageView getFoodImage() {
            return this.foodImage;
        }

        @NonNull
        public final TextView getFoodName() {
            return this.foodName;
        }
    }
}
