/*
 * Builds item views from attribute sets on a plain Activity. The checks cover a required amount
 * field's hint, its empty-value toast and its trimming of typed amounts, and the values a boolean
 * radio returns for each side tapped.
 */
package com.lanbenex.fast_ui.item_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;

import com.lanbenex.fast_ui.item_view.input.SingleInputView;
import com.lanbenex.fast_ui.item_view.radio.BooleanRadioView;
import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemViewsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void requiredAmountFieldTakesTypedTextAndHandsItBack() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.keyName, "金额")
                .addAttribute(R.attr.must, "true")
                .addAttribute(R.attr.inputType, "4")
                .build();
        SingleInputView view = new SingleInputView(activity, attrs);
        activity.setContentView(view);

        assertEquals("请输入金额", view.getEtValue().getHint().toString());
        // An empty required field fails validation and toasts the key name followed by "不能为空".
        assertFalse(view.validate(""));
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());

        // an amount keeps two decimals
        view.getEtValue().getText().append("3.456");
        // 3.456 becomes 3.45: the extra digit is cut, not rounded, since rounding would give 3.46.
        assertEquals("3.45", view.getInputText());
        assertTrue(view.validate(""));
    }

    @Test
    public void amountCutToTwelveDigitsKeepsItsDecimals() {
        SingleInputView view = new SingleInputView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.keyName, "金额").addAttribute(R.attr.inputType, "4").build());
        view.getEtValue().getText().append("1234567890123.456");
        // 1234567890123.456 has 13 integer digits; they are cut to 12, giving 123456789012, and
        // the decimals to .45.
        assertEquals("123456789012.45", view.getInputText());
    }

    @Test
    public void booleanRadioHandsBackTheTappedSide() {
        BooleanRadioView view = new BooleanRadioView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.keyName, "是否公开")
                .addAttribute(R.attr.trueValue, "公开")
                .addAttribute(R.attr.falseValue, "不公开")
                .build());
        activity.setContentView(view);
        // Empty before any tap; afterwards it returns "false" or "true", not the shown texts 不公开
        // and 公开.
        assertEquals("", view.getSelectResult());

        view.findViewById(R.id.tv_radio_false).performClick();
        assertEquals("false", view.getSelectResult());
        view.findViewById(R.id.tv_radio_true).performClick();
        assertEquals("true", view.getSelectResult());
    }
}
