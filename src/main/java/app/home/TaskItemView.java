/*
 * Shows a task card by inflating a fixed layout into this FrameLayout and filling in its icon,
 * texts, errorView background and text color, and card background. The constructor reads these
 * values from XML attributes into fields, using empty strings or default resource ids when an
 * attribute is absent, recycles the TypedArray and then calls applyAttributes. All child lookups
 * go through findViewCached, and the SpannableString setters later overwrite the same views that
 * the attributes filled.
 */
package app.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import app.strings.StringDecoder;
import app.ui.tabs2.DrawableIds;
import app.ui.tabs2.LayoutIds;
import app.ui.tabs2.ResourceIds;
import app.ui.tabs2.TabModeIds;
import kotlin.jvm.internal.Intrinsics;

public final class TaskItemView extends FrameLayout {
    /**
     * Child views keyed by view id, filled lazily by findViewCached.
     */
    public Map<Integer, View> viewCache;
    public String taskTitle = "";
    public String taskDesc = "";
    public String itemBtnText = "";
    public int itemBtnBackgroundRes = 0;
    public int cardBackgroundRes = 0;
    public int itemBtnTextColor = 0;
    public int iconRes = 0;

    public TaskItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    public TaskItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Created before the lookups in applyAttributes, which would otherwise hit a null map.
        this.viewCache = new LinkedHashMap();
        // Inflates with this view as parent, so the layout's views become children that
        // findViewById can find.
        inflate(context, LayoutIds.layoutHeader, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, TabModeIds.tabBarAttrs);
        Intrinsics.checkNotNullExpressionValue(typedArray, StringDecoder.decode(""));
        String string = typedArray.getString(TabModeIds.taskTitle);
        // A missing attribute gives null from getString; storing an empty string instead makes
        // applyAttributes skip that text.
        this.taskTitle = string == null ? "" : string;
        String string2 = typedArray.getString(TabModeIds.taskDesc);
        this.taskDesc = string2 == null ? "" : string2;
        String string3 = typedArray.getString(TabModeIds.itemBtnText);
        this.itemBtnText = string3 == null ? "" : string3;
        // Resource attributes fall back to default drawables, so applyAttributes normally sets
        // them even without XML values.
        this.itemBtnBackgroundRes = typedArray.getResourceId(TabModeIds.itemBtnBackground, DrawableIds.defaultItemBtnBackground);
        this.cardBackgroundRes = typedArray.getResourceId(TabModeIds.cardBackground, DrawableIds.defaultCardBackground);
        // Falls back to a color parsed from a fixed string when the attribute is absent.
        this.itemBtnTextColor = typedArray.getColor(TabModeIds.itemBtnTextColor, Color.parseColor(StringDecoder.decode("")));
        this.iconRes = typedArray.getResourceId(TabModeIds.icon, DrawableIds.defaultIcon);
        // The TypedArray is released only after every value has been copied into fields.
        typedArray.recycle();
        applyAttributes();
    }

    public final void setItemtaskTitle(SpannableString title) {
        // A null argument leaves the current text unchanged, as does a target view that is not in
        // the layout.
        if (title != null) {
            TextView textView = (TextView) findViewCached(ResourceIds.statusText);
            if (textView == null) {
                return;
            }
            textView.setText(title);
        }
    }

    public final void setItemtaskDesc(SpannableString taskDesc) {
        if (taskDesc != null) {
            TextView textView = (TextView) findViewCached(ResourceIds.navButton);
            if (textView == null) {
                return;
            }
            textView.setText(taskDesc);
        }
    }

    public final void setItemBtnText(SpannableString itemBtnText) {
        if (itemBtnText != null) {
            TextView textView = (TextView) findViewCached(ResourceIds.errorView);
            if (textView == null) {
                return;
            }
            textView.setText(itemBtnText);
        }
    }

    public final void setItemBtnBackground(@DrawableRes int res) {
        // A null drawable leaves the errorView background unchanged.
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        if (drawable != null) {
            TextView textView = (TextView) findViewCached(ResourceIds.errorView);
            if (textView == null) {
                return;
            }
            textView.setBackground(drawable);
        }
    }

    public View findViewCached(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        // Only hits are stored, so an id absent from the layout is searched again on each call.
        if (view == null && (view = findViewById(id)) != null) {
            map.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final void applyAttributes() {
        ImageView imageView;
        TextView textView;
        // Zero means no resource, so the icon keeps whatever the layout set.
        if (this.iconRes != 0 && (imageView = (ImageView) findViewCached(ResourceIds.progressBar)) != null) {
            imageView.setImageResource(this.iconRes);
        }
        if (this.taskTitle.length() > 0) {
            TextView textView2 = (TextView) findViewCached(ResourceIds.statusText);
            if (textView2 != null) {
                textView2.setText(this.taskTitle);
            }
        }
        if (this.taskDesc.length() > 0) {
            TextView textView3 = (TextView) findViewCached(ResourceIds.navButton);
            if (textView3 != null) {
                textView3.setText(this.taskDesc);
            }
        }
        if (this.itemBtnText.length() > 0) {
            TextView textView4 = (TextView) findViewCached(ResourceIds.errorView);
            if (textView4 != null) {
                textView4.setText(this.itemBtnText);
            }
        }
        // Several attributes target the same errorView TextView; the cache turns the repeated
        // lookups into map reads.
        if (this.itemBtnBackgroundRes != 0 && (textView = (TextView) findViewCached(ResourceIds.errorView)) != null) {
            textView.setBackground(ContextCompat.getDrawable(getContext(), this.itemBtnBackgroundRes));
        }
        if (this.cardBackgroundRes != 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(ResourceIds.backButton);
            if (constraintLayout != null) {
                constraintLayout.setBackground(ContextCompat.getDrawable(getContext(), this.cardBackgroundRes));
            }
        }
        // A color of 0, which is fully transparent, is treated as unset and skipped.
        if (this.itemBtnTextColor != 0) {
            TextView textView5 = (TextView) findViewCached(ResourceIds.errorView);
            if (textView5 == null) {
                return;
            }
            textView5.setTextColor(this.itemBtnTextColor);
        }
    }
}
