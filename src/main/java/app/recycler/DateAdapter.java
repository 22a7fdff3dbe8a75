/*
 * Backs a RecyclerView list of NoteRecord rows, each showing a title, its "yyyy/MM/dd" date
 * rewritten as the year over month/day, and the whole days elapsed since that date. The edit and
 * delete icons pass the row's position and record to the single listener given to setListener, and
 * clicks are ignored while no listener is set. setItems replaces the list contents in place and
 * redraws all rows.
 */
package app.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;
import app.data.store.room.NoteRecord;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    public Context context;
    /**
     * The empty default is replaced by the constructor, which keeps the caller's list itself, so
     * setItems later clears and refills that same list.
     */
    public List<NoteRecord> dates = new ArrayList<>();
    public DateActionListener listener;

    public interface DateActionListener {
        void onDelete(int position, NoteRecord date);

        void onEdit(int position, NoteRecord date);
    }

    public DateAdapter(List<NoteRecord> dates, Context context) {
        this.dates = dates;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(ResourceIdsFive.itemDate, parent, false);
        return new DateViewHolder(itemView);
    }

    /**
     * An unparseable string makes parse throw, which is caught, so the row shows an empty date
     * instead of failing.
     */
    public final String formatDate(String inputDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date date = dateFormat.parse(inputDate);
            if (date == null) {
                return "";
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so one is added; appending ints also drops leading
            // zeros, turning month 03 and day 05 into "3/5".
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            return new StringBuffer()
                    .append(year).append("\n")
                    .append(month).append("/")
                    .append(day).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns null only when the list itself is null, and onBindViewHolder then leaves the row
     * unbound.
     */
    public NoteRecord getItem(int position) {
        if (dates != null) {
            return dates.get(position);
        }
        return null;
    }


    /**
     * Looks up the five child views once per inflated row, so binding only sets their contents.
     */
    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView dateView;
        public TextView daysView;
        public ImageView editButton;
        public ImageView deleteButton;
        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIdsSeven.titleView);
            dateView = itemView.findViewById(ResourceIdsSeven.dateView);
            daysView = itemView.findViewById(ResourceIdsSeven.daysView);
            editButton = itemView.findViewById(ResourceIdsSeven.editButton);
            deleteButton = itemView.findViewById(ResourceIdsSeven.deleteButton);
        }
    }

    public final void setNumberText(TextView textView, int number) {
        textView.setText(new SpannableStringBuilder(String.valueOf(number)));
        textView.invalidate();
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, @SuppressLint("RecyclerView") int position) {
        NoteRecord item = getItem(position);
        if (item == null) {
            return;
        }
        holder.titleView.setText(item.title);
        holder.dateView.setText(formatDate(item.time));
        setNumberText(holder.daysView, daysSince(item.time));
        // The listener field is read when the icon is clicked, not at bind time, so a listener set
        // after binding still receives clicks.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(position, item);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(position, item);
                }
            }
        });
    }

    /**
     * The parsed date is midnight local time, so the count is 0 on that day and 1 from the next
     * midnight; text that fails to parse yields 0.
     */
    public final int daysSince(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            Date date = dateFormat.parse(dateStr);
            long diff = System.currentTimeMillis() - date.getTime();
            // 86,400,000 ms per day with integer division drops partial days, so 36 hours elapsed
            // gives 1, and a date less than a day ahead also gives 0.
            long days = diff / (1000 * 60 * 60 * 24);
            return (int) days;
        } catch (Exception e) {
            return 0;
        }
    }

    public void setItems(List<NoteRecord> dates) {
        if (dates != null) {
            // Copying first keeps the contents when the caller passes this adapter's own list,
            // which clear would otherwise empty before addAll.
            List<NoteRecord> items = new ArrayList<>(dates);
            this.dates.clear();
            this.dates.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setListener(DateActionListener listener) {
        this.listener = listener;
    }
}
