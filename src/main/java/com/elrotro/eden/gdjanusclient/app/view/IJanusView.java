/*
 * Declares the callbacks that JanusActivity implements and passes to JanusPresenter as itself.
 * They cover showing and toggling the trial info, speech and record panels, reporting record
 * saving, refreshing one video or the whole video list, switching the main video, waiting and
 * trial status, the discipline video, and muting the microphone.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.content.Context;

import com.elrotro.eden.gdjanusclient.app.model.AlinRecordBean;
import com.elrotro.eden.gdjanusclient.app.model.CaseInfoModel;
import com.elrotro.eden.gdjanusclient.app.model.PersonVideo;

import java.util.List;

public interface IJanusView {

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
