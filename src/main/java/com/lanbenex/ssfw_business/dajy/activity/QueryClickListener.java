package com.lanbenex.ssfw_business.dajy.activity;

import android.view.View;
import android.widget.EditText;

/**
 * The query button: the party and case number typed narrow the archives, from the first page.
 */
class QueryClickListener implements View.OnClickListener {
    private final DaSelectAhActivity activity;
    private final EditText partyEdit;
    private final EditText caseNoEdit;

    QueryClickListener(DaSelectAhActivity activity, EditText partyEdit, EditText caseNoEdit) {
        this.activity = activity;
        this.partyEdit = partyEdit;
        this.caseNoEdit = caseNoEdit;
    }

    @Override
    public void onClick(View v) {
        activity.partyFilter = partyEdit.getText().toString().trim();
        activity.caseNo = caseNoEdit.getText().toString().trim();
        activity.selectedPos = -1;
        activity.refresh();
    }
}
