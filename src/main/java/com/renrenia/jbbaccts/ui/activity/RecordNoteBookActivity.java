/*
 * Keeps a list of anniversary entries, each a title and a date, in a local database and lets the
 * user add, edit and delete them. initViews binds the views, loads all records through
 * DatabaseHolder's noteDao into a DateAdapter and registers edit and delete callbacks. onClick
 * then validates the form and sends the confirm button to saveRecord or updateRecord, depending on
 * editingRecord. editingRecord is the shared edit state: onEdit sets it, and both updateRecord and
 * deleteRecord clear it and restore the button label. Every write ends with loadRecords, which
 * queries again and hands the list to the adapter on the UI thread, followed by clearInputs.
 */
package com.renrenia.jbbaccts.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrenia.jbbaccts.data.db.MyRoomDataBase;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.R;
import app.data.store.room.DatabaseHolder;
import app.data.store.room.NoteRecord;
import app.recycler.DateAdapter;
import app.base.ui.BaseActivity;
import app.ui.dialog.DatePickerDialogFragment;
import app.ui.dialog.MessageDialog;
import app.permission.EditTextUtil;
import app.permission.TextViewUtil;

/**
 * 纪念日记本
 */
public class RecordNoteBookActivity extends BaseActivity {


    public TextView titleView;

    public ImageView backButton;
    public ImageView actionIcon;
    public RecyclerView recyclerView;
    public EditText nameInput;
    public TextView confirmButton;

