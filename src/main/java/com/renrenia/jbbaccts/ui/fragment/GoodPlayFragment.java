/*
 * Hosts a spinning prize wheel plus shortcut icons that open other screens. setupWheel reads the
 * saved labels and the color resource array, builds a WheelSurfView.Config from them, and installs
 * a listener. That listener picks a random segment when the start button is tapped and shows the
 * landed text when the spin ends. Tapping the edit label opens a ListDialog whose result is routed
 * through onActivityResult under request code 100, which rebuilds the wheel with the edited
 * labels.
 */
package com.renrenia.jbbaccts.ui.fragment;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renrenia.jbbaccts.ui.activity.HotWordActivity;
import com.renrenia.jbbaccts.ui.activity.KinshipCalculatorActivity;
import com.renrenia.jbbaccts.ui.activity.LuckNumberCreateActivity;
import com.renrenia.jbbaccts.ui.activity.RecordNoteBookActivity;
import com.renrenia.jbbaccts.ui.widget.WheelSurfView;

import java.util.Random;

import app.main.core.R;
import app.base.ui.BaseFragment;
import app.ui.dialog.ListDialog;
import app.main.core.ui.wheel.listener.RotateListener;
import app.data.store.TurnTableData;

public class GoodPlayFragment extends BaseFragment {

    public WheelSurfView wheelSurfView;

    public ImageView ivLuckNumber;

    public TextView tvEditTurntable;
    public ImageView ivHotWord;
    public ImageView ivNoteBook;
    public ImageView ivKinship;

    /**
     * Can be called again to rebuild the wheel: each call replaces the config and the listener,
     * and the new listener captures this call's labels array, so the random range always matches
     * the segment count just configured.
     */
    public final void setupWheel() {
        String[] labels = TurnTableData.loadTurnTableData(getContext());
        // 颜色
        String[] colorsStr = getResources().getStringArray(R.array.turntable_colors);
        Integer[] colors = new Integer[colorsStr.length];
        // Each entry must be a string Color.parseColor accepts, such as #RRGGBB; any other string
        // throws IllegalArgumentException and aborts setup.
        for (int i = 0; i < colorsStr.length; i++) {
            colors[i] = Color.parseColor(colorsStr[i]);
        }
        // 设置样式：颜色、标签、类型、最小旋转次数、动画延长时间与旋转动画中间图片
            WheelSurfView.Config config = new WheelSurfView.Config()// 创建样式对象
                    .setColors(colors)// 设置颜色
                    .setLabels(labels)// 设置标签
                    .setType(1)// 设置类型
                    .setMinTimes(3)// 设置最小旋转次数
                    .setVarTime(100)// 设置动画延长时间
                    .setHuanImgRes(R.drawable.icon_go_play)// 设置旋转动画中间图片
                    .setTypeNum(labels.length)
                    .build();
            wheelSurfView.setConfig(config);// 设置样式
            wheelSurfView
                    .setRotateListener(new RotateListener() {
                        @Override
                        public void onRotateStart(ImageView startView) {
                            // The button stays disabled while the wheel spins, so repeated taps
                            // cannot start overlapping rotations; onRotateEnd turns it back on.
                            startView.setEnabled(false);
                            // nextInt(n) returns 0..n-1, so adding 1 gives a 1-based segment: with
                            // 6 labels the result lies in 1..6. labels must be non-empty, because
                            // nextInt rejects a bound of zero.
                            int number = new Random().nextInt(labels.length) + 1;
                            wheelSurfView.startRotate(number);// 随机停在 1~labels.length 中的一块

                        }

                        @Override
                        public void onRotateEnd(int number, String text) {
                            showToast(text);
                            // The button is re-enabled 1500 ms later, so it stays inactive for
                            // that long after the wheel stops.
                            if (wheelSurfView.getStartView() != null) {
                                wheelSurfView.getStartView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        wheelSurfView.getStartView().setEnabled(true);
                                    }
                                }, 1500L);
                            }
                        }

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                        }
                    });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play;
    }

    @Override
    public void initViews(View root) {
        wheelSurfView = (WheelSurfView) findViewById(R.id.wheel_surf_view);
        ivLuckNumber = (ImageView) findViewById(R.id.iv_luck_number);
        bindClickListener(ivLuckNumber);
        tvEditTurntable = (TextView) findViewById(R.id.tv_edit_turntable);
        bindClickListener(tvEditTurntable);
        ivHotWord = (ImageView) findViewById(R.id.iv_hot_word);
        bindClickListener(ivHotWord);

        ivNoteBook = (ImageView) findViewById(R.id.ivNoteBook);
        bindClickListener(ivNoteBook);
        ivKinship = (ImageView) findViewById(R.id.ivKinship);
        bindClickListener(ivKinship);
        setupWheel();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 marks the turntable edit flow started from onClick; only a RESULT_OK
        // outcome reloads the labels and rebuilds the wheel.
        if (requestCode == 100) {
            if (resultCode == getActivity().RESULT_OK) {
                setupWheel();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Three shortcuts go through openActivity2, which can attach extras; the kinship screen
        // uses the base class's openActivity instead.
        if (view == ivLuckNumber) {
            openActivity2(LuckNumberCreateActivity.class);
        } else if (view == ivHotWord) {
            openActivity2(HotWordActivity.class);
        } else if (view == ivNoteBook) {
            openActivity2(RecordNoteBookActivity.class);
        } else if (view == ivKinship) {
            openActivity(KinshipCalculatorActivity.class);
        } else if (tvEditTurntable == view) {
            ListDialog eventDialog = new ListDialog();
            eventDialog.setResultListener(new ListDialog.ResultListener() {
                @Override
                public void onResult(int requestCode, Intent data, Dialog dialog) {
                    // The dialog's own code is passed as the resultCode under request 100, so the
                    // wheel is rebuilt only when the dialog reports RESULT_OK.
                    onActivityResult(100, requestCode, data);
                    dialog.dismiss();
                }
            });
            eventDialog.show(getChildFragmentManager(), "EditTurntableDialog");
        }
    }

    /**
     * Starts cls from the host activity. Only HotWordActivity gets the string extra type="1"; the
     * other screens get a bare intent.
     */
    public final void openActivity2(Class cls) {
        Intent intent = new Intent(getActivity(), cls);
        if (cls == HotWordActivity.class) {
            intent.putExtra("type", "1");
        }
        startActivity(intent);
    }
}
