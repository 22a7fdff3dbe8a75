/*
 * Feeds relation buttons into KinshipCalculatorActivity and checks the kinship name it derives.
 * The name is checked forward from the chosen speaker gender, in reverse once the gender toggle
 * flips it, and for a chain whose answer is ambiguous.
 */
package com.renrenia.jbbaccts.ui.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KinshipCalculatorActivityTest {

    @Test
    public void threeStepChainResolvesForwardAndInReverseForTheChosenGender() {
        KinshipCalculatorActivity activity = Robolectric.buildActivity(KinshipCalculatorActivity.class).setup().get();
        activity.binding.femaleButton.performClick();
        activity.binding.relationButton2.performClick(); // 丈夫
        activity.binding.relationButton1.performClick(); // 妈妈
        activity.binding.relationButton2.performClick(); // 丈夫
        // The input line joins the chosen relations with 的, in click order.
        assertEquals("丈夫的妈妈的丈夫", activity.binding.inputText.getText().toString());
        assertEquals("公公", activity.binding.resultText.getText().toString());

        activity.binding.genderToggle.performClick();
        // Toggling reverses the question, so the answer becomes what that relative calls the
        // speaker.
        assertEquals("儿媳", activity.binding.resultText.getText().toString());

        activity.binding.clearButton.performClick();
        activity.binding.relationButton0.performClick(); // 爸爸
        activity.binding.relationButton1.performClick(); // 妈妈
        activity.binding.relationButton4.performClick(); // 儿子
        // Father's mother's son can be the father or one of his older or younger brothers, so all
        // candidates are joined with 或.
        assertEquals("伯父或爸爸或叔叔", activity.binding.resultText.getText().toString());
    }
}
