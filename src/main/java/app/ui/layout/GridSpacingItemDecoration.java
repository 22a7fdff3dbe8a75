/*
 * Item decoration that spaces a grid so every column gets the same total horizontal offset. The
 * outer edges get edgeSpacing, gaps between columns get spacing, and rows after the first get
 * topSpacing above them.
 */
package app.ui.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int topSpacing;
    public final int edgeSpacing;
    
    public GridSpacingItemDecoration(int spanCount,int spacing,int topSpacing,int contentSpacing){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.edgeSpacing = contentSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // 该item所在的列
        int column = position % spanCount;
        if(position / spanCount != 0){
            // 不是第一行，就设置top
            outRect.top = topSpacing;
        }

        // itemWidth is the left-plus-right offset each item receives. Example: 3 spans, spacing 10
        // and edge 20 give 20; columns 0, 1 and 2 get left 20, 10, 0 and right 0, 10, 20, so each
        // gap between columns sums to 10.
        float itemWidth = (spacing * (spanCount - 1) + edgeSpacing * 2) * 1.0F / spanCount;
        float leftEdge = edgeSpacing + column * (spacing - itemWidth);
        float rightEdge = itemWidth - leftEdge;

        outRect.left = Math.round(leftEdge);
        outRect.right = Math.round(rightEdge);
    }
}
