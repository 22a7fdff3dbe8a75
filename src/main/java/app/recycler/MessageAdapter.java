/*
 * Shows a list of strings in a RecyclerView, one card per string with a tag line and a
 * description. Each string is split on '%' when its row is bound. The adapter keeps the caller's
 * list itself, so later changes to it show only after a notify call.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.shake.core.R;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, so a null list there would fail
     * in getItemCount.
     */
    public List<String> items = new ArrayList<>();
    public Context context;

    // 构造器：接收数据和上下文（context用于加载布局）
    public MessageAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 创建子项视图（加载 item_card_view.xml 布局）
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's params while RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_card_view, parent, false);
        return new ViewHolder(view);
    }

    // 绑定数据到子项视图（数据格式：以 % 分隔的三段）
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = items.get(position);
        // split drops trailing empty parts, so "a%b%" yields two parts and is skipped. Any count
        // other than three clears the holder's text.
        String[] data = item.split("%");
        if (data.length == 3) {
            // For example, "x%news%hello" shows "#news#" above "hello"; the first part is ignored.
            String tag = data[1]; // 第二段作为标签
            holder.labelText.setText("#" + tag + "#");
            holder.descText.setText(data[2]); // 第三段作为内容
        } else {
            holder.labelText.setText("");
            holder.descText.setText("");
        }
    }
    /**
     * Looks up both text views once per inflated row, so binding needs no findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;
        public TextView descText;
        public ViewHolder(@NonNull View view) {
            super(view);
            labelText = view.findViewById(R.id.label_text);
            descText = view.findViewById(R.id.desc_text);
        }
    }
}
