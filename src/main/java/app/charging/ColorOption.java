/*
 * Holds a ranking list where dialog decides the row count and gives each row's name and type. The
 * parallel list holds drawable resource ids matched to rows by index. The two lists are set
 * separately and can differ in length.
 */
package app.charging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.telbezo.cdhorcts.R;

/**
 * The hot-car ranking list: row i shows picture list[i] beside entry dialog[i].
 */
public final class ColorOption extends RecyclerView.Adapter<ColorOption.Holder> {
    public ArrayList<Integer> list = new ArrayList<>();
    public ArrayList<HotCarType> dialog;

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView type;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_hot_car);
            name = view.findViewById(R.id.tv_hot_car_name);
            type = view.findViewById(R.id.tv_hot_car_type);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_car, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every position is below dialog.size(), so this lookup stays in range.
        HotCarType car = dialog.get(position);
        // Pictures are optional per row; with 5 entries and 3 pictures, for example, rows 3 and 4
        // set no image resource.
        if (position < list.size()) {
            holder.image.setImageResource(list.get(position));
        }
        holder.name.setText(car.getCarName());
        holder.type.setText(car.getCarType());
    }

    @Override
    public int getItemCount() {
        // With dialog still null there are no rows, so onBindViewHolder never reads it.
        return dialog == null ? 0 : dialog.size();
    }
}
