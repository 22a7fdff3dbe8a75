/*
 * Lets the user enter a start value, an end value and a count, then draws that many distinct
 * random integers from the start-inclusive, end-exclusive range and lists them. Each edit of the
 * three input fields posts a message to ResultHandler, which rewrites the field when its value
 * falls outside 0..maxValue, or 0..maxCount for the count. generateNumbers checks the inputs,
 * fills a set until it holds count distinct values, then replaces the adapter's backing list and
 * reveals the result area. initViews must run before any click or edit, since it creates the
 * handler and adapter that the listeners use.
 */
package com.renrenia.jbbaccts.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;
import app.recycler.TextListAdapter;
import app.base.ui.BaseActivity;
import app.permission.CommonUtil;
import app.permission.EditTextUtil;
import app.permission.WeakHandler;

public class LuckNumberCreateActivity extends BaseActivity {

    public RecyclerView resultList;
    public EditText countEdit;
    public EditText startEdit;
    public EditText endEdit;
    public ImageView generateButton;
    public ImageView backButton;
    public RelativeLayout resultLayout;
    public ResultHandler handler;
    public TextListAdapter adapter;
    /**
     * Shared with TextListAdapter; generateNumbers changes this same instance in place and then
     * notifies, so reassigning the field would leave the adapter showing a stale list.
     */
    public List<String> results = new ArrayList<>();
    /**
     * Upper bound that ResultHandler enforces on the start and end fields.
     */
    public int maxValue = 100000;
    /**
     * Upper bound that ResultHandler enforces on the count field.
     */
    public int maxCount = 5;


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceIdsSeven.luckBackId) {
            finish();
        } else if (id == ResourceIdsSeven.luckGenerateId) {
            generateNumbers();
        }
    }

    @Override
    public void handleIntent(Intent data) {
    }

    @Override
    public int getLayoutId() {
        return ResourceIdsFive.luckNumberLayout;
    }

    @Override
    public void initViews() {
        resultLayout = findViewById(ResourceIdsSeven.luckResultLayoutId);
        // Hidden until the first successful generation makes it visible.
        resultLayout.setVisibility(View.GONE);
        generateButton = findViewById(ResourceIdsSeven.luckGenerateId);
        setOnClickListener(generateButton);
        // Created before the text watchers below are attached, because their callbacks post to it.
        handler = new ResultHandler(this);
        backButton = findViewById(ResourceIdsSeven.luckBackId);
        setOnClickListener(backButton);
        resultList = findViewById(ResourceIdsSeven.luckResultListId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultList.setLayoutManager(linearLayoutManager);
        adapter = new TextListAdapter(results, this);
        resultList.setAdapter(adapter);

        startEdit = findViewById(ResourceIdsSeven.luckStartInputId);
        startEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // What value 0 routes to the start-field case in onMessage; when clamping rewrites
                // the field this fires again, but the second pass finds the value in range and
                // leaves it unchanged.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        endEdit = findViewById(ResourceIdsSeven.luckEndInputId);
        endEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        countEdit = findViewById(ResourceIdsSeven.luckCountInputId);
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public final void generateNumbers() {
        String countStr = EditTextUtil.getText(countEdit);
        int count = CommonUtil.parseIntOrZero(countStr);
        // A count that parses to 0 is rejected before any drawing.
        if (count == 0) {
            showToast("随机数不能为0,请重新设置");
            return;
        }
        String startStr = EditTextUtil.getText(startEdit);
        int start = CommonUtil.parseIntOrZero(startStr);
        String endStr = EditTextUtil.getText(endEdit);
        int end = CommonUtil.parseIntOrZero(endStr);
        // Number of candidate values, since nextInt(range) returns 0..range-1 and end itself is
        // never drawn; for start 10 and end 15, range is 5, giving 10..14, so a count of 5 passes
        // and 6 is rejected.
        int range = end - start;
        if (range < count) {
            showToast("取值区间无法满足随时生成，请重新修改开始值或结束值!");
            return;
        }
        Set<String> set = new HashSet<>();
        try {
            // 使用SHA1PRNG去生成随机数
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // Seeds the generator with 20 bytes from generateSeed before the first draw.
            random.setSeed(random.generateSeed(20));
            for (int i = 0; i < count; i++) {
                // 校验重复数据
                boolean isRepeat = true;
                // Redraws until a value not already in the set appears; the range check above
                // guarantees enough unused values for this to finish, though retries grow as count
                // nears range.
                while (isRepeat) {
                    // Values are stored as strings because the set is later copied into the String
                    // list the adapter displays.
                    int num = random.nextInt(range) + start;
                    if (!set.contains(num + "")) {
                        set.add(num + "");
                        isRepeat = false;
                    }
                }
            }
        } catch (Exception e) {

        }
        // Earlier results are cleared so each run shows only the new draw.
        results.clear();
        results.addAll(CommonUtil.setToList(set));
        adapter.notifyDataSetChanged();
        resultLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Receives the activity as its bind source; onMessage reads the outer activity's fields
     * directly.
     */
    public class ResultHandler extends WeakHandler {
        public ResultHandler(Object outerObject) {
            super(outerObject);
        }

        @Override
        public void onMessage(Message msg, Object bindSource) {
            String content = "";
            // What values 0, 1 and 2 match the start, end and count watchers; for example, typing
            // 200000 into start becomes "100000", typing 7 into count becomes "5", a negative
            // entry becomes "0", and values already in range are left untouched.
            switch (msg.what) {
                case 0:// startEdit
                    int startVal = CommonUtil.parseIntOrZero(EditTextUtil.getText(startEdit));
                    if (startVal > maxValue) {
                        content = maxValue + "";
                        EditTextUtil.setText(startEdit, content);
                    } else if (startVal < 0) {
                        content = "0";
                        EditTextUtil.setText(startEdit, content);
                    }
                    break;
                case 1:// endEdit
                    int endVal = CommonUtil.parseIntOrZero(EditTextUtil.getText(endEdit));
                    if (endVal > maxValue) {
                        content = maxValue + "";
                        EditTextUtil.setText(endEdit, content);
                    } else if (endVal < 0) {
                        content = "0";
                        EditTextUtil.setText(endEdit, content);
                    }
                    break;
                case 2:// countEdit
                    int countVal = CommonUtil.parseIntOrZero(EditTextUtil.getText(countEdit));
                    if (countVal > maxCount) {
                        content = maxCount + "";
                        EditTextUtil.setText(countEdit, content);
                    } else if (countVal < 0) {
                        content = "0";
                        EditTextUtil.setText(countEdit, content);
                    }
                    break;
            }
        }
    }

}
