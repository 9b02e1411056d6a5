/*
 * Runs a court-hearing video call for an ICallView. It fetches the trial info through a Retrofit
 * service, then loads the court message state and builds a WebRTC video room. Janus commands and
 * user-attend events from the room are moved onto the UI thread and applied to a shared list of
 * PersonVideo tiles. trialBean must be set by the trial-info callback before the room or any tile
 * handler runs. Joining users read mutes, bans and isolation from mCourtMessageBean. While the
 * court is open, a Timer refreshes the status text every second, and speech records flow in
 * through AlinRecordHelper.
 */
package com.elrotro.eden.gdjanusclient.app.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.elrotro.eden.gdjanusclient.R;
import com.elrotro.eden.gdjanusclient.api.IJanusCommand;
import com.elrotro.eden.gdjanusclient.app.model.ActionResult;
import com.elrotro.eden.gdjanusclient.app.model.AlinRecordBean;
import com.elrotro.eden.gdjanusclient.app.model.CaseInfoModel;
import com.elrotro.eden.gdjanusclient.app.model.CourtMessageBean;
import com.elrotro.eden.gdjanusclient.app.model.CourtMessageVO;
import com.elrotro.eden.gdjanusclient.app.model.LoginModel;
import com.elrotro.eden.gdjanusclient.app.model.PersonVideo;
import com.elrotro.eden.gdjanusclient.app.model.ServerInfo;
import com.elrotro.eden.gdjanusclient.app.model.TrialBean;
import com.elrotro.eden.gdjanusclient.app.model.UserBean;
import com.elrotro.eden.gdjanusclient.app.service.YasurService;
import com.elrotro.eden.gdjanusclient.app.utils.AlinRecordHelper;
import com.elrotro.eden.gdjanusclient.app.utils.LassenUriUtils;
import com.elrotro.eden.gdjanusclient.app.view.ICallView;
import com.elrotro.eden.gdjanusclient.app.webrtc.IUserAttend;
import com.elrotro.eden.gdjanusclient.app.webrtc.VideoRoom;
import com.elrotro.eden.gdjanusclient.webrtc.PeerConnectionParameters;
import com.elrotro.eden.gdjanusclient.webrtc.WebrtcManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class CallPresenter {
    private static final String TAG = CallPresenter.class.getName();
    ICallView callView;
    WebrtcManager webrtcManager;
    VideoRoom videoRoom;
    EglBase eglBase;
    Retrofit retrofit;
    YasurService yasurService;
    Context context;
    TrialBean trialBean;
    /**
     * Created with the no-argument Handler constructor, so it delivers to the Looper of the thread
     * that built the presenter; runOnUIThread relies on that being the main thread.
     */
    final Handler mHandler;
    LoginModel loginModel;
    /**
     * Replaced by a fresh Timer each time status polling starts, because a cancelled Timer cannot
     * schedule again.
     */
    private Timer mOpenCourtTimer;
    IUserAttend userAttend;
    IJanusCommand jansuCommand;
    /**
     * List order is the adapter position used in notifyVideoUpdate; the controller placeholder
     * from initCoutPerson goes in first, and later joiners are appended.
     */
    List<PersonVideo> personVideos;
    AlinRecordHelper mAlinRecordHelper;
    CaseInfoModel mCaseInfoModel;
    CourtMessageBean mCourtMessageBean;
    /**
     * Set true after a successful confirm save, recomputed from the court message on every load,
     * and passed to showTrialRecord so the view can show whether this user has confirmed.
     */
    boolean  mIsConfirmedRecord = false;


    /**
     * Builds the Retrofit client with the base URI, an RxJava2 call adapter and a fastjson
     * converter; the view context is taken here and later used for WebRTC and string resources.
     */
    public CallPresenter(ICallView callView, LoginModel loginModel,EglBase eglBase) {
        this.callView = callView;
        this.eglBase = eglBase;
        this.mHandler = new Handler();
        this.personVideos = new ArrayList<>();
        this.context = callView.getContext();
        this.loginModel = loginModel;
        retrofit = new Retrofit.Builder()
                .baseUrl(LassenUriUtils.getBaseUri())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
        yasurService = retrofit.create(YasurService.class);
        // Room callbacks may arrive off the main thread, so useAttend hops to the UI thread before
        // touching personVideos; userLeave is empty because departures are handled by the Janus
        // leving command.
        userAttend = new IUserAttend() {
            @Override
            public void useAttend(final String userId, final VideoTrack videoTrack) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        addNewUser(userId, videoTrack);
                    }
                });
            }

            @Override
            public void userLeave(String leaveUserId, VideoTrack track) {

            }
        };
        // The listener ignores the list it receives and rereads the helper's own list on the UI
        // thread before handing it to the view.
        mAlinRecordHelper = new AlinRecordHelper(yasurService, loginModel.getToken(), new AlinRecordHelper.IDataChange() {
            @Override
            public void dataChange(List<AlinRecordBean> list) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callView.speechContentChanged(mAlinRecordHelper.getmAlinRecords());
                    }
                });
            }
        });
        // An initial timer exists so the first startUpdateStatusBySec finds a non-null timer to
        // cancel.
        mOpenCourtTimer = new Timer();
    }

    /**
     * Starts the whole load chain: trial info, then court message and video room.
     */
    public void initView() {
        initTrialInfo();
    }

    /**
     * createCaseInfo caches its model, so before trial info arrives this passes whatever is
     * cached, possibly null.
     */
    public void showCaseInfo() {
        CaseInfoModel caseInfoModel = createCaseInfo(trialBean);
        callView.showTrialInfo(caseInfoModel);
    }

    public void showVoiceContent() {
        callView.showSpeechContent(mAlinRecordHelper.getmAlinRecords());
    }

    /**
     * The record text comes from the server each time; the current confirmed flag travels with it.
     */
    public void showRecord() {
        yasurService.getTrialRecord(loginModel.getToken()).enqueue(
                new Callback<ActionResult<String>>() {
                    @Override
                    public void onResponse(Call<ActionResult<String>> call, Response<ActionResult<String>> response) {
                        ActionResult<String> result = response.body();
                        if (result.isSuccess()) {
                            callView.showTrialRecord(result.getData(), mIsConfirmedRecord);
                        } else {
                            callView.showError("获取笔录失败： " + result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ActionResult<String>> call, Throwable t) {
                        callView.showError("获取笔录失败： " + t.getMessage());
                    }
                }
        );
    }

    /**
     * Out-of-range positions at or past the list size yield null instead of an exception.
     */
    public PersonVideo getPersonVideo(int pos) {
        if (pos < personVideos.size())
            return personVideos.get(pos);
        else
            return null;
    }

    /**
     * Hand-builds the confirm JSON; for user id u1 with role R and confirmed true the body is
     * {"confirmList":{"u1":{"confirm":true,"roleName":"R"}}}. The role comes from the local trial
     * user list.
     */
    public void doConfirmed(boolean confirmed) {
        CourtMessageVO courtMessageVO = new CourtMessageVO();
        UserBean  userBean = getUserBeanById(loginModel.getUserId());
        // Produces the bare JSON literals true or false, so the value is written unquoted.
        String  confirmStr =  confirmed == Boolean.TRUE? "true":"false";
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("{\"confirmList\":{\"");
        stringBuffer.append(loginModel.getUserId());
        stringBuffer.append("\":{\"confirm\":");
        stringBuffer.append(confirmStr);
        stringBuffer.append(",\"roleName\":\"");
        stringBuffer.append(userBean.getDisplayRole());
        stringBuffer.append("\"}}}");

        courtMessageVO.setTk(loginModel.getToken());
        courtMessageVO.setCourtHearingMessage(stringBuffer.toString());

        yasurService.saveCourtMessage(courtMessageVO).enqueue(new Callback<ActionResult>() {
            @Override
            public void onResponse(Call<ActionResult> call, Response<ActionResult> response) {
                if (response.body().isSuccess()) {
                    // The flag changes only on a server success, so showRecord reflects saved
                    // state.
                    mIsConfirmedRecord = true;
                    callView.saveTrialRecorded(true,null);
                } else {
                    callView.saveTrialRecorded(false, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ActionResult> call, Throwable t) {
                callView.saveTrialRecorded(false, "保存笔录失败: " + t.getMessage());
            }
        });

        // Sent right after the save is enqueued, without waiting for its outcome.
        videoRoom.sentRecordOkMessage(loginModel.getUserId());
    }

    public List<PersonVideo> getPersonVideos() {
        return personVideos;
    }

    /**
     * On success trialBean is stored first, because both initCourtMessage and initVideoRoom read
     * it; any failure message goes to the view.
     */
    private void initTrialInfo() {
        yasurService.getTrialInfo(loginModel.getToken()).enqueue(new Callback<ActionResult<TrialBean>>() {
            @Override
            public void onResponse(Call<ActionResult<TrialBean>> call, Response<ActionResult<TrialBean>> response) {
                ActionResult<TrialBean> actionResult = response.body();
                if (actionResult.isSuccess()) {
                    trialBean = actionResult.getData();
                    initCourtMessage();
                    initVideoRoom();

                } else {
                    callView.showError(actionResult.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ActionResult<TrialBean>> call, Throwable t) {
                callView.showError(t.getMessage());
            }
        });
    }

    /**
     * Creates the WebRTC manager with default parameters and builds ServerInfo for the Janus host
     * and the Alin speech endpoint. It then seeds the controller tile, wires the Janus command
     * handlers, and starts the room and record helper.
     */
    private void initVideoRoom() {
        webrtcManager = new WebrtcManager(
                context,
                eglBase,
                PeerConnectionParameters.getDefaultParameters(),
                false);

        ServerInfo serverInfo = new ServerInfo();
        URL url = null;
        try {
            // Only the host part of the configured Janus URL is used; scheme, port and path are
            // dropped, so a URL with host h and port 8989 yields just h.
            url = new URL(trialBean.getJanusConfig().getUrl());
        } catch (MalformedURLException e) {
            Log.e(TAG, "initVideoRoom url error: " + trialBean.getJanusConfig().getUrl());
        }
        serverInfo.setJanusHost(url.getHost());

        serverInfo.setAlinUrl(trialBean.getAlinConfig().getUrl());
        serverInfo.setAlinPort(trialBean.getAlinConfig().getPort());

        // Seeded before the room starts so the controller tile is at position 0 and its later join
        // fills it rather than appending.
        initCoutPerson(trialBean.getUserbeans());

        // Every non-empty handler reposts to the UI thread, because tiles and the view are only
        // changed there; refreshRecord reloads the court message, and quit does nothing.
        jansuCommand = new IJanusCommand() {
            @Override
            public void playDisciplineVideo(final boolean showVideo) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        showDisciplineVideo(showVideo);
                    }
                });
            }

            @Override
            public void quit() {

            }

            @Override
            public void noPlay(final String userId, final boolean noPlay) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        CallPresenter.this.noPlay(userId, noPlay);
                    }
                });
            }

            @Override
            public void muteAll(final boolean allMute) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        CallPresenter.this.muteAllUser(allMute);
                    }
                });
            }

            @Override
            public void mute(final String userId, final boolean mute) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        CallPresenter.this.mute(userId, mute);
                    }
                });
            }

            @Override
            public void leving(final String userId) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        CallPresenter.this.userleaving(userId);
                    }
                });
            }

            @Override
            public void openCourt(final boolean openCourt) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        CallPresenter.this.openCourt(openCourt);
                    }
                });
            }

            @Override
            public void refreshRecord() {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        initCourtMessage();
                    }
                });
            }

            @Override
            public void isolation(final String userId, final boolean isolation) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        CallPresenter.this.isolation(userId, isolation);
                    }
                });
            }
       };

        // The room id is narrowed to int for VideoRoom; the Janus command handler and userAttend
        // are the channels through which the room reports back.
        videoRoom = new VideoRoom(trialBean.getRoomId().intValue(), loginModel.getUserId(), serverInfo, jansuCommand, webrtcManager, userAttend);
        // Media context is set up before start so the local media exists when the room connects.
        videoRoom.initializeMediaContext(context, true, true,
                true, null);
        videoRoom.start();
        mAlinRecordHelper.start();
    }

    /**
     * Finds the first tile with this id. A non-controller tile is removed and its sink released,
     * while the controller tile stays with present false, so its slot remains. The break is
     * required: after remove the indices shift and the cached length is stale, so continuing could
     * read past the end.
     */
    private void userleaving(String userId) {
        int length = personVideos.size();
        for (int poc = 0; poc < length; poc++) {
            PersonVideo personVideo = personVideos.get(poc);
            if (userId.equals(personVideo.getId())) {
                if (!personVideo.isController()) {
                    personVideos.remove(poc);
                    personVideo.releaseSink();
                }
                personVideo.setPresent(false);
                callView.notifyDataChange();

                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(personVideo.getDisplayRole()).append(":")
                        .append(personVideo.getDisplayName())
                        .append(" ").append("退出庭审");
                callView.showToast(stringBuffer.toString());
                break;
            }
        }
    }



    /**
     * Applies the mute flag to every tile and refreshes each position, then sets local audio from
     * the same flag, even when the list is empty.
     */
    private void muteAllUser(boolean mute) {
        for (int poc = 0; poc < personVideos.size(); poc++) {
            PersonVideo personVideo = personVideos.get(poc);
            personVideo.setMute(mute);
            if (mute) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("你的").append("语音被禁");
                callView.showToast(stringBuffer.toString());
            }
            callView.notifyVideoUpdate(poc);
        }
        muteMine(mute);
    }

    /**
     * Only the matching tile changes. The toast says "your" for the logged-in user and the display
     * name otherwise, and only on muting. Local audio is switched only when the id is the current
     * user's.
     */
    private void mute(String userId,boolean mute) {
        for (int poc = 0; poc < personVideos.size(); poc++) {
            PersonVideo personVideo = personVideos.get(poc);
            if (userId.equals(personVideo.getId())) {
                personVideo.setMute(mute);
                callView.notifyVideoUpdate(poc);
                if (mute) {
                    StringBuffer stringBuffer = new StringBuffer();
                    if (loginModel.getUserId().equals(userId)) {
                        stringBuffer.append("你的");
                    } else {
                        stringBuffer.append(personVideo.getDisplayName());
                        stringBuffer.append("的");
                    }
                    stringBuffer.append("语音被禁");
                    callView.showToast(stringBuffer.toString());
                }
                if (loginModel.getUserId().equals(userId) ) {
                    muteMine(mute);
                }
                break;
            }
        }
    }

    /**
     * Inverted flag: mute true disables the local audio track.
     */
    private void muteMine(boolean mute) {
        webrtcManager.setAudioEnabled(!mute);
    }

    /**
     * Marks the matching tile isolated and refreshes it; a toast appears only when isolating, and
     * local audio is left as it is.
     */
    private void isolation(String userId,boolean isolation) {
        for (int poc = 0; poc < personVideos.size(); poc++) {
            PersonVideo personVideo = personVideos.get(poc);
            if (userId.equals(personVideo.getId())) {
                personVideo.setIsolation(isolation);
                callView.notifyVideoUpdate(poc);
                if (isolation) {
                    StringBuffer stringBuffer = new StringBuffer();
                    if (loginModel.getUserId().equals(userId)) {
                        stringBuffer.append("你已");
                    } else {
                        stringBuffer.append(personVideo.getDisplayName());
                        stringBuffer.append("已");
                    }
                    stringBuffer.append("被隔离，暂时无法接收语音通讯请耐心等待隔离解除");
                    callView.showToast(stringBuffer.toString());
                }
                break;
            }
        }

    }


    /**
     * Same pattern as mute, but for the video-ban flag, with a video-banned toast only when
     * banning.
     */
    private void noPlay(String userId, boolean noPlay) {
        for (int poc = 0; poc < personVideos.size(); poc++) {
            PersonVideo personVideo = personVideos.get(poc);
            if (userId.equals(personVideo.getId())) {
                personVideo.setNoplay(noPlay);
                callView.notifyVideoUpdate(poc);
                if (noPlay) {
                    StringBuffer stringBuffer = new StringBuffer();
                    if (loginModel.getUserId().equals(userId)) {
                        stringBuffer.append("你的");
                    } else {
                        stringBuffer.append(personVideo.getDisplayName());
                        stringBuffer.append("的");
                    }
                    stringBuffer.append("视频被禁");
                    callView.showToast(stringBuffer.toString());
                }
                break;
            }
        }
    }

    /**
     * Ignored until the court message has loaded. Opening (re)starts the one-second status
     * refresh.
     */
    private void openCourt(boolean isOpenCourt) {
        if (mCourtMessageBean != null) {
            mCourtMessageBean.setOpenCourt(isOpenCourt);
            mCourtMessageBean.updateCourtOperation(isOpenCourt);
            if (isOpenCourt) {
                startUpdateStatusBySec();
            }
        }

    }

    /**
     * The discipline video URL comes from the trial's court configuration.
     */
    private void showDisciplineVideo(boolean show ) {
        callView.showDisciplineVideo(show, trialBean.getCourtConfig().getTrailDisciplineVideoUrl());
    }



    /**
     * Runs inline when already on the main thread, which keeps ordering with the caller; otherwise
     * posts to mHandler.
     */
    private void runOnUIThread(Runnable runnable) {
        Thread uiThread = Looper.getMainLooper().getThread();
        Thread currThread = Thread.currentThread();
        if (currThread != uiThread) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }


    /**
     * Fetches a user missing from the local list and appends it to trialBean's users, so later
     * lookups such as getUserBeanById find it. Retrofit on Android delivers these callbacks on the
     * main thread.
     */
    private void queryAndAddUserBean(String userId, final VideoTrack videoTrack) {
        yasurService.queryUser(userId,loginModel.getToken()).enqueue(
                new Callback<ActionResult<UserBean>>() {
                    @Override
                    public void onResponse(Call<ActionResult<UserBean>> call, Response<ActionResult<UserBean>> response) {
                        ActionResult<UserBean> actionResult = response.body();
                        if (actionResult.isSuccess()) {
                            trialBean.getUserbeans().add(actionResult.getData());
                            addNewUser(videoTrack, actionResult.getData());
                        } else {
                            Log.e(TAG, "没有找到用户："+userId);
                        }
                    }

                    @Override
                    public void onFailure(Call<ActionResult<UserBean>> call, Throwable t) {
                        Log.e(TAG,"查询用户异常："+userId);
                    }
                }
        );
    }


    /**
     * Local lookup first; unknown users go through a server query before their tile is added.
     */
    private void addNewUser(String userId, VideoTrack videoTrack) {
        UserBean userBean = getUserBeanById(userId);
        if (userBean == null) {
            //本地没有该用户信息，向服务端查询
            queryAndAddUserBean(userId, videoTrack);
        } else {
            addNewUser(videoTrack, userBean);
        }


    }

    /**
     * Other users trigger an entry toast; the logged-in user does not. An existing tile with the
     * same id, such as the controller placeholder or a returning user, is refreshed and shown as
     * the main video. Anyone else gets a new tile appended. In both cases the ban, mute and
     * isolation flags are taken from the court message.
     */
    private void addNewUser(VideoTrack videoTrack, UserBean userBean) {
        String userId = userBean.getUserId();
        if (userBean != null && !loginModel.getUserId().equals(userId)) {
            StringBuffer stringBuffer = new StringBuffer();
            String name = "";
            // The label skips missing parts: role R with name N gives "R:N", while a null role and
            // name N gives just "N".
            if(userBean.getDisplayRole()!=null) {
                name = userBean.getDisplayRole()+":";
            }
            if ( userBean.getDisplayName()!=null ) {
                name = name + userBean.getDisplayName();
            }
            stringBuffer.append(name).append("  进入");
            callView.showToast(stringBuffer.toString());
        }
        // Only a matching existing tile is promoted to main video; new tiles are just added to the
        // list.
        for (PersonVideo personVideo : personVideos) {
            if (personVideo.getId().equals(userId)) {
                personVideo.setPresent(true);
                personVideo.setVideoTrack(videoTrack);
                personVideo.setNoplay(mCourtMessageBean.isNoPlay(userId));
                personVideo.setMute(mCourtMessageBean.isMute(userId));
                personVideo.setIsolation(mCourtMessageBean.isIsolate(userId));
                callView.notifyDataChange();
                callView.showMainVideo(personVideo);
                return;
            }
        }

        if (userBean != null) {
            PersonVideo personVideo = createPersonVideo(userBean, videoTrack);
            personVideo.setNoplay(mCourtMessageBean.isNoPlay(userId));
            personVideo.setMute(mCourtMessageBean.isMute(userId));
            personVideo.setIsolation(mCourtMessageBean.isIsolate(userId));
            personVideos.add(personVideo);
            callView.notifyDataChange();
        } else {
            Log.e(TAG, "addNewUser: " + userId);
            callView.showError("添加用户失败：" + userId);
        }
    }

    /**
     * Linear search returning the first user with this id, or null when none matches.
     */
    private UserBean getUserBeanById(String userId) {
        UserBean  userBean = null;

        for (UserBean u : trialBean.getUserbeans()) {
            if (userId.equals(u.getUserId())) {
                userBean = u;
                break;
            }
        }
        return userBean;
    }

    /**
     * New tiles start present; the current user id is stored on each tile next to its own id.
     */
    private PersonVideo createPersonVideo(UserBean userBean,VideoTrack videoTrack) {
        PersonVideo personVideo = new PersonVideo();
        personVideo.setPresent(true);
        personVideo.setDisplayRole(userBean.getDisplayRole());
        personVideo.setDisplayName(userBean.getDisplayName());
        personVideo.setEntryType(userBean.getEntryType());
        personVideo.setId(userBean.getUserId());
        personVideo.setRoleCode(userBean.getRole().getCode());
        personVideo.setVideoTrack(videoTrack);
        personVideo.setCurrUserId(loginModel.getUserId());
        return personVideo;
    }

    /**
     * WebRTC manager and room exist only after trial info loaded, hence the null checks; the
     * record helper always exists from the constructor.
     */
    public void onDestory() {
        if (webrtcManager != null)
            webrtcManager.close();
        if (videoRoom != null)
            videoRoom.stop();
        mAlinRecordHelper.stop();
    }

    /**
     * Adds an absent placeholder tile for the first controller-role user, if any, so that seat is
     * shown before the controller joins.
     */
    private void initCoutPerson(List<UserBean> userBeans) {
        UserBean userBean = getControlUserBean(userBeans);
        if (userBean != null) {
            PersonVideo personVideo = new PersonVideo();
            personVideo.setId(userBean.getUserId());
            personVideo.setPresent(false);
            personVideo.setController(true);
            personVideo.setDisplayRole(userBean.getDisplayRole());
            personVideo.setDisplayName(userBean.getDisplayName());
            personVideo.setEntryType(userBean.getEntryType());
            personVideo.setId(userBean.getUserId());
            personVideo.setCurrUserId(loginModel.getUserId());
            personVideo.setRoleCode(userBean.getRole().getCode());
            personVideos.add(personVideo);
        }

    }


    /**
     * The first model built is cached and returned on every later call; with no trial info the
     * cached value, possibly null, is returned.
     */
    private CaseInfoModel createCaseInfo(TrialBean trialBean) {
        if (trialBean == null) return mCaseInfoModel;
        if (mCaseInfoModel == null) {
            mCaseInfoModel = CaseInfoModel.createModel(trialBean, context);
        }
        return mCaseInfoModel;
    }

    /**
     * Fetches the court message as a JSON string and parses it with fastjson; a null parse result
     * becomes an empty bean. The court's open state then chooses between the status timer and a
     * waiting screen. Runs on load and on every refreshRecord command.
     */
    private void initCourtMessage() {
        yasurService.getCourtMessage(loginModel.getToken())
                .enqueue(new Callback<ActionResult<String>>() {
                    @Override
                    public void onResponse(Call<ActionResult<String>> call, Response<ActionResult<String>> response) {
                        ActionResult<String> actionResult = response.body();
                        if (actionResult.isSuccess()) {
                            String messageStr = actionResult.getData();
                            mCourtMessageBean = JSON.parseObject(messageStr,CourtMessageBean.class);
                            if (mCourtMessageBean == null) {
                                mCourtMessageBean = new CourtMessageBean();
                            }

                            mCourtMessageBean.isIsolate(loginModel.getUserId());
                            if (mCourtMessageBean.isCourtOpen()) {
                                startUpdateStatusBySec();
                            } else {
                                // The resource string is a format with one slot for the schedule
                                // time; with no schedule time the slot gets an empty string.
                                String waitFormat = context.getString(R.string.trial_info_schedule);
                                String timeStr = "";
                                if(trialBean.getCaseInfo().getScheduleTime()!=null) {
                                    // Year.month.day, then a Chinese-locale AM/PM marker and a
                                    // 12-hour hour:minute.
                                    timeStr = new SimpleDateFormat("yyyy.MM.dd aa hh:mm", Locale.CHINA)
                                            .format(trialBean.getCaseInfo().getScheduleTime());
                                }
                                callView.showMainWaitingInfo(String.format(waitFormat,timeStr));
                            }
                            // The flag is rebuilt from server state each load, replacing any local
                            // value.
                            if (mCourtMessageBean.isConfirmed(loginModel.getUserId())) {
                                mIsConfirmedRecord = true;
                            } else {
                               mIsConfirmedRecord = false;
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ActionResult<String>> call, Throwable t) {
                        callView.showError("初始化失败："+t.getMessage());
                    }
                });
    }

    /**
     * Combines the bean's status text with the controller's opening line for the trialing banner.
     */
    private void updateStatusInfo() {
        String taskPercent = mCourtMessageBean.getCourtStatusStr(context);
        String courtOpenPerson = getCourtOpenString(mCourtMessageBean);
        callView.updateTrialing(taskPercent, courtOpenPerson);
    }


    /**
     * Returns the first user whose role is controller, or null when the list has none.
     */
    private UserBean getControlUserBean(List<UserBean> userBeans) {
        UserBean userBean = null;
        for (UserBean user : userBeans) {
            if (user.getRole().isController()) {
                userBean = user;
                break;
            }
        }
        return userBean;
    }

    /**
     * Formats "role: name" then the open time; returns an empty string when no controller is
     * listed.
     */
    private String getCourtOpenString(CourtMessageBean courtMessageBean) {
        UserBean userBean = getControlUserBean(trialBean.getUserbeans());
        if (userBean == null) return "";
        String infoStr = userBean.getDisplayRole()+": "+userBean.getDisplayName();
        return infoStr+" " + courtMessageBean.getOpenTimeStr();
    }


    /**
     * Cancels any running timer first, so repeated opens never stack polling tasks. The task fires
     * at once, then every 1000 ms on the timer thread, and hops to the UI thread before reading
     * the bean.
     */
    private void startUpdateStatusBySec() {
        if (mOpenCourtTimer != null) {
            stopUpdateStatus();
        }
        mOpenCourtTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            public void run() {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mCourtMessageBean != null) {
                            updateStatusInfo();
                        }
                    }
                });

            }
        };
        //周期调度
        mOpenCourtTimer.schedule(timerTask, 0, 1 * 1000);
    }

    /**
     * Cancelling discards pending tasks and makes this Timer unusable, which is why
     * startUpdateStatusBySec always creates a new one.
     */
    private void stopUpdateStatus() {
        mOpenCourtTimer.cancel();
    }

}
