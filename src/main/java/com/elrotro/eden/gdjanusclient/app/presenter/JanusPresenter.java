/*
 * Runs a video court-hearing screen. It fetches the trial data with the login token, builds the
 * participant tiles, starts the Janus engine with a config drawn from that data, and starts the
 * speech-record helper. Commands the engine relays (mute, isolate, no-play, leave, open court,
 * refresh) are moved to the main thread and applied to the shared personVideos list; the view is
 * then told which position changed. The court message, fetched after the trial info, supplies each
 * user's initial flags and decides between a one-second status timer and a waiting message. Call
 * initView first; onDestory stops the engine, the helper and the timer.
 */
package com.elrotro.eden.gdjanusclient.app.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.elrotro.eden.gdjanusclient.R;
import com.elrotro.eden.gdjanusclient.api.IJanusCommand;
import com.elrotro.eden.gdjanusclient.api.IJanusConfig;
import com.elrotro.eden.gdjanusclient.api.IJanusEngine;
import com.elrotro.eden.gdjanusclient.api.IJanusEngineEventHanlder;
import com.elrotro.eden.gdjanusclient.api.impl.JanusEngine;
import com.elrotro.eden.gdjanusclient.app.model.ActionResult;
import com.elrotro.eden.gdjanusclient.app.model.AlinRecordBean;
import com.elrotro.eden.gdjanusclient.app.model.CaseInfoModel;
import com.elrotro.eden.gdjanusclient.app.model.CourtMessageBean;
import com.elrotro.eden.gdjanusclient.app.model.CourtMessageVO;
import com.elrotro.eden.gdjanusclient.app.model.LoginModel;
import com.elrotro.eden.gdjanusclient.app.model.PersonVideo;
import com.elrotro.eden.gdjanusclient.app.model.TrialBean;
import com.elrotro.eden.gdjanusclient.app.model.UserBean;
import com.elrotro.eden.gdjanusclient.app.service.YasurService;
import com.elrotro.eden.gdjanusclient.app.utils.AlinRecordHelper;
import com.elrotro.eden.gdjanusclient.app.utils.LassenUriUtils;
import com.elrotro.eden.gdjanusclient.app.utils.SystemConst;
import com.elrotro.eden.gdjanusclient.app.view.IJanusView;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class JanusPresenter {
    /**
     * Key of the request field in the room message that sentRecordOkMessage builds for the engine.
     */
    public static final String REQUEST = "request";
    /**
     * 是否已确认笔录
     */
    boolean mIsConfirmedRecord = false;
    /**
     * Supplies the token, userId and roomId used by every request, by the engine config and by the
     * local-user checks in the command handlers.
     */
    LoginModel loginModel;
    IJanusView janusView;
    EglBase eglBase;
    /**
     * Created in the constructor but only initialised and joined once the trial info has arrived.
     */
    IJanusEngine janusEngine;
    /**
     * Built as a field initialiser, so it exists before the constructor creates yasurService from
     * it; responses are parsed with fastjson.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(LassenUriUtils.getBaseUri())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(FastJsonConverterFactory.create())
            .build();

    /**
     * A Handler built with no Looper binds to the looper of the thread that runs the constructor.
     * runOnUIThread posts here whenever the caller is not the main thread, so the presenter must
     * be built on the main thread for those posts to land there.
     */
    final Handler mHandler = new Handler();

    /**
     * Taken from the view and used by the request callbacks to build error and status strings from
     * resources.
     */
    Context context;
    /**
     * Tiles shown by the view. Indices into this list are what notifyVideoUpdate and
     * getPersonVideo use, so a removal in userleaving shifts every later position down by one.
     */
    List<PersonVideo> personVideos;
    YasurService yasurService;
    /**
     * Null until getTrialInfo succeeds. Most readers dereference it directly; createCaseInfo is
     * the exception.
     */
    TrialBean trialBean;
    /**
     * Built once on first use and reused for every later showCaseInfo.
     */
    CaseInfoModel mCaseInfoModel;
    IJanusEngineEventHanlder janusEngineEventHanlder;
    IJanusCommand jansuCommand;

    /**
     * 庭审信息
     */
    CourtMessageBean mCourtMessageBean;
    /***
     * 语音识别
     */
    AlinRecordHelper mAlinRecordHelper;
    /**
     * 定时器
     */
    private Timer mOpenCourtTimer;

    /**
     * 构造模型
     *
     * @param loginModel 基本登陆数据
     * @param janusView  视图
     * @param eglBase    eglbase
     */
    public JanusPresenter(LoginModel loginModel, IJanusView janusView, EglBase eglBase) {
        // Read from the view first, because the request callbacks need it to build error strings.
        this.context = janusView.getContext();
        this.personVideos = new ArrayList<>();
        this.yasurService = retrofit.create(YasurService.class);
        this.loginModel = loginModel;
        this.janusView = janusView;
        this.eglBase = eglBase;
        this.janusEngine = new JanusEngine();
        // The helper gets the service and the token. Its change callback ignores the list it
        // receives, re-reads getmAlinRecords and pushes that to the view on the main thread.
        this.mAlinRecordHelper = new AlinRecordHelper(yasurService, loginModel.getToken(), new AlinRecordHelper.IDataChange() {
            @Override
            public void dataChange(final List<AlinRecordBean> recordBeans) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        janusView.speechContentChanged(mAlinRecordHelper.getmAlinRecords());
                    }
                });

            }
        });
        // Created here so the null check in onDestory passes. startUpdateStatusBySec cancels and
        // replaces it.
        this.mOpenCourtTimer = new Timer();
    }

    /**
     * Entry point. It starts the chain from trial info to court message and video room; nothing
     * else is loaded before this call.
     */
    public void initView() {
        initTrialInfo();
    }

    /**
     * 初始化案件信息
     */
    private void initTrialInfo() {
        // Asynchronous. The trial bean, the court message and the video room all depend on this
        // response.
        yasurService.getTrialInfo(loginModel.getToken())
                .enqueue(new Callback<ActionResult<TrialBean>>() {
                    @Override
                    public void onResponse(Call<ActionResult<TrialBean>> call, Response<ActionResult<TrialBean>> response) {
                        ActionResult<TrialBean> body = response.body();
                        // Retrofit gives a null body for non-2xx responses, so the error text has
                        // the HTTP status code appended.
                        if (body == null) {
                            janusView.showError(context.getString(R.string.error_call_failed) + response.code());
                            return;
                        }
                        if (body.isSuccess()) {
                            // Stored before the next two calls because both read it.
                            // initCourtMessage only enqueues a request, so initVideoRoom starts
                            // before the court message has arrived.
                            trialBean = body.getData();
                            initCourtMessage();
                            initVideoRoom();
                        } else {
                            janusView.showError(body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ActionResult<TrialBean>> call, Throwable t) {
                        janusView.showError(t.getMessage());
                    }
                });
    }

    /**
     * 初始化视频房间
     */
    private void initVideoRoom() {
        // The controller's placeholder tile is added first, so it takes position 0 ahead of any
        // joined user.
        initCoutPerson(trialBean.getUserbeans());
        URL url = null;
        try {
            // The URL is parsed only to take its host for getJanusService. On a
            // MalformedURLException only a log line is written and finalUrl stays null.
            url = new URL(trialBean.getJanusConfig().getUrl());
        } catch (MalformedURLException e) {
            Log.e(SystemConst.LOG_TAG, "initVideoRoom url error: " + trialBean.getJanusConfig().getUrl());
        }
        final URL finalUrl = url;
        // Each getter reads trialBean or loginModel when it is called rather than copying values,
        // so it returns whatever those objects hold at that moment.
        IJanusConfig janusConfig = new IJanusConfig() {

            @Override
            public String getJanusService() {
                return finalUrl.getHost();
            }

            @Override
            public List<String> getIceServerUri() {
                return trialBean.getJanusConfig().getStunServer();
            }

            @Override
            public String getRoomId() {
                return loginModel.getRoomId();
            }

            @Override
            public String getUserId() {
                return loginModel.getUserId();
            }

            @Override
            public String getToken() {
                return loginModel.getToken();
            }

            @Override
            public String getAlinIp() {
                return trialBean.getAlinConfig().getUrl();
            }

            @Override
            public String getAlinPort() {
                return trialBean.getAlinConfig().getPort();
            }

            @Override
            public EglBase getEglBase() {
                return JanusPresenter.this.eglBase;
            }

            @Override
            public boolean isV2Janus() {
                // True only when the version is exactly "V2". Null, "v2" or any other text gives
                // false.
                return "V2".equals(trialBean.getJanusConfig().getJanusVersion()) ? true : false;
            }
        };
        // onInitSuccessful asks the engine to join. onJoinSuccess hands the new user's track to
        // addNewUser on the main thread, since the engine reports from its own thread.
        janusEngineEventHanlder = new IJanusEngineEventHanlder() {
            @Override
            public void onInitSuccessful() {
                janusEngine.joinRoom();
            }

            @Override
            public void onJoinSuccess(final String userId, final VideoTrack videoTrack) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        addNewUser(userId, videoTrack);
                    }
                });
            }
        };
        // Every command with a body marshals to the main thread through runOnUIThread, so all
        // changes to personVideos and every notification to the view happen on one thread.
        IJanusCommand janusCommand = new IJanusCommand() {
            @Override
            public void quit() {
            }

            @Override
            public void muteAll(final boolean mute) {
                JanusPresenter.this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        muteAllUser(mute);
                    }
                });
            }

            @Override
            public void leving(final String leaveUserId) {
                JanusPresenter.this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        userleaving(leaveUserId);
                    }
                });
            }

            @Override
            public void mute(final String muteUserId, final boolean isMute) {
                JanusPresenter.this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        JanusPresenter.this.mute(muteUserId, isMute);
                    }
                });
            }

            @Override
            public void noPlay(final String loginUid, final boolean musePlay) {
                JanusPresenter.this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        JanusPresenter.this.noPlay(loginUid, musePlay);
                    }
                });
            }

            @Override
            public void playDisciplineVideo(final boolean isPlay) {
                JanusPresenter.this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        showDisciplineVideo(isPlay);
                    }
                });
            }

            @Override
            public void isolation(final String loginUid, final boolean isolation) {
                JanusPresenter.this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        JanusPresenter.this.isolation(loginUid, isolation);
                    }
                });
            }

            @Override
            public void openCourt(final boolean isOpen) {
                JanusPresenter.this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        JanusPresenter.this.openCourt(isOpen);
                    }
                });
            }

            // Re-fetches the court message. That replaces mCourtMessageBean, recomputes the
            // confirmed flag and may restart the status timer.
            @Override
            public void refreshRecord() {
                JanusPresenter.this.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        initCourtMessage();
                    }
                });
            }

        };
        // The engine gets the view's context, the event handler, the config and the command sink.
        // joinRoom is called right after, and the speech helper is started last.
        janusEngine.initializeEngine(janusView.getContext(), janusEngineEventHanlder, janusConfig, janusCommand);
        janusEngine.joinRoom();
        this.mAlinRecordHelper.start();
    }

    /**
     * 添加新用户
     *
     * @param userId     用户id
     * @param videoTrack 视频轨道
     */
    private void addNewUser(String userId, VideoTrack videoTrack) {
        // Looks the user up in the trial's user list first. An unknown id, for example a
        // participant added after the trial info was fetched, is queried from the server.
        UserBean userBean = getUserBeanById(userId);
        if (userBean == null) {
            queryAndAddUserBean(userId, videoTrack);
        } else {
            addNewUser(videoTrack, userBean);
        }
    }

    /**
     * 查询并添加用户
     *
     * @param userId     用户id
     * @param videoTrack 视频轨道
     */
    private void queryAndAddUserBean(final String userId, final VideoTrack videoTrack) {
        yasurService.queryUser(userId, loginModel.getToken())
                .enqueue(new Callback<ActionResult<UserBean>>() {
                    @Override
                    public void onResponse(Call<ActionResult<UserBean>> call, Response<ActionResult<UserBean>> response) {
                        ActionResult<UserBean> body = response.body();
                        if (body == null) {
                            janusView.showError(context.getString(R.string.error_call_failed) + response.code());
                            return;
                        }
                        if (body.isSuccess()) {
                            // The fetched user is appended to the trial's list, so a later lookup
                            // for the same id finds it without another request.
                            trialBean.getUserbeans().add(body.getData());
                            addNewUser(videoTrack, body.getData());
                        } else {
                            // A non-success answer or a failed call is only logged, so no tile is
                            // created for that id.
                            Log.e(SystemConst.LOG_TAG, "\u6ca1\u6709\u627e\u5230\u7528\u6237\uff1a" + userId);
                        }
                    }

                    @Override
                    public void onFailure(Call<ActionResult<UserBean>> call, Throwable t) {
                        Log.e(SystemConst.LOG_TAG, "\u67e5\u8be2\u7528\u6237\u5f02\u5e38\uff1a" + userId);
                    }
                });
    }

    /**
     * 添加用户
     *
     * @param videoTrack
     * @param userBean
     */
    private void addNewUser(VideoTrack videoTrack, UserBean userBean) {
        // Reads the id before the null checks below, so userBean must be non-null on entry.
        String userId = userBean.getUserId();
        // No entry toast for the local user. The text is "role:" plus the name, and each part is
        // skipped when null: role "Clerk" with no name gives "Clerk:" followed by the suffix.
        if (userBean != null && !loginModel.getUserId().equals(userId)) {
            String content = "";
            if (userBean.getDisplayRole() != null) {
                content += userBean.getDisplayRole() + ":";
            }

            if (userBean.getDisplayName() != null) {
                content += userBean.getDisplayName();
            }
            janusView.showToast(content + "  \u8fdb\u5165");
        }
        // An existing tile (the controller placeholder or a user who rejoined) is reused. It is
        // marked present, its track is swapped, its flags are reloaded from the court message and
        // it becomes the main video. The return stops a duplicate tile being appended below.
        for (PersonVideo personVideo : personVideos) {
            if (personVideo.getId().equals(userId)) {
                personVideo.setPresent(true);
                personVideo.setVideoTrack(videoTrack);
                personVideo.setNoplay(mCourtMessageBean.isNoPlay(userId));
                personVideo.setMute(mCourtMessageBean.isMute(userId));
                personVideo.setIsolation(mCourtMessageBean.isIsolate(userId));
                janusView.notifyDataChange();
                janusView.showMainVideo(personVideo);
                return;
            }
        }
        if (userBean != null) {
            // New users get a fresh tile appended at the end, with flags taken from the court
            // message. Unlike a reused tile, it is not made the main video.
            PersonVideo personVideo = createPersonVideo(userBean, videoTrack);
            personVideo.setNoplay(mCourtMessageBean.isNoPlay(userId));
            personVideo.setMute(mCourtMessageBean.isMute(userId));
            personVideo.setIsolation(mCourtMessageBean.isIsolate(userId));
            personVideos.add(personVideo);
            janusView.notifyDataChange();
        } else {
            Log.e(SystemConst.LOG_TAG, "addNewUser: " + userId);
            janusView.showError("\u6dfb\u52a0\u7528\u6237\u5931\u8d25\uff1a" + userId);
        }
    }

    /**
     * Marks the tile present and stores the local userId, so the tile can tell whether it shows
     * the local user. getRole must be non-null.
     */
    private PersonVideo createPersonVideo(UserBean userBean, VideoTrack track) {
        PersonVideo personVideo = new PersonVideo();
        personVideo.setPresent(true);
        personVideo.setDisplayRole(userBean.getDisplayRole());
        personVideo.setDisplayName(userBean.getDisplayName());
        personVideo.setEntryType(userBean.getEntryType());
        personVideo.setId(userBean.getUserId());
        personVideo.setRoleCode(userBean.getRole().getCode());
        personVideo.setVideoTrack(track);
        personVideo.setCurrUserId(loginModel.getUserId());
        return personVideo;
    }

    /**
     * 初始化法官
     *
     * @param users
     */
    private void initCoutPerson(List<UserBean> users) {
        // Only the first user with a controller role gets a placeholder. It is marked not present
        // until that user's stream joins through addNewUser.
        UserBean controlUser = getControlUserBean(users);
        if (controlUser != null) {
            PersonVideo controller = new PersonVideo();
            controller.setId(controlUser.getUserId());
            controller.setPresent(false);
            controller.setController(true);
            controller.setDisplayName(controlUser.getDisplayName());
            controller.setDisplayRole(controlUser.getDisplayRole());
            controller.setEntryType(controlUser.getEntryType());
            controller.setId(controlUser.getUserId());
            controller.setCurrUserId(loginModel.getUserId());
            controller.setRoleCode(controlUser.getRole().getCode());
            personVideos.add(controller);
        }
    }

    /**
     * 用户退出
     *
     * @param userId
     */
    private void userleaving(String userId) {
        // Linear search by id. Only the first matching tile is handled, because of the break.
        for (int i = 0; i < personVideos.size(); i++) {
            PersonVideo personVideo = personVideos.get(i);
            if (userId.equals(personVideo.getId())) {
                // Ordinary tiles are removed and their sink released. The controller's tile stays
                // in the list, marked not present, so its slot remains.
                if (!personVideo.isController()) {
                    personVideos.remove(i);
                    personVideo.releaseSink();
                }
                personVideo.setPresent(false);
                janusView.notifyDataChange();

                // StringBuffer appends null as the text "null", so a tile with no role or name
                // shows that text in the toast.
                StringBuffer content = new StringBuffer()
                        .append(personVideo.getDisplayRole())
                        .append(":")
                        .append(personVideo.getDisplayName())
                        .append(" ")
                        .append("\u9000\u51fa\u5ead\u5ba1");
                janusView.showToast(content.toString());
                break;
            }
        }
    }


    /**
     * 全员禁音
     *
     * @param isMuteAll
     */
    private void muteAllUser(boolean isMuteAll) {
        // The flag is set on every tile and each position is refreshed. The toast call sits inside
        // the loop, so when muting it runs once per tile.
        for (int i = 0; i < personVideos.size(); i++) {
            PersonVideo personVideo = personVideos.get(i);
            personVideo.setMute(isMuteAll);
            if (isMuteAll) {
                StringBuffer content = new StringBuffer().append("\u4f60\u7684")
                        .append("\u8bed\u97f3\u88ab\u7981");
                janusView.showToast(content.toString());
            }
            janusView.notifyVideoUpdate(i);
        }
        // After the tiles are updated, the same flag goes to the local engine through muteMine.
        muteMine(isMuteAll);
    }

    /**
     * 禁音指定用户
     *
     * @param userId
     * @param isMuteUser
     */
    private void mute(String userId, boolean isMuteUser) {
        // Only the first tile with this id is changed. The toast names "you" for the local user
        // and the display name for others, and engine audio changes only when the target is the
        // local user.
        for (int i = 0; i < personVideos.size(); i++) {
            PersonVideo personVideo = personVideos.get(i);
            if (userId.equals(personVideo.getId())) {
                personVideo.setMute(isMuteUser);
                janusView.notifyVideoUpdate(i);
                if (isMuteUser) {
                    StringBuffer content = new StringBuffer();
                    if (loginModel.getUserId().equals(userId)) {
                        content.append("\u4f60\u7684");
                    } else {
                        content.append(personVideo.getDisplayName());
                        content.append("\u7684");
                    }
                    content.append("\u8bed\u97f3\u88ab\u7981");
                    janusView.showToast(content.toString());
                }
                if (loginModel.getUserId().equals(userId)) {
                    muteMine(isMuteUser);
                }
                break;
            }
        }
    }

    /**
     * 静音自己
     *
     * @param isMuteUser
     */
    private void muteMine(boolean isMuteUser) {
        // The flag is passed unchanged to the engine's enableAudio.
        janusEngine.enableAudio(isMuteUser);
    }

    /**
     * 隔离
     *
     * @param userId
     * @param isolationUser
     */
    private void isolation(String userId, boolean isolationUser) {
        // Only the tile flag and the toast change here; the engine is not called. The toast
        // wording depends on whether the target is the local user.
        for (int i = 0; i < personVideos.size(); i++) {
            PersonVideo personVideo = personVideos.get(i);
            if (userId.equals(personVideo.getId())) {
                personVideo.setIsolation(isolationUser);
                janusView.notifyVideoUpdate(i);
                if (isolationUser) {
                    StringBuffer content = new StringBuffer();
                    if (loginModel.getUserId().equals(userId)) {
                        content.append("\u4f60\u5df2");
                    } else {
                        content.append(personVideo.getDisplayName());
                        content.append("\u5df2");
                    }
                    content.append("\u88ab\u9694\u79bb\uff0c\u6682\u65f6\u65e0\u6cd5\u63a5\u6536\u8bed\u97f3\u901a\u8baf\u8bf7\u8010\u5fc3\u7b49\u5f85\u9694\u79bb\u89e3\u9664");
                    janusView.showToast(content.toString());
                }
                break;
            }
        }
    }

    /**
     * 是否禁止播放视频
     *
     * @param userId
     * @param nopPlayUser
     */
    private void noPlay(String userId, boolean nopPlayUser) {
        // Sets the tile's no-play flag and refreshes that position. The toast is shown only when
        // playback is being blocked.
        for (int i = 0; i < personVideos.size(); i++) {
            PersonVideo personVideo = personVideos.get(i);
            if (userId.equals(personVideo.getId())) {
                personVideo.setNoplay(nopPlayUser);
                janusView.notifyVideoUpdate(i);
                if (nopPlayUser) {
                    StringBuffer content = new StringBuffer();
                    if (loginModel.getUserId().equals(userId)) {
                        content.append("\u4f60\u7684");
                    } else {
                        content.append(personVideo.getDisplayName());
                        content.append("\u7684");
                    }
                    content.append("\u89c6\u9891\u88ab\u7981");
                    janusView.showToast(content.toString());
                }
                break;
            }
        }
    }

    /**
     * 开庭/闭庭通知
     *
     * @param isOpenCourt
     */
    private void openCourt(boolean isOpenCourt) {
        // Ignored until the court message has loaded. Opening also starts the one-second status
        // refresh; closing only updates the bean and leaves any running timer in place.
        if (mCourtMessageBean != null) {
            mCourtMessageBean.setOpenCourt(isOpenCourt);
            mCourtMessageBean.updateCourtOperation(isOpenCourt);
            if (isOpenCourt) {
                startUpdateStatusBySec();
            }
        }
    }

    /**
     * 展示庭审纪律
     *
     * @param isShow
     */
    private void showDisciplineVideo(boolean isShow) {
        // Needs trialBean and its court config. The URL is passed to the view together with the
        // show or hide flag.
        janusView.showDisciplineVideo(isShow, trialBean.getCourtConfig().getTrailDisciplineVideoUrl());
    }

    /**
     * Returns the live list rather than a copy, so the adapter and the presenter share the same
     * tiles.
     */
    public List<PersonVideo> getPersonVideos() {
        return personVideos;
    }

    /**
     * 获取视频
     *
     * @param position position
     * @return
     */
    public PersonVideo getPersonVideo(int position) {
        // Returns null for a position at or past the end. A negative position still reaches get
        // and throws IndexOutOfBoundsException.
        if (position < personVideos.size()) {
            return personVideos.get(position);
        }
        return null;
    }


    /**
     * 显示案件信息
     */
    public void showCaseInfo() {
        // Works before the trial info arrives: createCaseInfo then returns the cached model, which
        // may be null.
        CaseInfoModel caseInfoModel = createCaseInfo(trialBean);
        janusView.showTrialInfo(caseInfoModel);
    }

    /**
     * 显示语音识别内容
     */
    public void showVoiceContent() {
        // Shows the records the speech helper currently holds; changes later arrive through its
        // dataChange callback.
        janusView.showSpeechContent(mAlinRecordHelper.getmAlinRecords());
    }

    /**
     * 显示笔录
     */
    public void showRecord() {
        // Fetches the record text on every call and passes the current confirmed flag, so the view
        // can reflect an earlier confirmation.
        yasurService.getTrialRecord(loginModel.getToken())
                .enqueue(new Callback<ActionResult<String>>() {
                    @Override
                    public void onResponse(Call<ActionResult<String>> call,
                                           Response<ActionResult<String>> response) {
                        ActionResult<String> body = response.body();
                        if (body == null) {
                            janusView.showError(context.getString(R.string.error_call_failed) + response.code());
                            return;
                        }
                        if (body.isSuccess()) {
                            janusView.showTrialRecord(body.getData(), mIsConfirmedRecord);
                        } else {
                            janusView.showError("\u83b7\u53d6\u7b14\u5f55\u5931\u8d25\uff1a " + body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ActionResult<String>> call, Throwable t) {
                        janusView.showError("\u83b7\u53d6\u7b14\u5f55\u5931\u8d25\uff1a " + t.getMessage());
                    }
                });

    }


    /**
     * Destroys the engine, then stops the speech helper, then cancels the status timer.
     */
    public void onDestory() {
        janusEngine.destory();
        this.mAlinRecordHelper.stop();
        if (mOpenCourtTimer != null) {
            stopUpdateStatus();
        }
    }

    /**
     * 确认笔录无误
     *
     * @param isOk
     */
    public void doConfirmed(boolean isOk) {
        // The message JSON is built by hand. For user "u1", isOk true and role "Clerk" it yields
        // {"confirmList":{"u1":{"confirm":true,"roleName":"Clerk"}}}. The local user must be in
        // the trial's user list, because userBean is dereferenced.
        CourtMessageVO courtMessageVO = new CourtMessageVO();
        UserBean userBean = getUserBeanById(loginModel.getUserId());
        String isOkText = isOk == true ? "true" : "false";
        StringBuffer content = new StringBuffer()
                .append("{")
                .append("\"confirmList\":")
                .append("{\"").append(loginModel.getUserId()).append("\":")
                .append("{\"confirm\":").append(isOkText)
                .append(",\"roleName\":\"").append(userBean.getDisplayRole()).append("\"")
                .append("}}")
                .append("}");
        courtMessageVO.setTk(loginModel.getToken());
        courtMessageVO.setCourtHearingMessage(content.toString());

        yasurService.saveCourtMessage(courtMessageVO).enqueue(new Callback<ActionResult>() {
            @Override
            public void onResponse(Call<ActionResult> call, Response<ActionResult> response) {
                ActionResult body = response.body();
                if (body == null) {
                    janusView.saveTrialRecorded(false, context.getString(R.string.error_call_failed) + response.code());
                    return;
                }
                if (body.isSuccess()) {
                    // The confirmed flag is set only when the server reports success; a null body
                    // or failure leaves it as it was.
                    mIsConfirmedRecord = true;
                    janusView.saveTrialRecorded(true, null);
                } else {
                    janusView.saveTrialRecorded(false, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ActionResult> call, Throwable t) {
                janusView.saveTrialRecorded(false, "\u4fdd\u5b58\u7b14\u5f55\u5931\u8d25: " + t.getMessage());
            }
        });
        // The room message is sent right after the save is enqueued, without waiting for its
        // result.
        sentRecordOkMessage(loginModel.getUserId());
    }


    /**
     * Builds the model from the first non-null trial bean and caches it, so later calls reuse it
     * even if trialBean changes.
     */
    private CaseInfoModel createCaseInfo(TrialBean trialBean) {
        if (trialBean == null) {
            return mCaseInfoModel;
        }
        if (mCaseInfoModel == null) {
            mCaseInfoModel = CaseInfoModel.createModel(trialBean, context);
        }
        return mCaseInfoModel;
    }

    // 初始化庭审消息
    private void initCourtMessage() {
        // Also called by refreshRecord, so every refresh replaces the bean and recomputes the
        // flags below.
        yasurService.getCourtMessage(loginModel.getToken())
                .enqueue(new Callback<ActionResult<String>>() {
                    @Override
                    public void onResponse(Call<ActionResult<String>> call, Response<ActionResult<String>> response) {
                        ActionResult<String> body = response.body();
                        if (body == null) {
                            janusView.showError(context.getString(R.string.error_call_failed) + response.code());
                            return;
                        }
                        if (body.isSuccess()) {
                            // Null or empty data gives a null parse result, which is replaced by
                            // an empty bean so the flag lookups below can still run.
                            mCourtMessageBean = JSON.parseObject(body.getData(), CourtMessageBean.class);
                            if (mCourtMessageBean == null) {
                                mCourtMessageBean = new CourtMessageBean();
                            }
                            mCourtMessageBean.isIsolate(loginModel.getUserId());
                            // An open court starts the one-second status refresh. Otherwise the
                            // view shows the schedule text, with the time formatted as
                            // year.month.day, an AM/PM marker and 12-hour hour:minute in the China
                            // locale, or as an empty string when no time is set.
                            if (mCourtMessageBean.isCourtOpen()) {
                                startUpdateStatusBySec();
                            } else {
                                String fmtStr = context.getString(R.string.trial_info_schedule);
                                String scheduleStr = "";
                                if (trialBean.getCaseInfo().getScheduleTime() != null) {
                                    scheduleStr = new SimpleDateFormat("yyyy.MM.dd aa hh:mm", Locale.CHINA)
                                            .format(trialBean.getCaseInfo().getScheduleTime());
                                }
                                janusView.showMainWaitingInfo(String.format(fmtStr, scheduleStr));
                            }
                            // The confirmed flag is overwritten on every fetch, so it follows the
                            // server's confirmList for the local user.
                            if (mCourtMessageBean.isConfirmed(loginModel.getUserId())) {
                                mIsConfirmedRecord = true;
                            } else {
                                mIsConfirmedRecord = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ActionResult<String>> call, Throwable t) {
                        // A non-success body is silently dropped above; only a failed call reports
                        // an error to the view.
                        janusView.showError("\u521d\u59cb\u5316\u5931\u8d25\uff1a" + t.getMessage());
                    }
                });
    }

    /**
     * The old timer is cancelled first, since a cancelled Timer cannot schedule again. A fresh one
     * ticks at once and then every 1000 ms.
     */
    private void startUpdateStatusBySec() {
        if (mOpenCourtTimer != null) {
            stopUpdateStatus();
        }
        mOpenCourtTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so each tick is posted to the main
                // thread and skipped while no court message is loaded.
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mCourtMessageBean == null) return;
                        updateStatusInfo();
                    }
                });
            }
        };
        mOpenCourtTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * 停止定时刷新庭审消息
     */
    private void stopUpdateStatus() {
        // Cancelling drops any pending ticks and lets the timer thread end. The timer must be
        // non-null, which both callers check.
        mOpenCourtTimer.cancel();
    }

    /**
     * 在UI线程中执行
     *
     * @param runnable
     */
    private void runOnUIThread(Runnable runnable) {
        // Compares the current thread with the main looper's thread. On the main thread the
        // runnable runs at once; otherwise it is queued on mHandler.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Runs every second while the court is open. It recomputes the status text and the opener line
     * from the current bean.
     */
    private void updateStatusInfo() {
        String statusStr = mCourtMessageBean.getCourtStatusStr(context);
        String openStr = getCourtOpenString(mCourtMessageBean);
        janusView.updateTrialing(statusStr, openStr);
    }

    /**
     * Gives "role: name" of the controller, a space and the bean's open time. It returns an empty
     * string when the trial has no controller.
     */
    private String getCourtOpenString(CourtMessageBean messageBean) {
        UserBean controlUserBean = getControlUserBean(trialBean.getUserbeans());
        if (controlUserBean == null) {
            return "";
        }
        String userName = controlUserBean.getDisplayRole() + ": " + controlUserBean.getDisplayName();
        String openTimeStr = messageBean.getOpenTimeStr();
        return userName + " " + openTimeStr;
    }

    /**
     * 获取控制庭审的用户
     *
     * @param userBeans
     * @return
     */
    private UserBean getControlUserBean(List<UserBean> userBeans) {
        // Returns the first user whose role is a controller, or null. Every user's role must be
        // non-null.
        for (UserBean userBean : userBeans) {
            if (userBean.getRole().isController()) {
                return userBean;
            }
        }
        return null;
    }

    /**
     * Needs trialBean set. It returns null when no user has this id; a null id throws.
     */
    private UserBean getUserBeanById(String userId) {
        List<UserBean> userBeans = trialBean.getUserbeans();
        for (UserBean userBean : userBeans) {
            if (userId.equals(userBean.getUserId())) {
                return userBean;
            }
        }
        return null;
    }

    /**
     * 发送笔录确认消息
     *
     * @param loginUid
     */
    private void sentRecordOkMessage(String loginUid) {
        // Wraps the confirm notice as {"message":{"request":"msg","room":roomId,"msg":"…"}}. The
        // inner msg is a JSON string holding {"type":"confirm","userId":…}, so receivers parse it
        // a second time. A JSONException is only logged.
        JSONObject root = new JSONObject();
        JSONObject message = new JSONObject();
        try {
            root.put(REQUEST, "msg");
            root.put("room", loginModel.getRoomId());
            StringBuffer content = new StringBuffer()
                    .append("{\"type\":\"confirm\",\"userId\":\"").append(loginUid).append("\"")
                    .append("}");
            root.put("msg", content.toString());
            message.put("message", root);
            janusEngine.sendMessage(message);
        } catch (JSONException e) {
            Log.e(SystemConst.LOG_TAG, "sentRecordOkMessage: \u53d1\u9001\u7b14\u5f55\u786e\u8ba4\u6d88\u606f\u5931\u8d25");
        }
    }
}
