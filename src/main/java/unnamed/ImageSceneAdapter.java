/*
 * Supplies a RecyclerView with a practically unbounded run of image rows that cycle through a
 * fixed list of drawable resource ids. onCreateViewHolder inflates the single-image layout and
 * wraps it in ImageViewHolder, which keeps its ImageView. onBindViewHolder maps each adapter
 * position onto the list by remainder and shows that resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.SimpleImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An empty list makes binding throw ArithmeticException from the remainder by zero.
     */
    public final List<Integer> imageResIds;

    public ImageSceneAdapter(List<Integer> data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.imageResIds = data;
    }

    // Effectively endless list; positions wrap around the image list.
    @Override
    public int getItemCount() {
        // Positions stay non-negative, so the remainder used in binding is always a valid index.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on every holder coming from onCreateViewHolder. With three ids, position
        // 7 binds 7 % 3 = 1, the second id.
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ((ImageViewHolder) viewHolder).getImage().setImageResource(imageResIds.get(i % imageResIds.size()).intValue());
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        SimpleImageBinding inflate = SimpleImageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…nt.context),parent,false)");
        return new ImageViewHolder(inflate);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageViewHolder(SimpleImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            ImageView imageView = binding.ivScene;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivScene");
            this.image = imageView;
        }

        public final ImageView getImage() {
            return this.image;
        }
    }
}
