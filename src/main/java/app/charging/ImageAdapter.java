/*
 * Recycler adapter that shows drawable resource ids as images and opens LowWordsActivity when one
 * is tapped, passing the tapped row's position as the TYPE extra. The base adapter calls convert
 * for each item, which unpacks the number and passes it to bindImage; bindImage sets the image and
 * attaches a click listener that calls openLowWords.
 */
package app.charging;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.brilaria.template.chargingmaps.ui.LowWordsActivity;

import app.resources.values.ids.LayoutIds;
import app.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends BaseQuickAdapter {

    public ImageAdapter() {
        // no initial data list
        super(LayoutIds.itemImageLayout);
    }

    public void bindImage(BaseViewHolder holder, int imageRes) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getViewOrNull gives null when the item layout lacks this id; the row is then left
        // without an image or click handling.
        ImageView imageView = holder.getViewOrNull(ViewIds.itemImageView);
        if (imageView != null) {
            imageView.setImageResource(imageRes);
            imageView.setOnClickListener(v -> openLowWords(imageView, holder, v));
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be Number instances holding resource ids; any other item type throws
        // ClassCastException here.
        int imageRes = ((Number) o).intValue();
        bindImage(baseViewHolder, imageRes);
    }

    public static final void openLowWords(ImageView imageView, BaseViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(imageView, "$this_apply");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        // The position is read when the click happens, not when the row was bound, so it matches
        // the row's current place; it can be RecyclerView.NO_POSITION (-1) if the item was
        // removed.
        int type = holder.getAdapterPosition();

        Intrinsics.checkNotNullParameter(context, "context");


        Intent intent = new Intent(context, LowWordsActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }


}
