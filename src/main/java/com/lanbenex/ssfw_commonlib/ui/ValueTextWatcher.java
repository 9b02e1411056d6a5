/*
 * Reformats the amount field after every change, reading the whole text rather than just the
 * changed span. Only one rule is applied per call, so the rules run again in order on the
 * rewritten text until none of them applies.
 */
package com.lanbenex.ssfw_commonlib.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount (input_type 4) in form as it is typed: no leading ".", no leading 0 before a
 * digit, no trailing second ".", at most 2 decimals and 12 integer digits. Each setText here fires
 * this watcher again, so every fix returns.
 */
class ValueTextWatcher implements TextWatcher {

    private final SingleInputView view;

    ValueTextWatcher(SingleInputView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText edit = view.valueEdit;
        String text = edit.getText().toString();
        if (text.equals(".")) {
            edit.setText("");
            return;
        }
        // For example, "05" becomes "5", while "0.5" is kept because its second character is the
        // dot; "007" takes two passes.
        if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            edit.setText(text.substring(1));
            edit.setSelection(edit.length());
            return;
        }
        // split drops trailing empty parts, so "12." gives one part and changes nothing, while
        // "1.2." gives two parts and is caught by endsWith.
        String[] split = text.split("\\.");
        if (split.length == 2) {
            if (text.endsWith(".")) {
                edit.setText(text.substring(0, text.length() - 1));
                edit.setSelection(edit.length());
                return;
            }
            if (split[1].length() > 2) {
                int cursor = edit.getSelectionEnd();
                // Keeps the integer part, the dot and two decimals: for "3.14159", split[0] has
                // length 1, so the first 4 characters, "3.14", remain.
                edit.setText(text.substring(0, split[0].length() + 3));
                edit.setSelection(Math.min(cursor, edit.length()));
                return;
            }
            if (split[0].length() > 12) {
                int cursor = edit.getSelectionEnd();
                // Removes the character at index 12, the 13th integer digit, and keeps the dot and
                // decimals; a longer integer part loses one digit per pass.
                edit.setText(text.substring(0, 12) + text.substring(13));
                edit.setSelection(Math.min(cursor, 12));
            }
        } else if (text.length() > 12 && !text.contains(".")) {
            int cursor = edit.getSelectionEnd();
            edit.setText(text.substring(0, 12));
            edit.setSelection(Math.min(cursor, 12));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
