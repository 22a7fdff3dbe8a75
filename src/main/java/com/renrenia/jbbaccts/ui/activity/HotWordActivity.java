/*
 * Shows a vertical list of words loaded from one of two string-array resources, along with a
 * matching header image and an image on the close button. The "type" intent extra picks the set.
 * handleIntent fills words, titleResId and imageResId, and initViews reads all three, so
 * handleIntent must run before initViews.
 */
package com.renrenia.jbbaccts.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;
import app.resourceids.ResourceIdsSix;
import app.resourceids.ResourceIdsTwo;
import app.recycler.MessageAdapter;
import app.base.ui.BaseActivity;
import app.permission.CommonUtil;

public class HotWordActivity extends BaseActivity {

    public RecyclerView wordList;
    /**
     * Stays null when handleIntent receives no intent; in that case titleResId and imageResId also
     * keep their default 0.
     */
    public String[] words = null;
    public MessageAdapter adapter;
    public ImageView closeButton;
    public ImageView topImage;
    public int titleResId;
    public int imageResId;


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == closeButton) {
            finish();
        }
    }

    @Override
    public void handleIntent(Intent data) {
        // Runs before the null check, so the status bar turns transparent even when there is no
        // intent.
        setStatusBarColor2(android.R.color.transparent);
        if (data == null) {
            return;
        }
        String type = data.getStringExtra("type");
        // Only the exact string "1" selects the first set. Any other value, including a missing
        // extra (TextUtils.equals returns false for null against "1"), falls through to the second
        // set.
        if (TextUtils.equals(type, "1")) {
            words = getResources().getStringArray(ResourceIdsTwo.hotWordsType1);
            imageResId = ResourceIdsSix.hotWordImage1;
            titleResId = ResourceIdsSix.hotWordTitle1;
        } else {
            words = getResources().getStringArray(ResourceIdsTwo.hotWordsType2);
            imageResId = ResourceIdsSix.hotWordImage2;
            titleResId = ResourceIdsSix.hotWordTitle2;
        }
    }
    @Override
    public int getLayoutId() {
        return ResourceIdsFive.hotWordLayout;
    }

    @Override
    public void initViews() {
        wordList = findViewById(ResourceIdsSeven.hotWordListId);
        List<String> wordList1 = CommonUtil.toList(words);
        adapter = new MessageAdapter(wordList1, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wordList.setLayoutManager(linearLayoutManager);
        wordList.setAdapter(adapter);
        closeButton = findViewById(ResourceIdsSeven.hotWordCloseId);
        // The close button shows the image held in titleResId rather than a fixed icon.
        closeButton.setImageResource(titleResId);
        // onClick compares the clicked view by reference with closeButton, so this field must hold
        // the same view that is registered here.
        setOnClickListener(closeButton);
        topImage = findViewById(ResourceIdsSeven.hotWordImageId);
        topImage.setImageResource(imageResId);
    }

}
