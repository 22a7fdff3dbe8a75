/*
 * Sets per-item offsets and optional divider strips for a RecyclerView laid out as a grid,
 * splitting the horizontal spacing across columns so every item in a row loses the same width.
 * getItemOffsets shifts each layout position back by the spanCount field, finds its column from
 * the layout manager's span count, and gives it left/right insets plus a bottom inset of
 * verticalSpacing. onDraw paints strips into those same gaps with dividerPaint, and isLastItem
 * decides when a strip is cut short. includeEdge changes how both paths treat the final item.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.strings.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Amount subtracted from every layout position before the column math; the column count itself
     * comes from the layout manager, not from this field.
     */
    public final int spanCount;
    /**
     * When true, the item at the last adapter position gets no bottom inset, and isLastItem counts
     * one fewer item when finding the last row.
     */
    public boolean includeEdge;
    /**
     * Horizontal gap between adjacent columns, also the width of each right-hand divider strip.
     */
    public int spacing;
    /**
     * Bottom inset of each item and height of each bottom divider strip.
     */
    public int verticalSpacing;

    /**
     * Stays null unless assigned from outside; while null, drawDividers paints nothing and the
     * offsets still apply.
     */
    public Paint dividerPaint;

    public GridSpacingDecoration(int spacing, int verticalSpacing, int spanCount, boolean includeEdge) {
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
    }

    // Default-argument constructor: mask bit 4 defaults spanCount to 0, bit 8 defaults includeEdge to true
    public GridSpacingDecoration(int spacing, int verticalSpacing, int spanCount, boolean includeEdge, int defaultsMask, DefaultConstructorMarker marker) {
        this(spacing, verticalSpacing, (defaultsMask & 4) != 0 ? 0 : spanCount, (defaultsMask & 8) != 0 ? true : includeEdge);
    }

    /**
     * Offsets are recomputed per child on each layout, so mutating spacing or verticalSpacing
     * takes effect on the next layout pass.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
        super.getItemOffsets(outRect, view, parent, state);
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        // The cast below needs RecyclerView.LayoutParams, so a child without layout params fails
        // here with an exception.
        if (viewParams == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        int pos = ((RecyclerView.LayoutParams) viewParams).getViewLayoutPosition();
        int spanCount = this.spanCount;
        // The item right before the offset gets no spacing
        if (pos == spanCount - 1) {
            return;
        }
        // Positions are shifted so the column is counted from the item after the offset; with
        // spanCount 2, layout position 5 becomes 3.
        int pos2 = pos - spanCount;
        // Column count from the layout manager; it is -1 when the manager is neither a
        // GridLayoutManager nor a StaggeredGridLayoutManager.
        int spanCount2 = getSpanCount2(parent);
        RecyclerView.Adapter adapter = parent.getAdapter();
        Intrinsics.checkNotNull(adapter);
        int totalCount = adapter.getItemCount();
        isLastItem(parent, pos2, spanCount2, totalCount);
        int totalMargin = spacing;
        // Each item gives up the same share, (columns - 1) * spacing / columns; with spacing 12
        // and 3 columns that is 24 / 3 = 8.
        int totalMargin2 = (spanCount2 - 1) * totalMargin;
        int leftMargin = totalMargin2 / spanCount2;
        int singleMargin = pos2 % spanCount2;
        int navBarMargin = totalMargin - leftMargin;
        // Left inset grows by spacing minus share per column and the right inset is the share
        // minus that; for spacing 12 and 3 columns, columns 0, 1, 2 get left/right 0/8, 4/4, 8/0,
        // so each adjacent pair sums to 12.
        int left = singleMargin * navBarMargin;
        int verticalSpacing = this.verticalSpacing;
        int top = 0;
        int totalMargin3 = leftMargin - left;
        // Only with includeEdge does the last adapter item lose its bottom inset; every other item
        // keeps verticalSpacing.
        if (includeEdge) {
            if (--totalCount == pos2) {
                verticalSpacing = 0;
            }
        }
        // The top inset is always 0, so vertical gaps come solely from bottom insets.
        outRect.set(left, top, totalMargin3, verticalSpacing);
    }

    /**
     * Drawing happens beneath the children, so strips only show through the gaps the offsets
     * leave.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
        super.onDraw(canvas, parent, state);
        drawDividers(canvas, parent);
    }

    /**
     * Read on every call rather than cached, so swapping the layout manager is picked up
     * immediately.
     */
    public final int getSpanCount2(RecyclerView parent2) {
        RecyclerView.LayoutManager layoutManager = parent2.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return -1;
    }

    /**
     * Walks the attached children, drawing a bottom strip and a right strip for each; both are
     * skipped when dividerPaint is null.
     */
    public final void drawDividers(Canvas c, RecyclerView parent2) {
        int childCount = parent2.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent2.getChildAt(i);
            ViewGroup.LayoutParams viewParams = child.getLayoutParams();
            if (viewParams == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewParams;
            int spanCount2 = getSpanCount2(parent2);
            // Passes the child's index among attached views and the attached-view count, not the
            // adapter position and item count used in getItemOffsets.
            boolean isLastItem = isLastItem(parent2, i, spanCount2, childCount);
            int left = child.getLeft();
            int right = child.getRight();
            int bottom = child.getBottom() + params.bottomMargin;
            int bottom2 = bottom + verticalSpacing;
            // For a last item both edges equal the child's bottom plus margin, so the bottom strip
            // has zero height.
            int bottomMargin = isLastItem ? bottom : bottom2;
            if (dividerPaint != null) {
                Paint paint = dividerPaint;
                Intrinsics.checkNotNull(paint);
                c.drawRect((float) left, (float) bottom, (float) right, (float) bottomMargin, paint);
            }
            int top = child.getTop();
            int bottom3 = child.getBottom() + verticalSpacing;
            int right2 = child.getRight() + params.rightMargin;
            int rightMargin = right2 + spacing;
            // The right strip ends at the child's bottom for a last item and otherwise extends
            // verticalSpacing lower to meet the bottom strip.
            int bottomMargin2 = isLastItem ? child.getBottom() : bottom3;
            if (dividerPaint != null) {
                Paint paint2 = dividerPaint;
                Intrinsics.checkNotNull(paint2);
                c.drawRect((float) right2, (float) top, (float) rightMargin, (float) bottomMargin2, paint2);
            }
        }
    }

    public final boolean isIncludeEdge() {
        return includeEdge;
    }

    /**
     * Returns true when pos counts as the final row, or final span, for the current layout
     * manager; any other manager always yields false.
     */
    public final boolean isLastItem(RecyclerView parent2, int pos, int spanCount2, int childCount) {
        int childCount2;
        if (includeEdge) {
            childCount2 = childCount - 1;
        } else {
            childCount2 = childCount;
        }
        RecyclerView.LayoutManager layoutManager = parent2.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Compares the row count, rounded up, with pos's row; with 7 items, 3 columns and
            // includeEdge, 6 counted items make 2 rows, so positions 3 to 5 match and position 6
            // matches through the explicit last-index check.
            return includeEdge && pos == childCount + -1 || (childCount2 / spanCount2) + (childCount2 % spanCount2 != 0 ? 1 : 0) == (pos / spanCount2) + 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            // 1 is StaggeredGridLayoutManager.VERTICAL; in that orientation only a pos at or
            // beyond childCount counts as last.
            if (orientation == 1) {
                int spanCount3 = childCount % spanCount2;
                if (pos >= childCount) {
                    return true;
                }
                return false;
            } else if ((pos + 1) % spanCount2 == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
