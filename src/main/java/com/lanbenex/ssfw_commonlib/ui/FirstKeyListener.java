package com.lanbenex.ssfw_commonlib.ui;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

/**
 * ID card number input (input_type 5): digits and x or X.
 */
class FirstKeyListener extends DigitsKeyListener {

    FirstKeyListener(SingleInputView view) {
    }

    @Override
    protected char[] getAcceptedChars() {
        return "0123456789xX".toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
