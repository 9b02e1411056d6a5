/*
 * Shows the case information as one multi-line text. setCaseInfoModel stores the model, and
 * onCreateView writes it into the inflated TextView. The model must be set before the view is
 * created, because setting it later does not change a view already shown.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotro.eden.gdjanusclient.R;
import com.elrotro.eden.gdjanusclient.app.model.CaseInfoModel;

/**
 * The case information panel: case number and title, court, schedule, judge and parties.
 */
public class TrialInfoFragment extends BaseFragment {
    private CaseInfoModel caseInfoModel;

    public void setCaseInfoModel(CaseInfoModel caseInfoModel) {
        this.caseInfoModel = caseInfoModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_elrotro_trial_info, container, false);
        // With no model, the inflated layout is shown as it is.
        if (caseInfoModel != null) {
            // Builds seven lines joined by newlines. The last three read "role: name": for
            // example, judge role "Judge" and name "A" give "Judge: A". A getter that returns null
            // appends the text "null".
            StringBuilder text = new StringBuilder()
                    .append(caseInfoModel.getCaseCode()).append('\n')
                    .append(caseInfoModel.getCaseTitle()).append('\n')
                    .append(caseInfoModel.getAddress()).append('\n')
                    .append(caseInfoModel.getScheudle()).append('\n')
                    .append(caseInfoModel.getJudgeRoleName()).append(": ").append(caseInfoModel.getJudgeName()).append('\n')
                    .append(caseInfoModel.getAccuseRole()).append(": ").append(caseInfoModel.getAccuseNames()).append('\n')
                    .append(caseInfoModel.getAccusedRole()).append(": ").append(caseInfoModel.getAccusedName());
            view.setText(text);
        }
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
