/*
 * Restricts a SingleInputView's keys to ASCII letters and digits, reporting a password-style input
 * type.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

/**
 * Letters and digits only (input_type 6).
 */
class SecondKeyListener extends DigitsKeyListener {

    SecondKeyListener(SingleInputView view) {
    }

    @Override
    protected char[] getAcceptedChars() {
        return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    }

    @Override
    public int getInputType() {
        // The returned type holds only the password variation bits, with no input class set
        // alongside them.
        return InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
