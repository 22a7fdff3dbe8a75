package app.core.base.ui.widget.wheelview.adapter;

import android.content.Context;

/**
 * Adapter of a WheelView whose items are shown by their toString().
 */
public class ArrayWheelAdapter<T> {
    public final Context context;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public String getText(T item) {
        return String.valueOf(item);
    }
}
