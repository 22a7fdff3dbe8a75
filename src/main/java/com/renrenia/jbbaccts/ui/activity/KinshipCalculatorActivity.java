/*
 * Builds a kinship chain from relation buttons and shows the calculator's answer after every
 * change. Each relation tap appends a term to the input text, joined to any earlier text by "的".
 * The gender buttons, the direction toggle and the clear button change the shared fields isMale
 * and genderMode, and updateResult reads both of them. Clicks are split between two listeners: the
 * activity's onClick handles back and gender, and buttonClickListener handles relations, clear and
 * the toggle. calculator is only created in handleIntent, so appendRelation and updateResult
 * depend on handleIntent having run first.
 */
package com.renrenia.jbbaccts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.resourceids.ResourceIdsSeven;
import app.resourceids.ResourceIdsSix;
import app.core.main.databinding.KinshipBinding;
import app.base.ui.BaseActivity;
import app.kinship.RelationResolver;

/**
 * Builds a relation chain from buttons and shows what the calculator resolves it to. The
 * male/female buttons give my gender; the toggle picks the direction, forward or reverse.
 */
public class KinshipCalculatorActivity extends BaseActivity {

    public KinshipBinding binding;
    public RelationResolver calculator;
    /**
     * These defaults match the state the clear button restores: male, with genderMode 0.
     */
    public boolean isMale = true;
    /**
     * Only toggleGenderMode and clear change this value, so it only ever holds 0 or 1.
     */
    public int genderMode = 0;

    /**
     * Each gender click sets both button backgrounds so that exactly one shows as selected. It
     * then recomputes, because the result depends on the gender.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIdsSeven.kinshipBackId) {
            finish();
        } else if (id == ResourceIdsSeven.kinshipMaleId) {
            isMale = true;
            binding.maleButton.setBackgroundResource(ResourceIdsSix.genderSelectedBg);
            binding.femaleButton.setBackgroundResource(android.R.color.transparent);
            updateResult();
        } else if (id == ResourceIdsSeven.kinshipFemaleId) {
            isMale = false;
            binding.maleButton.setBackgroundResource(android.R.color.transparent);
            binding.femaleButton.setBackgroundResource(ResourceIdsSix.genderSelectedBg);
            updateResult();
        }
    }

    @Override
    public View inflateLayout(@Nullable Bundle bundle) {
        // binding is assigned here, and every other method reaches its views through it.
        binding = KinshipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void handleIntent(Intent data) {
        // This is the only place calculator is assigned. appendRelation and updateResult
        // dereference it.
        calculator = new RelationResolver();
    }

    /**
     * Recomputes from the current input text on every change. Empty input skips the calculator and
     * shows an empty result. genderMode 0 picks resolveRelation, otherwise resolveReverse, and both
     * are passed the gender (0 male, 1 female).
     */
    public final void updateResult() {
        String input = binding.inputText.getText().toString();
        String result = "";
        if (!TextUtils.isEmpty(input)) {
            if (genderMode == 0) {
                result = calculator.resolveRelation(input, isMale ? 0 : 1);
            } else {
                result = calculator.resolveReverse(input, isMale ? 0 : 1);
            }
        }
        // 将逗号替换为"或"
        result = result.replace(",", "或");
        binding.resultText.setText(result);
    }

    @Override
    public void initViews() {
        binding.backButton.setOnClickListener(this);
        binding.maleButton.setOnClickListener(this);
        binding.femaleButton.setOnClickListener(this);

        // 设置按钮点击监听
        binding.relationButton0.setOnClickListener(buttonClickListener);
        binding.relationButton1.setOnClickListener(buttonClickListener);
        binding.relationButton2.setOnClickListener(buttonClickListener);
        binding.relationButton3.setOnClickListener(buttonClickListener);
        binding.relationButton4.setOnClickListener(buttonClickListener);
        binding.relationButton5.setOnClickListener(buttonClickListener);
        binding.relationButton6.setOnClickListener(buttonClickListener);
        binding.relationButton7.setOnClickListener(buttonClickListener);
        binding.relationButton8.setOnClickListener(buttonClickListener);
        binding.relationButton9.setOnClickListener(buttonClickListener);
        binding.clearButton.setOnClickListener(buttonClickListener);
        binding.genderToggle.setOnClickListener(buttonClickListener);

        // 初始化输入框
        binding.inputText.setText("");
        binding.resultText.setText("");
    }

    /**
     * Serves the ten relation buttons, the clear button and the direction toggle. Back and gender
     * clicks go to the activity's onClick instead.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The value -1 means no relation button matched. Clear and toggle return early, and
            // any other id ends with nothing appended.
            int relationIndex = -1;
            if (id == ResourceIdsSeven.kinshipRelation0Id) {
                relationIndex = 0;
            } else if (id == ResourceIdsSeven.kinshipRelation1Id) {
                relationIndex = 1;
            } else if (id == ResourceIdsSeven.kinshipRelation2Id) {
                relationIndex = 2;
            } else if (id == ResourceIdsSeven.kinshipRelation3Id) {
                relationIndex = 3;
            } else if (id == ResourceIdsSeven.kinshipRelation4Id) {
                relationIndex = 4;
            } else if (id == ResourceIdsSeven.kinshipRelation5Id) {
                relationIndex = 5;
            } else if (id == ResourceIdsSeven.kinshipRelation6Id) {
                relationIndex = 6;
            } else if (id == ResourceIdsSeven.kinshipRelation7Id) {
                relationIndex = 7;
            } else if (id == ResourceIdsSeven.kinshipRelation8Id) {
                relationIndex = 8;
            } else if (id == ResourceIdsSeven.kinshipRelation9Id) {
                relationIndex = 9;
            } else if (id == ResourceIdsSeven.kinshipClearId) {
                // 清空
                binding.inputText.setText("");
                binding.resultText.setText("");
                genderMode = 0;
                binding.genderToggle.setBackgroundResource(ResourceIdsSix.genderToggleOffBg);
                isMale = true;
                binding.maleButton.setBackgroundResource(ResourceIdsSix.genderSelectedBg);
                binding.femaleButton.setBackgroundResource(android.R.color.transparent);
                return;
            } else if (id == ResourceIdsSeven.kinshipGenderToggleId) {
                // 切换性别模式
                toggleGenderMode();
                return;
            }
            if (relationIndex >= 0) {
                appendRelation(relationIndex);
            }
        }
    };

    /**
     * Appends calculator.getTerm(index) for buttons 0 to 9, then recomputes. Tapping term A on an
     * empty input gives "A"; tapping term B next gives "A的B".
     */
    public final void appendRelation(int index) {
        String newTerm = calculator.getTerm(index);
        String inputStr = binding.inputText.getText().toString();
        if (!TextUtils.isEmpty(inputStr)) {
            inputStr += "的";
        }
        inputStr += newTerm;
        binding.inputText.setText(inputStr);
        updateResult();
    }

    /**
     * Flips 0 to 1 and any other value back to 0, shows the on or off background to match, then
     * recomputes in the new direction.
     */
    public final void toggleGenderMode() {
        FrameLayout layout;
        int backgroundResId;
        if (genderMode == 0) {
            genderMode = 1;
            layout = binding.genderToggle;
            backgroundResId = ResourceIdsSix.genderToggleOnBg;
        } else {
            genderMode = 0;
            layout = binding.genderToggle;
            backgroundResId = ResourceIdsSix.genderToggleOffBg;
        }
        layout.setBackgroundResource(backgroundResId);
        updateResult();
    }

}
