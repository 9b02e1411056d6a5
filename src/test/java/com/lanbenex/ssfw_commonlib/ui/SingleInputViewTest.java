/*
 * Builds SingleInputView from an attribute set holding a label, a required flag and an input type.
 * It checks the label, the hint made from the label, the refusal of an empty required field and
 * its toast, and the character filtering used by input type "4".
 */
package com.lanbenex.ssfw_commonlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbenex.susong.sz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleInputViewTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Every view is labelled and marked required. Only the input type, passed as its string
     * attribute value, varies between tests.
     */
    private SingleInputView inflate(String inputType) {
        return new SingleInputView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.key, "姓名").addAttribute(R.attr.is_must, "true")
                .addAttribute(R.attr.input_type, inputType).build());
    }

    @Test
    public void handsBackWhatIsTypedAndRefusesAnEmptyField() {
        SingleInputView view = inflate("0");
        assertEquals("姓名", ((TextView) view.findViewById(R.id.tv_key)).getText().toString());
        // The hint is the label with a fixed prefix. valueEdit is read directly because the test
        // shares the view's package.
        assertEquals("请输入姓名", view.valueEdit.getHint().toString());

        // An empty required field is invalid, and the toast names the label.
        assertFalse(view.isValid());
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) view.findViewById(R.id.et_value)).setText("张三");
        assertEquals("张三", view.getInputText());
        assertTrue(view.isValid());
    }

    @Test
    public void amountInputKeepsTwoDecimalsAndOnePoint() {
        EditText edit = inflate("4").findViewById(R.id.et_value);
        // Input type "4" keeps at most two decimals, so "12.345" is cut to "12.34".
        edit.setText("12.345");
        assertEquals("12.34", edit.getText().toString());
        // A second point is dropped, so "1.2." becomes "1.2".
        edit.setText("1.2.");
        assertEquals("1.2", edit.getText().toString());
        // A leading zero before another digit is removed, so "05" becomes "5".
        edit.setText("05");
        assertEquals("5", edit.getText().toString());
    }
}
