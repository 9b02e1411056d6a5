/*
 * Lets a SingleInputView's amount field take only digits and dots, with a decimal number keyboard.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

/**
 * Amount input (input_type 4): digits and "."; ValueTextWatcher keeps the amount's form.
 */
class ValueKeyListener extends DigitsKeyListener {

    ValueKeyListener(SingleInputView view) {
    }

    @Override
    protected char[] getAcceptedChars() {
        // Repeated dots are not refused here; only the text watcher's checks act on them.
        return "0123456789.".toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
