/*
 * After each change it writes the field's text, trimmed of outer spaces (" 民事 " becomes "民事"),
 * into the activity's caseType. It starts no search itself, so the value waits there until read.
 */
package com.lanbenex.ssfw_business.ajcx.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the 案件类型 filter (caseType) as typed.
 */
class LxSearchWatcher implements TextWatcher {
    private final AjcxListActivity activity;

    LxSearchWatcher(AjcxListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.caseType = s.toString().trim();
    }
}
