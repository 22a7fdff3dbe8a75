/*
 * Builds a row of tabs from an array of TabItem resource-id bundles and keeps one of them styled
 * as selected. setItems inflates one child per item, and bindClickListeners then gives each child
 * a click handler that carries its position. A click goes through onTabClicked to selectTab, which
 * first notifies the listener and then calls setCurrentItem. Items, currentItem and the child
 * views are shared state, and the positions of the children must match the array.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import java.util.LinkedHashMap;

import app.core.common.res.ClientConfigInitializer;
import app.core.common.res.TabIds;
import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class TabBar extends LinearLayout {
    /**
     * Optional; when null, clicks only change the styling.
     */
    public TabSelectedListener selectedTabListener;
    public TabItem[] items;
    /**
     * Index of the selected tab, used both in items and in the child list.
     */
    public int currentItem;

    public interface TabSelectedListener {
        void onTabSelected(int position);
    }

    public final int getCurrentItem() {
        return this.currentItem;
    }

    public final void setCurrentItem(int value) {
        // Order matters: updateTabStyles reads the old currentItem to unstyle the previous tab, so
        // the field is assigned only afterwards.
        updateTabStyles(value);
        this.currentItem = value;
    }

    public final TabSelectedListener getSelectedTabListener() {
        return this.selectedTabListener;
    }

    public final void setSelectedTabListener(TabSelectedListener selectedTabListener) {
        this.selectedTabListener = selectedTabListener;
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        new LinkedHashMap();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds children declared in XML; while items is still null the styling step returns
        // early, so only click handlers are set.
        bindClickListeners();
    }

    public final void setItems(TabItem[] value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        this.items = value;
        // A selection past the new tabs falls back to the first one.
        if (this.currentItem >= value.length) {
            this.currentItem = 0;
        }
        // The old tab views are dropped here, so click handlers must be bound again below.
        removeAllViews();
        for (TabItem tab : value) {
            // Inflated with attachToRoot false so layout params come from this bar; addView
            // attaches the view afterwards.
            View v = LayoutInflater.from(getContext()).inflate(ClientConfigInitializer.tabItemLayout, this, false);
            ImageView image = (ImageView) v.findViewById(TabIds.tabIcon);
            TextView text = (TextView) v.findViewById(TabIds.tabLabel);
            // Every tab starts with its unselected look; bindClickListeners then gives currentItem
            // its selected look.
            image.setImageResource(tab.getUnselectedIcon());
            text.setText(tab.getLabel());
            text.setTextColor(ContextCompat.getColor(getContext(), tab.getUnselectedColor()));
            addView(v);
        }
        bindClickListeners();
    }

    public final void bindClickListeners() {
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        int i = 0;
        while (iterator.hasNext()) {
            View v = iterator.next();
            // Copied to a per-iteration local so each handler keeps its own position rather than
            // the loop counter.
            final int index = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TabBar.onTabClicked(TabBar.this, index, view);
                }
            });
            i++;
        }
        // Reapplies the selected look to the current tab after binding.
        updateTabStyles(this.currentItem);
    }

    public static final void onTabClicked(TabBar tabBar, int $index, View it) {
        Intrinsics.checkNotNullParameter(tabBar, StringDecoder.decode(""));
        tabBar.selectTab($index);
    }

    public final void selectTab(int index) {
        TabSelectedListener tabSelectedListener = this.selectedTabListener;
        // The listener runs before currentItem changes, so getCurrentItem called from it still
        // returns the previous tab.
        if (tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(index);
        }
        setCurrentItem(index);
    }

    public final void updateTabStyles(int index) {
        // Nothing is styled until items are set and children exist, for example during
        // onFinishInflate of an empty bar.
        if (this.items == null || getChildCount() == 0) {
            return;
        }
        // Each tab view must be a ViewGroup whose first child is the icon ImageView and whose
        // second is the label TextView; a missing child, or an index past the child count, throws
        // NullPointerException.
        View prevView = getChildAt(this.currentItem);
        if (prevView == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ViewGroup prevLayout = (ViewGroup) prevView;
        View childAt = prevLayout.getChildAt(0);
        if (childAt == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ImageView prevImage = (ImageView) childAt;
        View childAt2 = prevLayout.getChildAt(1);
        if (childAt2 == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        TextView prevText = (TextView) childAt2;
        View newView = getChildAt(index);
        if (newView == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ViewGroup newLayout = (ViewGroup) newView;
        View childAt3 = newLayout.getChildAt(0);
        if (childAt3 == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ImageView newImage = (ImageView) childAt3;
        View childAt4 = newLayout.getChildAt(1);
        if (childAt4 == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        TextView newText = (TextView) childAt4;
        // When index equals currentItem, as on the first bind, the previous tab is the same view
        // and is not reset. Example: with currentItem 1, a tap on 2 gives tab 1 its unselected
        // icon and color and tab 2 its selected ones.
        if (index != this.currentItem) {
            TabItem[] tabItemArr = this.items;
            Intrinsics.checkNotNull(tabItemArr);
            TabItem previousTab = tabItemArr[this.currentItem];
            prevImage.setImageResource(previousTab.getUnselectedIcon());
            prevText.setTextColor(ContextCompat.getColor(getContext(), previousTab.getUnselectedColor()));
        }
        TabItem[] tabItemArr2 = this.items;
        Intrinsics.checkNotNull(tabItemArr2);
        TabItem selectedItem = tabItemArr2[index];
        newImage.setImageResource(selectedItem.getSelectedIcon());
        newText.setTextColor(ContextCompat.getColor(getContext(), selectedItem.getSelectedColor()));
    }

    /**
     * Holds five resource ids: two drawables, two color resources resolved through
     * ContextCompat.getColor, and a string resource for the label. Equality and hashing cover all
     * five.
     */
    public static final class TabItem {
        public final int label;
        public final int selectedColor;
        public final int selectedIcon;
        public final int unselectedColor;
        public final int unselectedIcon;

        @Override
        public String toString() {
            return StringDecoder.decode("") + this.unselectedIcon + StringDecoder.decode("") + this.selectedIcon + StringDecoder.decode("") + this.unselectedColor + StringDecoder.decode("") + this.selectedColor + StringDecoder.decode("") + this.label + ')';
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination in field order, over the same fields that equals
            // compares; int overflow simply wraps.
            return (((((((this.unselectedIcon * 31) + this.selectedIcon) * 31) + this.unselectedColor) * 31) + this.selectedColor) * 31) + this.label;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof TabItem) && this.unselectedIcon == ((TabItem) other).unselectedIcon && this.selectedIcon == ((TabItem) other).selectedIcon && this.unselectedColor == ((TabItem) other).unselectedColor && this.selectedColor == ((TabItem) other).selectedColor && this.label == ((TabItem) other).label;
        }

        public TabItem(int unselectedIcon, int selectedIcon, int unselectedColor, int selectedColor, int label) {
            this.unselectedIcon = unselectedIcon;
            this.selectedIcon = selectedIcon;
            this.unselectedColor = unselectedColor;
            this.selectedColor = selectedColor;
            this.label = label;
        }

        public final int getUnselectedIcon() {
            return this.unselectedIcon;
        }

        public final int getSelectedIcon() {
            return this.selectedIcon;
        }

        public final int getUnselectedColor() {
            return this.unselectedColor;
        }

        public final int getSelectedColor() {
            return this.selectedColor;
        }

        public final int getLabel() {
            return this.label;
        }
    }
}
