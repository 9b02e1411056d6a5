/*
 * Runs the video call screen. onCreate creates one EglBase and hands it, together with a
 * LoginModel parsed from the "login_model" intent extra, to a JanusPresenter, which then drives
 * the screen through the IJanusView callbacks. A horizontal list shows the presenter's person
 * videos, and tapping one routes its track into the full-size main renderer. Three toggle buttons
 * ask the presenter to open or close the trial info, speech and record fragments, which share one
 * content frame. A non-cancelable dialog plays a discipline video and keeps its playback position
 * in the activity's preferences across stops.
 */
package com.elrotro.eden.gdjanusclient.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.elrotro.eden.gdjanusclient.R;
import com.elrotro.eden.gdjanusclient.app.model.AlinRecordBean;
import com.elrotro.eden.gdjanusclient.app.model.CaseInfoModel;
import com.elrotro.eden.gdjanusclient.app.model.LoginModel;
import com.elrotro.eden.gdjanusclient.app.model.PersonVideo;
import com.elrotro.eden.gdjanusclient.app.presenter.JanusPresenter;
import com.elrotro.eden.gdjanusclient.app.webrtc.AppRTCAudioManager;

import java.util.List;
import java.util.Set;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public class JanusActivity extends AppCompatActivity implements IJanusView, TrialInfoFragment.OnFragmentInteractionListener, SpeechFragment.OnFragmentInteractionListener, TrialRecordFragment.OnFragmentInteractionListener {

    private static final String TAG = JanusActivity.class.getCanonicalName();

    /**
     * Created in onCreate and used by every button, list and fragment callback; onDestroy releases
     * it and sets it to null.
     */
    JanusPresenter janusPresenter;

    /**
     * Only the list tap handler assigns this, so presenter calls to showMainVideo leave it
     * unchanged; notifyVideoUpdate compares against it by id.
     */
    PersonVideo currentPersonVideo;

    /**
     * One EGL context shared by the main renderer, the list adapter and the presenter, so every
     * video surface renders from the same context.
     */
    EglBase eglBase;

    VideoListAdapter videoListAdapter;

    /**
     * Created in startAudio during onCreate; muteMine checks it for null, but onDestroy calls stop
     * on it directly.
     */
    @Nullable
    private AppRTCAudioManager audioManager;

    // Controls
    RecyclerView mRecyclerView;

    /**
     * Remembers which track currently feeds mainRenderer, so showMainVideo can detach it before it
     * attaches another one.
     */
    private VideoTrack mainVideoTrack;
    private SurfaceViewRenderer mainRenderer;

    private TextView waitingTitle;
    private TextView waitingTime;


    private ToggleButton buttonTrialInfo;

    private ToggleButton buttonVoice;
    private ToggleButton buttonRecord;

    private TrialInfoFragment trialInfoFragment;

    private SpeechFragment speechFragment;

    private TrialRecordFragment trialRecordFragment;

    private View statusLabel;
    private TextView textStatus;
    private TextView textNameAndTime;

    /**
     * Made visible by showMainWaitingInfo and hidden (GONE) by updateTrialing once the trial
     * status arrives.
     */
    private View watingView;

    private Dialog mDisciplineDialog;

    private VideoView mVideoView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The order matters: eglBase must exist before both the presenter and mainRenderer.init,
        // and initRecyleView needs the presenter to supply its person video list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The intent extra holds a JSON string, which fastjson deserializes into a LoginModel.
        LoginModel loginModel = JSON.parseObject(getIntent().getStringExtra("login_model"), LoginModel.class);

        this.eglBase = EglBase.create();
        janusPresenter = new JanusPresenter(loginModel,this, eglBase);
        janusPresenter.initView();
        mainRenderer = findViewById(R.id.main_surfaceview);
        // Passing null as the second argument means no renderer event callbacks are registered;
        // aspect-fit scaling letterboxes the video instead of cropping it.
        mainRenderer.init(eglBase.getEglBaseContext(), null);
        mainRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        initRecyleView();
        initButton();
        initWaitingView();
        initOpenStatusView();
        startAudio();
        initDisciplineDialog();
        trialInfoFragment = new TrialInfoFragment();
        speechFragment = new SpeechFragment();
        trialRecordFragment = new TrialRecordFragment();
    }

    private void initRecyleView() {
        // The adapter is built over the list that janusPresenter.getPersonVideos() returns, and
        // notifyDataChange and notifyVideoUpdate tell it to rebind when that data changes.
        videoListAdapter = new VideoListAdapter(eglBase, janusPresenter.getPersonVideos(), this);
        mRecyclerView = findViewById(R.id.main_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setAdapter(videoListAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(getContext(), mRecyclerView, new RecyclerViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PersonVideo personVideo = janusPresenter.getPersonVideo(position);
                if (null != personVideo) {
                    // The videos are compared by reference, so tapping the video already shown
                    // returns early and does not reattach the same track; tapping a different item
                    // updates currentPersonVideo and then shows it.
                    if (currentPersonVideo != personVideo) {
                        currentPersonVideo = personVideo;
                    } else {
                        return;
                    }
                    showMainVideo(personVideo);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    private void initButton() {
        buttonTrialInfo = findViewById(R.id.button_trial_info);
        buttonTrialInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                janusPresenter.showCaseInfo();
            }
        });
        buttonVoice = findViewById(R.id.button_voice);
        buttonVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                janusPresenter.showVoiceContent();
            }
        });
        buttonRecord = findViewById(R.id.button_record);
        buttonRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                janusPresenter.showRecord();
            }
        });
    }

    private void initWaitingView() {
        watingView = findViewById(R.id.main_view_waiting);
        waitingTitle = findViewById(R.id.text_main_waiting_title);
        waitingTime = findViewById(R.id.text_main_waiting_time);
    }

    private void initOpenStatusView() {
        statusLabel = findViewById(R.id.view_status_label);
        textStatus = findViewById(R.id.text_status_trialing);
        textNameAndTime = findViewById(R.id.text_status_name);
    }

    /**
     * INVISIBLE hides the status label and texts but keeps their layout space, so nothing shifts
     * when they reappear.
     */
    private void showOpenStatus(boolean flag) {
        if (flag) {
            statusLabel.setVisibility(View.VISIBLE);
            textStatus.setVisibility(View.VISIBLE);
            textNameAndTime.setVisibility(View.VISIBLE);
        } else {
            statusLabel.setVisibility(View.INVISIBLE);
            textStatus.setVisibility(View.INVISIBLE);
            textNameAndTime.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void notifyDataChange() {
        videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMainVideo(PersonVideo personVideo) {
        // The previous track is detached first; otherwise it would keep drawing into the same
        // renderer as the new one.
        if (mainVideoTrack != null) {
            mainVideoTrack.removeSink(mainRenderer);
        }

        // When the person has no track, the renderer is cleared and nothing is remembered, so the
        // next call has nothing to detach.
        if (null != personVideo.getVideoTrack()) {
            if (personVideo.isLocalUser()) {
                mainVideoTrack = personVideo.getVideoTrack();
            } else {
                mainVideoTrack = personVideo.getVideoTrack();
            }
        } else {
            mainRenderer.clearImage();
            mainVideoTrack = null;
            return;
        }
        if (null != mainVideoTrack && mainRenderer != null) {

            // An isolated, noplay or absent person's track is still stored in mainVideoTrack but
            // not attached, so the screen stays blank while a later call can still switch away
            // from it cleanly.
            if (personVideo.isIsolation() || personVideo.isNoplay() || !personVideo.isPresent()) {
                mainRenderer.clearImage();
            } else {
                mainVideoTrack.addSink(mainRenderer);
            }

        } else {
            mainRenderer.clearImage();
        }

    }

    @Override
    public void showMainWaitingInfo(String message) {
        watingView.setVisibility(View.VISIBLE);
        waitingTime.setText(message);
    }

    @Override
    public void updateTrialing(String status, String name) {
        // Trial status replaces the waiting panel: the panel is removed from layout and the status
        // views are shown with the given texts.
        watingView.setVisibility(View.GONE);
        showOpenStatus(true);
        textStatus.setText(status);
        textNameAndTime.setText(name);
    }

    @Override
    public void showTrialEnd(String title, String message) {
        //TODO show trial end
    }


    @Override
    public void showTrialInfo(CaseInfoModel caseInfoModel) {
        // The model is set even when this call closes the panel, so the next opening shows the
        // latest case info.
        trialInfoFragment.setCaseInfoModel(caseInfoModel);
        // Each show method toggles its fragment: it replaces the content frame when the fragment
        // is not attached, otherwise it removes it, and in both cases it syncs the toggle buttons
        // and the status bar icon color.
        if (!trialInfoFragment.isAttach()) {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_content, this.trialInfoFragment);
            fragmentTransaction.commit();
            showTroggleButton(buttonTrialInfo, true);
            setStatusBarLightMode(this,true);
        } else {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(trialInfoFragment);
            fragmentTransaction.commit();
            showTroggleButton(buttonTrialInfo, false);
            setStatusBarLightMode(this,false);
        }
    }

    @Override
    public void showSpeechContent(List<AlinRecordBean> alinRecordBeans) {
        // The list argument is not used here; updates reach the fragment only through
        // speechContentChanged while the fragment is attached.
        if (!speechFragment.isAttach()) {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_content, this.speechFragment);
            fragmentTransaction.commit();
            showTroggleButton(buttonVoice, true);
            setStatusBarLightMode(this,true);
        } else {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(speechFragment);
            fragmentTransaction.commit();
            showTroggleButton(buttonVoice, false);
            setStatusBarLightMode(this,false);
        }

    }

    @Override
    public void speechContentChanged(List<AlinRecordBean> alinRecordBeans) {
        if (speechFragment.isAttach()) {
            speechFragment.speechContentChanged(alinRecordBeans);
        }
    }

    @Override
    public void showTrialRecord(String initPost, boolean isEditable) {
        if (!trialRecordFragment.isAttach()) {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_content, this.trialRecordFragment);
            fragmentTransaction.commit();
            // The initial text and editability are passed right after the transaction is
            // committed, so they apply to this opening of the record panel.
            trialRecordFragment.showRecordPost(initPost, isEditable);
            showTroggleButton(buttonRecord, true);
            setStatusBarLightMode(this,true);
        } else {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(trialRecordFragment);
            fragmentTransaction.commit();
            showTroggleButton(buttonRecord, false);
            setStatusBarLightMode(this,false);
        }
    }

    @Override
    public void saveTrialRecorded(boolean success,String error) {
        // Only a true success produces feedback, and which toast appears depends on whether the
        // record fragment is attached; a false success shows nothing.
        if (success) {
            if (trialRecordFragment.isAttach()) {
                trialRecordFragment.showConfirmed(true);
                this.showToast("确认笔录成功");
            } else {
                trialRecordFragment.showConfirmed(false);
                this.showToast("确认笔录失败：" + error);
            }
        }

    }

    @Override
    public void showToast(String msg) {
        // A short toast centered on the screen, used for the record confirmation messages.
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void notifyVideoUpdate(int pos) {
        // If the updated person has the same id as the one on the main screen, the main video is
        // rebound; for example, when item 1 changes and it carries the current id, its new track
        // replaces the old one. The list item is refreshed in either case.
        PersonVideo personVideo = janusPresenter.getPersonVideo(pos);
        if (currentPersonVideo != null && currentPersonVideo != null && currentPersonVideo.getId() != null && currentPersonVideo.getId().equals(personVideo.getId())) {
            showMainVideo(personVideo);
        }
        videoListAdapter.notifyItemChanged(pos);
    }


    @Override
    public void showDisciplineVideo(boolean show, String path) {
        if (show) {
            showDisciplineVideo(path);
        } else {
            hideDisciplineVideo();
        }
    }

    @Override
    public void muteMine(boolean isEdit) {
        if (audioManager != null) {
            audioManager.setMicrophoneMute(!isEdit);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String error) {
    }


    /**
     * The device-change callback only logs the selected device and the available device set; it
     * does not change routing.
     */
    private void startAudio() {
        audioManager = AppRTCAudioManager.create(getApplicationContext());
        Log.d(TAG, "Starting the audio manager...");
        audioManager.start(new AppRTCAudioManager.AudioManagerEvents() {
            // This method will be called each time the number of available audio
            // devices has changed.
            @Override
            public void onAudioDeviceChanged(
                    AppRTCAudioManager.AudioDevice audioDevice, Set<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
                onAudioManagerDevicesChanged(audioDevice, availableAudioDevices);
            }
        });
    }

    /**
     * Called when audio device is switched.
     */
    private void onAudioManagerDevicesChanged(
            final AppRTCAudioManager.AudioDevice device, final Set<AppRTCAudioManager.AudioDevice> availableDevices) {
        Log.d(TAG, "onAudioManagerDevicesChanged: " + availableDevices + ", "
                + "selected: " + device);
    }

    private void reportError(final String description) {
        // The log call is posted to the UI thread, so this can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "run: " + description);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // After the audio manager stops and the presenter is released, System.exit ends the whole
        // process, so no other activity or pending work survives this screen.
        super.onDestroy();
        audioManager.stop();
        janusPresenter.onDestory();
        janusPresenter = null;
        // 非正常退出app
        System.exit(0);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Only a Uri whose host is "confirmed" is acted on, and it asks the presenter to confirm
        // the record; any other Uri is ignored.
        if ("confirmed".equals(uri.getHost())) {
            janusPresenter.doConfirmed(true);
        }
    }

    /**
     * Checking one button unchecks the other two, so they behave like radio buttons; unchecking a
     * button leaves the others as they are. Any button other than trial info and voice falls into
     * the last branch.
     */
    private void showTroggleButton(ToggleButton tb, boolean isChecked) {
        tb.setChecked(isChecked);
        if (isChecked) {
            if (tb == buttonTrialInfo) {
                buttonRecord.setChecked(false);
                buttonVoice.setChecked(false);
            } else if (tb == buttonVoice) {
                buttonTrialInfo.setChecked(false);
                buttonRecord.setChecked(false);
            } else {
                buttonTrialInfo.setChecked(false);
                buttonVoice.setChecked(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press closes at most one fragment, checked in the order trial info, speech,
        // record, and restores the light status bar. Only when none is attached does the default
        // back handling run.
        boolean finish = false;
        if (trialInfoFragment.isAttach()) {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(trialInfoFragment);
            fragmentTransaction.commit();
            buttonTrialInfo.setChecked(false);
        } else if (speechFragment.isAttach()) {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(speechFragment);
            fragmentTransaction.commit();
            buttonVoice.setChecked(false);
        } else if (trialRecordFragment.isAttach()) {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(trialRecordFragment);
            fragmentTransaction.commit();
            buttonRecord.setChecked(false);
        } else {
            finish = true;
        }
        if (finish) {
            super.onBackPressed();
        } else {
            setStatusBarLightMode(this,false);
        }
    }

    /**
     * 初始化 视频展示Dialog
     */
    private void initDisciplineDialog() {
        // The dialog cannot be cancelled by touch or back, so it only goes away through
        // hideDisciplineVideo, which also runs on playback completion.
        mDisciplineDialog = new Dialog(JanusActivity.this, R.style.Translucent_NoTitle);
        mDisciplineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDisciplineDialog.setContentView(R.layout.dialog_layout);
        mDisciplineDialog.setCanceledOnTouchOutside(false);
        mDisciplineDialog.setCancelable(false);
        mVideoView = (VideoView) mDisciplineDialog.findViewById(R.id.video_view);
        /**
         * 显示在界面的最顶层
         */
        mVideoView.setZOrderOnTop(true);
        // The dialog is 20 px narrower than the display, and its height is 0.56 of that width; on
        // a 1080 px display this gives 1060 by 593.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - 20;
        final double height = width * 0.56;
        Window w = mDisciplineDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = width;
        lp.height = (int) height;
        w.setAttributes(lp);
        // Reaching the end of the video dismisses the dialog and records that the video is no
        // longer showing.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                hideDisciplineVideo();
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
    }

    /**
     * Preference keys in the activity's private preferences: the saved playback position in
     * milliseconds and whether the video is showing.
     */
    public static final String DISCIPLINE_VIDEO_POSITION="discipline_video_position";
    public static final String SHOW_DISCIPLINE_VIDEO="showDisciplineVideo";
    /**
     * 展示 视频展示Dialog
     */
    private void showDisciplineVideo(String videoPath) {
        // A null path is ignored; no dialog is shown and the flag is not set.
        if (videoPath ==null){
            return;
        }
        // getPreferences(0) opens this activity's own preferences file in private mode.
        SharedPreferences mPreferences = getPreferences(0);
        mPreferences.edit().putBoolean(SHOW_DISCIPLINE_VIDEO, true).commit();
        int position = mPreferences.getInt(DISCIPLINE_VIDEO_POSITION, 0);
        // The path is only set while the current position is 0, so resuming after onStop keeps the
        // loaded video. Playback then seeks to the saved position; for example, a pause at 12000
        // ms resumes at 12000.
        if (mVideoView.getCurrentPosition() == 0){
            mVideoView.setVideoPath(videoPath);
        }
        mVideoView.seekTo(position);
        mVideoView.start();
        // If the dialog is already up, playback restarts without showing it a second time.
        if (mDisciplineDialog.isShowing()) {
            return;
        }
        mDisciplineDialog.show();
    }

    private void hideDisciplineVideo(){
        if(mDisciplineDialog.isShowing()){
            mDisciplineDialog.dismiss();
        }

        // The flag is cleared even when the dialog was not showing.
        getPreferences(0).edit().putBoolean(SHOW_DISCIPLINE_VIDEO,false).commit();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The position is saved only while the video is playing, so a stop after completion or
        // before playback saves nothing.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            getPreferences(0).edit().putInt(DISCIPLINE_VIDEO_POSITION, mVideoView.getCurrentPosition()).commit();
        }
    }

    /**
     * 设置状态栏图标为亮色或者暗色
     * @param activity      需要设置的activity
     * @param dark          是否把状态栏字体及图标颜色设置为深色
     * @return  boolean 成功执行返回true
     *
     */
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        // The light status bar flag exists only from API 23; below that nothing changes and false
        // is returned. The call replaces all system UI visibility flags, so true gives dark icons
        // and false clears them back to light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  // 设置深色
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);   // 恢复浅色
            }
            return true;
        }
        return false;
    }
}
