/*
 * Declares the callbacks a call screen exposes: its context, trial info, speech content and record
 * display, saving the record, toasts, video list updates, errors, the discipline video, the main
 * video, waiting and trial status, and muting. It has the same methods as IJanusView.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.content.Context;

import com.elrotro.eden.gdjanusclient.app.model.AlinRecordBean;
import com.elrotro.eden.gdjanusclient.app.model.CaseInfoModel;
import com.elrotro.eden.gdjanusclient.app.model.PersonVideo;

import java.util.List;

public interface ICallView {

    Context getContext();

    void showTrialEnd(String title,String message);

    void showTrialInfo(CaseInfoModel caseInfoModel);
    void showSpeechContent(List<AlinRecordBean> alinRecordBeans);
    void speechContentChanged(List<AlinRecordBean> alinRecordBeans);
    void showTrialRecord(String initPost, boolean isEditable);
    void saveTrialRecorded(boolean success,String error);
    void showToast(String msg);
    void notifyVideoUpdate(int pos);

    void showError(String error);
    void showDisciplineVideo(boolean show, String path);

    void showMainVideo(PersonVideo personVideo);
    void showMainWaitingInfo(String message);
    void updateTrialing(String status,String name);
    void notifyDataChange();

    void muteMine(boolean mute);
}