    /**
     * This is the list first handed to the adapter; it is filled from the database in initViews.
     */
    public List<NoteRecord> records = new ArrayList<>();
    public TextView dateText;
    public RelativeLayout dateLayout;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 does not come from startActivityForResult here: onClick calls this
        // method directly with 100 when the date picker returns, passing the picker's action as
        // resultCode.
        if (requestCode == 100) {
            if (Activity.RESULT_OK == resultCode) {
                //用户选择的日期
                String year = data.getStringExtra("year");
                String month = data.getStringExtra("month");
                String day = data.getStringExtra("day");
                // The date is kept as the displayed text year/month/day with no padding applied
                // here, and saveRecord and updateRecord persist that same string as time.
                dateText.setText(year + "/" + month + "/" + day);
            }

        }
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.iv_back);
        setOnClickListener(backButton);
        actionIcon = findViewById(R.id.iv_right);
        actionIcon.setVisibility(View.GONE);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("纪念日记录本");
        titleView.setVisibility(View.VISIBLE);
        nameInput = findViewById(R.id.et_name);
        nameInput.requestFocus();
        dateText = findViewById(R.id.tv_date);
        dateLayout = findViewById(R.id.rl_date);
        setOnClickListener(dateLayout);
        recyclerView = findViewById(R.id.recycler_view);
        confirmButton = findViewById(R.id.tv_confirm);
        setOnClickListener(confirmButton);
        //加载数据
        List<NoteRecord> allRecords = DatabaseHolder.getInstance().getDatabase(this).noteDao().getAll();
        // A null or empty query result leaves records empty.
        if (allRecords != null  && !allRecords.isEmpty()) {
            records.addAll(allRecords);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DateAdapter(records, this);
        adapter.setListener(new DateAdapter.DateActionListener() {
            @Override
            public void onDelete(int position, NoteRecord data) {
                // Deleting the record that is being edited asks for confirmation first, and any
                // other record is deleted at once. Both paths end in deleteRecord, which also
                // drops the current edit state and clears the form. The check is by identity,
                // against the instance onEdit stored.
                if (data == editingRecord) {
                    MessageDialog dialog = new MessageDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", "当前内容(" + data.title + ")正在编辑中,是否要删除?");
                    dialog.setListener(new MessageDialog.ActionListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            deleteRecord(data);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "AlertDailog");
                } else {
                    deleteRecord(data);
                }
            }

            @Override
            public void onEdit(int position, NoteRecord data) {
                // From here on, the confirm button updates this record instead of adding a new
                // one, until updateRecord or deleteRecord resets editingRecord.
                editingRecord = data;
                //把数据显示到编辑框
                EditTextUtil.setText(nameInput, data.title);
                TextViewUtil.setText(dateText, data.time);
                nameInput.setSelection(EditTextUtil.getLength(nameInput));
                nameInput.setFocusable(true);
                dateText.requestFocus();
                confirmButton.setText("更新");
            }
        });
        records = DatabaseHolder.getInstance().getDatabase(this).noteDao().getAll();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_notebook;
    }


    public NoteRecord editingRecord;
    public DateAdapter adapter;

    /**
     * 添加记录
     *
     * @param title
     * @param time
     */
    public final void saveRecord(String title, String time) {
        // Without a database or DAO, the method returns without a toast, without a refresh and
        // without clearing the inputs.
        MyRoomDataBase database = DatabaseHolder.getInstance().getDatabase(this);
        if (null == database || null == database.noteDao()) {
            return;
        }
        NoteRecord record = new NoteRecord();
        record.time = time;
        record.title = title;
        // addTime is the creation moment in epoch milliseconds. title and time come straight from
        // the form, which onClick has already checked is non-empty.
        record.addTime = System.currentTimeMillis();
        // insert takes an array, so the single record is wrapped in a one-element array.
        database.noteDao().insert(new NoteRecord[]{record});
        showToast("添加成功");
        loadRecords();
        clearInputs();
    }

    public final void clearInputs() {
        TextViewUtil.setText(dateText, "");
        EditTextUtil.setText(nameInput, "");
    }

    public final void loadRecords() {
        MyRoomDataBase database = DatabaseHolder.getInstance().getDatabase(this);
        // The query runs on the calling thread and only the adapter update is posted to the UI
        // thread. result is copied into a final local so the Runnable can capture it.
        List<NoteRecord> result = null;
        if (null != database && database.noteDao() != null) {
            result = database.noteDao().getAll();
        }
        final List<NoteRecord> list = result;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A null result, including one caused by a missing database, leaves the adapter
                // showing its previous items.
                if (null != list) {
                    adapter.setItems(list);
                    recyclerView.invalidate();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == confirmButton) {
            String message = "";
            // The name is checked before the date, so only the first missing field is reported.
            // The branch that saves or updates returns before reaching the toast.
            if (EditTextUtil.isEmpty(nameInput)) {
                message = "请输入名称";
            } else if (TextViewUtil.isEmpty(dateText)) {
                message = "请选择日期";
            } else {
                //非空处理
                if (editingRecord != null) {
                    //更新
                    editingRecord.title = EditTextUtil.getText(nameInput);
                    editingRecord.time = TextViewUtil.getText(dateText);
                    updateRecord(editingRecord);
                } else {
                    //添加
                    saveRecord(EditTextUtil.getText(nameInput), TextViewUtil.getText(dateText));
                }
                return;
            }
            showToast(message);
        } else if (view == backButton) {
            finish();
        } else if (view == dateLayout) {
            // The picker result is forwarded to onActivityResult with request code 100, so only a
            // RESULT_OK action updates the date text.
            DatePickerDialogFragment dialog = new DatePickerDialogFragment();
            dialog.setListener(new DatePickerDialogFragment.OnDateSetListener() {
                @Override
                public void onResult(int action, Intent data, Dialog dialog) {
                    dialog.dismiss();
                    onActivityResult(100, action, data);
                }
            });
            dialog.show(getSupportFragmentManager(), "SelectRecordTimeDialog");
        }
    }


    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {
        // The shared database is closed through DatabaseHolder before the superclass teardown.
        DatabaseHolder.getInstance().close2();
        super.onDestroy();
    }

    public void deleteRecord(NoteRecord record) {
        MyRoomDataBase database = DatabaseHolder.getInstance().getDatabase(this);
        if (null != database && database.noteDao() != null) {
            database.noteDao().delete(record);
            showToast("删除成功");
            loadRecords();
            clearInputs();
        }
        // The edit state is reset even when the database is unavailable, so the button always
        // returns to the add label.
        editingRecord = null;
        confirmButton.setText("确定");
    }

    public void updateRecord(NoteRecord record) {
        MyRoomDataBase database = DatabaseHolder.getInstance().getDatabase(this);
        if (null != database && database.noteDao() != null) {
            database.noteDao().update(record);
            showToast("编辑成功");
            loadRecords();
            clearInputs();
        }
        // After an update, the next confirm adds a new record unless another row is put into edit
        // mode.
        editingRecord = null;
        confirmButton.setText("确定");
    }

}
