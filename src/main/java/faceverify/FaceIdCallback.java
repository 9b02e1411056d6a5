/*
 * Handles the face-ID lookup response by starting a face-verification session. A null or
 * unsuccessful response only shows an error tip. Otherwise it builds the session input from the
 * response and the activity's fields, then configures the FaceVerifySdk object in one long pass.
 * The pass runs in a fixed order: crash reporting, file logging, the shared HTTP client (timeouts,
 * interceptor, cookies, base URL), a remote light-score config request, reading settings back from
 * a Bundle, and then parameter checks. A failed check calls sdk.reportError with a code and stops
 * the remaining checks; when every check passes, collectDeviceInfo and then requestLogin are
 * called.
 */
package faceverify;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import app.http.Http;
import app.http.HttpConfig;
import app.http.HttpInterceptor;

import httpclient.FaceHttpClient;

import com.lanbenex.common.model.CommonResponse;
import com.lanbenex.face_check.net.response.GetFaceByYhzxResponse;
import com.lanbenex.face_check.ui.FaceVerifyActivity;
import com.lanbenex.susong.sz.R;
import com.tencent.bugly.webank.crashreport.CrashReport;
import com.tencent.bugly.webank.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.mbank.wehttp.WeWebViewCookie;

import app.faceverify.FaceVerifySdk;
import app.faceverify.WeHttpLogger;
import app.faceverify.CdnConfigCallback;
import app.faceverify.WbVersionInfoProvider;

import app.config.AppConfig;

import app.deviceinfo.DeviceInfo;
import appinfo.AppInfoUtils;
import util.YtUtils;

import callback.ChainedCallback;
import event.listener.OnEventListener;

import config.DebugFlags;
import logging.Logger;
import app.common.CrashLog;
import app.common.CrashFileUtil;
import httputil.TimeoutConfig;
import config.CdnConfig;
import param.RequestParams;
import video.VideoConfig;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Chained callback that receives the face-ID response; it keeps the activity so results can be
 * written into the activity's fields and its context used for SDK setup.
 */
public class FaceIdCallback extends ChainedCallback {

    /**
     * Receives the response's order number, nonce and sign, and supplies the context, string
     * resources and userId used during setup.
     */
    public final FaceVerifyActivity activity;

    /**
     * listener and attach go to ChainedCallback unchanged; activity must be non-null because
     * handle reads its fields and resources.
     */
    public FaceIdCallback(FaceVerifyActivity activity, OnEventListener listener, Integer attach) {
        super(listener, attach);
        this.activity = activity;
    }

    /**
     * Casts ret to GetFaceByYhzxResponse, so any other type throws ClassCastException; a null or
     * unsuccessful response only shows the fallback tip and nothing is configured.
     */
    @Override
    public void handle(Object ret) {
        GetFaceByYhzxResponse response = (GetFaceByYhzxResponse) ret;
        if (response == null || !response.isSuccessful()) {
            CommonResponse.dealErrTip(response, activity.getString(R.string.get_face_id_fail));
            return;
        }

        // These are stored in the activity first because the InputData constructor below reads
        // them back from the activity's userName, idCardNumber and idCardNumberInput fields.
        activity.userName = response.getData().getOrderNo();
        activity.idCardNumber = response.getData().getOpenApiNonce();
        activity.idCardNumberInput = response.getData().getOpenApiSign();

        {
            String faceId = response.getData().getFaceId();
            FaceVerifyActivity self = activity;

            Bundle bundle = new Bundle();
            // The other arguments come from AppConfig and the activity's userId; the literal ip
            // and gps values are passed exactly as given.
            FaceVerifySdk.InputData inputData = new FaceVerifySdk.InputData(faceId, self.userName, "ip", "gps",
                    AppConfig.serverUrl, AppConfig.channelCode, self.idCardNumber, self.userId,
                    self.idCardNumberInput, com.webank.facelight.ui.a_2.c_2.REFLECTION, AppConfig.appId);
            // The parameter checks further down read appId, appVersion, licence and orderNo, so
            // these copies from the constructor-filled fields are what those checks validate.
            inputData.appId = inputData.openApiAppId;
            inputData.appVersion = inputData.openApiAppVersion;
            inputData.licence = inputData.keyLicence;
            inputData.orderNo = inputData.agreementNo;

            // The Bundle only carries settings within this method: every key put here is read back
            // into sdk fields further down, so the getters' defaults never apply to these keys.
            bundle.putSerializable("inputData", inputData);
            bundle.putBoolean("showSuccessPage", false);
            bundle.putBoolean("showFailPage", false);
            bundle.putString("colorMode", "white");
            bundle.putString("compareType", "idCard");

            // Video upload and video check start off here; the later device and verify checks can
            // only turn video off, never on.
            bundle.putBoolean("videoUpload", false);
            bundle.putBoolean("videoCheck", false);
            bundle.putBoolean("enableCloseEyes", false);


            // The same sdk object is passed to WeHttpLogger and CdnConfigCallback below, so they
            // work with the fields set in this method.
            FaceVerifySdk sdk = FaceVerifySdk.getInstance();
            Context context = self.activity;
            VerifyErrorListener verifyErrorListener = new VerifyErrorListener(self);

            Logger.info("WbCloudFaceVerifySdk", "initSdk");
            // Set true here; near the end it makes any compare type other than none go through the
            // faceId branch.
            sdk.isSimpleMode = true;
            sdk.listener = verifyErrorListener;
            // No isEnableLog key was put in the bundle, so this is false; that later keeps file
            // logging off and sets the HTTP log level to 1.
            sdk.isCameraReady = bundle.getBoolean("isEnableLog", false);
            Context applicationContext = context.getApplicationContext();
            // init crashreport
            if (DebugFlags.debug && applicationContext != null
                    && !CrashFileUtil.hasSdkInfo("YOUR_BUGLY_APP_ID")
                    && !CrashFileUtil.hasSdkInfo("v2.1.91")) {
                // Only under the debug flag, and only when neither value is already registered,
                // the crash-report SDK entry is added to DeviceInfo while holding sdkInfoLock.
                DeviceInfo build = DeviceInfo.getInstance(applicationContext);
                synchronized (build.sdkInfoLock) {
                    build.sdkInfos.put("YOUR_BUGLY_APP_ID", "v2.1.91");
                }
            }
            // The strategy is filled field by field, each write inside synchronized(strategy): the
            // version provider, a fixed string, the app package name and the SDK version string.
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(applicationContext);
            WbVersionInfoProvider version = new WbVersionInfoProvider(applicationContext);
            synchronized (strategy) {
                strategy.d = version;
            }
            String sdkInfoString = "pro";
            synchronized (strategy) {
                strategy.b = sdkInfoString;
            }
            String packageName = context.getApplicationContext().getPackageName();
            synchronized (strategy) {
                strategy.c = packageName;
            }

            // This local is reused near the end for YtUtils.tag, so changing it changes both.
            String appVersion = "v2.1.91";
            synchronized (strategy) {
                strategy.a = appVersion;
            }
            // Only in debug builds, one custom crash key is added or replaced. An existing key is
            // replaced in the native handler, when one exists, and in DeviceInfo. A new key is
            // added only while fewer than 10 keys are stored.
            if (DebugFlags.debug && applicationContext != null) {
                if (!"webank".matches("[a-zA-Z[0-9]]+")) {
                    CrashLog.warn("putUserData args key should match [a-zA-Z[0-9]]+  {webank}");
                } else {
                    DeviceInfo build = DeviceInfo.getInstance(applicationContext);
                    Set<String> allKeys;
                    synchronized (build.customKeyLock) {
                        allKeys = build.customKeys.keySet();
                    }
                    String token = "webank";

                    NativeCrashHandler nativeCrashHandler;

                    if (allKeys.contains(token)) {
                        // The native handler may be absent, so it is null-checked; the DeviceInfo
                        // key is set either way.
                        nativeCrashHandler = NativeCrashHandler.f();
                        if (nativeCrashHandler != null) {
                            nativeCrashHandler.g("webank", "pro");
                        }
                        DeviceInfo.getInstance(applicationContext).putCustomKey("webank", "pro");
                        CrashLog.info("replace KV %s %s", "webank", "pro");
                    } else {
                        boolean isStop;
                        synchronized (build.customKeyLock) {
                            // Example: with 9 keys stored, the key is added and the count becomes
                            // 10; with 10 stored, this is true and the key is skipped with a
                            // warning.
                            isStop = build.customKeys.size() >= 10;
                        }
                        if (isStop) {
                            CrashLog.warn("user data size is over limit %d, it will be cutted!", 10);
                        } else {
                            nativeCrashHandler = NativeCrashHandler.f();
                            if (nativeCrashHandler != null) {
                                nativeCrashHandler.g("webank", "pro");
                            }
                            DeviceInfo.getInstance(applicationContext).putCustomKey("webank", "pro");
                            CrashLog.debug("[param] set user data: %s - %s", "webank", "pro");
                        }
                    }
                }
            }
            // Called only after every strategy field and the custom key have been set.
            CrashReport.a(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy);


            // init logger
            Logger.enabled = sdk.isCameraReady;
            DateFormat dateFormat = Logger.dateFormat;

            // Logging copies the false isCameraReady, so this block is skipped here. When it is
            // enabled, a per-run folder under external storage, named with the current
            // milliseconds, holds one log file named by the current date.
            if (Logger.enabled) {
                File file;
                Logger.logFileName = "WeCloudFaceLog_" + System.currentTimeMillis();
                String filePath = Environment.getExternalStorageDirectory() + File.separator + "WeBankLog"
                        + File.separator + Logger.logFileName;
                File folder = new File(filePath);
                // If the folder is missing and cannot be created, logFile becomes null. An
                // existing file is reused. A failed create is only printed, which leaves logFile
                // pointing at a path that may not exist.
                if (!folder.exists() && !folder.mkdirs()) {
                    // 创建失败
                    file = null;
                } else {
                    String name = Logger.dateFormat.format(new Date()) + ".log";
                    String path = folder.getPath() + File.separator + name;

                    file = new File(path);
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                Logger.logFile = file;
            }

            // init http
            HttpConfig httpConfig = Http.client.getConverter();

            // All HTTP settings below are written into the config held by Http.client, and they
            // are set before the CDN request further down is issued.
            FaceHttpClient.Builder clientBuilder = httpConfig.getClientBuilder();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            long defaultTimeout = 14L;
            // getTimeout gets the key, a default of 14 and seconds as the unit. The single result
            // is used for connect, read and write alike, for example 14 seconds each when nothing
            // overrides it.
            long timeout = TimeoutConfig.getTimeout("timeout", defaultTimeout, timeUnit);
            clientBuilder.connectTimeout = timeout;
            clientBuilder.readTimeout = timeout;
            clientBuilder.writeTimeout = timeout;

            // Level 4 when SDK logging is on and 1 otherwise; with isCameraReady false here, it is
            // 1.
            int level = sdk.isCameraReady ? 4 : 1;
            WeHttpLogger logger = new WeHttpLogger(sdk);
            // The interceptor is created only when absent and then reused. Later calls only update
            // its logger and level, and the contains test keeps the builder from holding the same
            // interceptor twice when handle runs again.
            if (httpConfig.eventListener == null) {
                httpConfig.eventListener = new HttpInterceptor();
            }
            HttpInterceptor interceptor = httpConfig.eventListener;
            interceptor.logger = logger;
            interceptor.level = level;
            FaceHttpClient.Builder clientBuilder2 = httpConfig.getClientBuilder();
            if (!clientBuilder2.interceptors.contains(httpConfig.eventListener)) {
                clientBuilder2 = httpConfig.getClientBuilder();
                interceptor = httpConfig.eventListener;
                if (interceptor == null) {
                    throw new IllegalArgumentException("interceptor == null");
                }
                clientBuilder2.interceptors.add(interceptor);

            }

            // Each call replaces the cookie jar with a fresh one built on the application context
            // and installs it on the client builder.
            httpConfig.cookies = new WeWebViewCookie(context.getApplicationContext());
            clientBuilder2 = httpConfig.getClientBuilder();
            WeWebViewCookie cookies = httpConfig.cookies;
            Objects.requireNonNull(cookies, "cookieJar == null");
            clientBuilder2.cookieJar = cookies;
            // The setting court.service.ip (the court server's address) points the SDK's calls at it.
            httpConfig.baseUrl = System.getProperty("court.service.ip", "https://ida.webank.com") + "/";

            // Both counters are reset to 0 before any request. The log prints retryLimit under the
            // label retryCount and retryCount under controlCount, so it reads 0 and 0.
            sdk.retryLimit = 0;
            sdk.retryCount = 0;

            StringBuilder sb = new StringBuilder();
            sb.append("initConfig retryCount=");
            sb.append(sdk.retryLimit);
            sb.append("; controlCount=");
            sb.append(sdk.retryCount);
            Logger.info("WbCloudFaceVerifySdk", sb.toString());

            // userName is set to black here, but it is overwritten from colorMode (white) when the
            // settings are read below; lowThreshold is a fixed string.
            sdk.userName = "black";
            sdk.lowThreshold = "150";
            Logger.info("WbCloudFaceVerifySdk", "getConfigLightScoreInfo");
            Logger.info("WbCloudFaceVerifySdk", "start getConfigLightScoreInfo request");

            // The light-score JSON uses the same property-controlled host as the base URL but has
            // its own default host; the result is parsed as CdnConfig and handed to a callback
            // holding the sdk and context.
            CdnConfigCallback callback = new CdnConfigCallback(sdk, context);

            Http.get(System.getProperty("court.service.ip", "https://ics.webankcdn.net") + "/faceid/WbLightScore.json").execute(CdnConfig.class, callback);
            Logger.info("WbCloudFaceVerifySdk", "checkParams");
            Logger.info("WbCloudFaceVerifySdk", "start read setting");
            // Each of these keys was put above, so their fallback defaults (true, black) are
            // unused: showSuccessPage and showFailPage give false, colorMode gives white, and both
            // video flags start false.
            sdk.inputData = (FaceVerifySdk.InputData) bundle.getSerializable("inputData");

            sdk.isLoading = bundle.getBoolean("showSuccessPage", true);
            sdk.isCancelled = bundle.getBoolean("showFailPage", true);
            sdk.userName = bundle.getString("colorMode", "black");
            sdk.isNetworkReady = bundle.getBoolean("videoCheck", false);
            sdk.isFaceTaskRunning = bundle.getBoolean("videoUpload", true);
            sdk.isAuthorized = bundle.getBoolean("enableCloseEyes", false);

            // ytModelLoc was never put into the bundle, so getString returns null here.
            sdk.errorMessage = bundle.getString("ytModelLoc");

            // checkParams
            if (Build.MODEL.equalsIgnoreCase("vivo Y928")
                    || Build.MODEL.equalsIgnoreCase("HUAWEI MT2-C00")
                    || Build.MODEL.equalsIgnoreCase("Coolpad Y70-C")
                    || Build.MODEL.equalsIgnoreCase("Philips I928")
                    || Build.MODEL.equalsIgnoreCase("TCL S720T")
                    || Build.MODEL.equalsIgnoreCase("HUAWEI G750-T01")) {
                // On the six listed models, video recording is turned off regardless of settings;
                // the match ignores case, so a lower-case model string still matches.
                Logger.warn("WbCloudFaceVerifySdk", "not support record video");
                sdk.isFaceTaskRunning = false;
            }


            Logger.info("WbCloudFaceVerifySdk", "checkParams check isDeviceCanRecord");
            // Video is also turned off whenever isVerifyEnabled is false; like the model check,
            // this only clears the flag.
            if (!sdk.isVerifyEnabled) {
                sdk.isFaceTaskRunning = false;
            }


            Logger.info("WbCloudFaceVerifySdk", "checkParams check isUploadVideo");
            // Video check depends on video upload: with upload off, check is forced off too, and
            // the same flag sets visibility in VideoConfig.
            boolean ifVideo = sdk.isFaceTaskRunning;
            if (!ifVideo) {
                sdk.isNetworkReady = false;
            }
            VideoConfig.Holder.INSTANCE.visible = ifVideo;
            // compareType was put as idCard, so this is idCard and selects among the branches
            // below.
            sdk.verifyType = bundle.getString("compareType", "idCard");
            Logger.info("WbCloudFaceVerifySdk", "finish read setting");
            // Parameters are checked in a fixed order: appId, appVersion, licence, orderNo, and
            // then the fields for the compare type. Each check nests the next, so the first empty
            // value reports 11000 naming that field and nothing after it runs.
            if (sdk.inputData != null) {
                Logger.info("WbCloudFaceVerifySdk", "start read param");
                if (TextUtils.isEmpty(sdk.inputData.appId)) {
                    Logger.warn("WbCloudFaceVerifySdk", "openApiAppId is null!");
                    sdk.reportError("11000", "传入参数为空", "传入openApiAppId为空");
                } else {
                    // RequestParams holds static values that are set one at a time as each check
                    // passes. A failure part way through leaves the earlier ones set from this
                    // call.
                    RequestParams.appId = sdk.inputData.appId;
                    Logger.info("WbCloudFaceVerifySdk", "Param.setAppId");
                    if (TextUtils.isEmpty(sdk.inputData.appVersion)) {
                        Logger.warn("WbCloudFaceVerifySdk", "openApiAppVersion is null!");
                        sdk.reportError("11000", "传入参数为空", "传入openApiAppVersion为空");
                    } else {
                        RequestParams.appVersion = sdk.inputData.appVersion;
                        Logger.info("WbCloudFaceVerifySdk", " Param.setVersion");
                        if (TextUtils.isEmpty(sdk.inputData.licence)) {
                            Logger.warn("WbCloudFaceVerifySdk", "keyLicence is null!");
                            sdk.reportError("11000", "传入参数为空", "传入keyLicence为空");
                        } else {
                            // the licence is checked natively; any non-zero result means it is unusable
                            String licence = sdk.inputData.licence;
                            // An empty byte array throws IOException, which becomes -1 and fails
                            // the check below. The native call also receives the package name, app
                            // info and a .dat path in the app's files directory.
                            int keyValid;
                            try {
                                byte[] bytes = licence.getBytes();
                                int length = bytes.length;
                                if (length <= 0) {
                                    throw new IOException("licence error");
                                }
                                String datFilePath = context.getFilesDir().getPath() + "/YTYoutuLiveCheckSDK.dat";
                                keyValid = YoutuLiveCheck.nativePreInitAndCheck(bytes, length,
                                        context.getPackageName(), AppInfoUtils.getAppInfo(context), datFilePath);
                            } catch (IOException e) {
                                e.printStackTrace();
                                keyValid = -1;
                            }
                            // Example: a native result of 3 logs keyValid=3 and reports 11001 with
                            // (3) in the detail text.
                            if (keyValid != 0) {
                                Logger.warn("WbCloudFaceVerifySdk", "keyLicence is not valid!keyValid=" + keyValid);
                                sdk.reportError("11001",
                                        "传入keyLicence不可用", "传入keyLicence不可用(" + keyValid + ")");
                            } else {
                                Logger.info("WbCloudFaceVerifySdk", " Param valid keyLicence");
                                // The tag is the local version string from the crash-report setup
                                // plus a newline, not the input's appVersion.
                                YtUtils.tag = appVersion + "\n";
                                Logger.info("WbCloudFaceVerifySdk", " YTUtils.setAppVersion");
                                if (TextUtils.isEmpty(sdk.inputData.orderNo)) {
                                    Logger.warn("WbCloudFaceVerifySdk", "agreementNo is null!");
                                    sdk.reportError("11000",
                                            "传入参数为空", "传入agreementNo为空");
                                } else {
                                    // Example: an order number of 33 characters reports 11006 and
                                    // handle returns at once; one of 32 characters passes and is
                                    // stored in RequestParams.
                                    if (sdk.inputData.orderNo.length() > 32
                                            || sdk.inputData.orderNo.length() == 0) {
                                        Logger.warn("WbCloudFaceVerifySdk", "OrderNo error");
                                        sdk.reportError("11006"
                                                , "订单号异常", "订单号不能为0或者超过32位");
                                        return;
                                    } else {
                                        RequestParams.orderNo = sdk.inputData.orderNo;
                                        Logger.info("WbCloudFaceVerifySdk", " Param.setOrderNo");
                                    }

                                    // The compare mode is the same fixed value for every path that
                                    // gets this far.
                                    RequestParams.compareMode = "lightDiff";
                                    Logger.info("WbCloudFaceVerifySdk", "Param.setCompareMode");
                                    // A none compare type needs no identity fields and goes
                                    // straight to device info collection and then login; every
                                    // branch that starts verification makes these two calls in
                                    // this order.
                                    if (sdk.verifyType.equals("none")) {
                                        Logger.info("WbCloudFaceVerifySdk", "NONE");
                                        sdk.collectDeviceInfo(context);
                                        sdk.requestLogin(context);
                                    } else if (sdk.isSimpleMode) {
                                        Logger.info("WbCloudFaceVerifySdk", "isDesensitization");
                                        // Only faceId is required here; it is the value taken from
                                        // the response at the start of handle.
                                        if (TextUtils.isEmpty(sdk.inputData.faceId)) {
                                            Logger.warn("WbCloudFaceVerifySdk", "faceId is null!");
                                            sdk.reportError("11000", "传入参数为空"
                                                    , "传入faceId为空");
                                        } else {
                                            RequestParams.faceId = sdk.inputData.faceId;
                                            Logger.info("WbCloudFaceVerifySdk", "Param.setFaceId");
                                            sdk.collectDeviceInfo(context);
                                            sdk.requestLogin(context);
                                        }
                                    } else {
                                        Logger.info("WbCloudFaceVerifySdk", "no Desensitization");
                                        if (sdk.verifyType.equals("idCard")) {
                                            Logger.info("WbCloudFaceVerifySdk", "ID_CARD");
                                            // For idCard, name is required first and then idType;
                                            // an empty one reports 11000 naming that field.
                                            if (TextUtils.isEmpty(sdk.inputData.openApiName)) {
                                                Logger.warn("WbCloudFaceVerifySdk", "userName is null!");
                                                sdk.reportError("11000"
                                                        , "传入参数为空", "传入userName为空");
                                            } else {
                                                RequestParams.name = sdk.inputData.openApiName;
                                                Logger.info("WbCloudFaceVerifySdk", "Param.setName");
                                                if (!TextUtils.isEmpty(sdk.inputData.idType)) {
                                                    RequestParams.idType = sdk.inputData.idType;
                                                    Logger.info("WbCloudFaceVerifySdk", "Param.setIdType");
                                                    if (TextUtils.isEmpty(sdk.inputData.openApiUserId)) {
                                                        Logger.warn("WbCloudFaceVerifySdk", "idNo is null!");
                                                        sdk.reportError("11000"
                                                                , "传入参数为空", "传入idNo为空");
                                                    } else {
                                                        throw null;
                                                    }
                                                } else {
                                                    Logger.warn("WbCloudFaceVerifySdk", "idType is null!");
                                                    sdk.reportError("11000"
                                                            , "传入参数为空", "传入idType为空");
                                                }
                                            }
                                        } else if (sdk.verifyType.equals("sourceImage")) {
                                            Logger.info("WbCloudFaceVerifySdk", "SRC_IMG");
                                            // The source photo type and string come from the
                                            // sourcePhotoType and sourcePhotoStr keys into
                                            // extraData and sdkVersion. Neither key was put above,
                                            // so both read null and the type check reports 11000.
                                            sdk.extraData = bundle.getString("sourcePhotoType");
                                            sdk.sdkVersion = bundle.getString("sourcePhotoStr");
                                            Logger.info("WbCloudFaceVerifySdk",
                                                    "start check srcPhotoType");
                                            if (TextUtils.isEmpty(sdk.extraData)) {
                                                Logger.warn("WbCloudFaceVerifySdk",
                                                        "srcPhotoType is null");
                                                sdk.reportError("11000",
                                                        "传入参数为空", "传入srcPhotoType为空");
                                            } else {
                                                Logger.info("WbCloudFaceVerifySdk",
                                                        "start check srcPhotoString");
                                                if (TextUtils.isEmpty(sdk.sdkVersion)) {
                                                    Logger.warn("WbCloudFaceVerifySdk",
                                                            "srcPhotoString is null");
                                                    sdk.reportError("11000",
                                                            "传入参数为空", "未传入比对源图片，传入srcPhotoString为空");
                                                } else {
                                                    Logger.info("WbCloudFaceVerifySdk", "start check srcPhotoString encode & length");
                                                    // base64 if decoding and re-encoding gives back the same text, blanks ignored
                                                    String photo = sdk.sdkVersion;
                                                    Logger.info("Utils", "start check isBase64");
                                                    boolean isBase64;
                                                    try {
                                                        Logger.info("Utils", "start Base64");
                                                        // Example: QUJD re-encodes to QUJD plus a line
                                                        // break, which matches once blanks are stripped.
                                                        // Text with characters outside the Base64 alphabet
                                                        // makes decode throw IllegalArgumentException, which
                                                        // is treated as not Base64.
                                                        String encoded = Base64.encodeToString(Base64.decode(photo, Base64.DEFAULT), Base64.DEFAULT);
                                                        Logger.info("Utils", "end Base64");
                                                        Logger.info("Utils", "start replaceBlank");
                                                        // A null string becomes empty. Blanks are removed
                                                        // from both sides so that the line wrapping added by
                                                        // DEFAULT encoding does not cause a mismatch.
                                                        String original = photo != null ? photo.replaceAll("\\s+|\\t|\\r|\\n", "") : "";
                                                        String reEncoded = encoded != null ? encoded.replaceAll("\\s+|\\t|\\r|\\n", "") : "";
                                                        Logger.info("Utils", "end replaceBlank");
                                                        isBase64 = reEncoded.equals(original);
                                                    } catch (IllegalArgumentException e) {
                                                        e.printStackTrace();
                                                        isBase64 = false;
                                                    }
                                                    if (!isBase64) {
                                                        Logger.warn("WbCloudFaceVerifySdk", "srcPhotoString is not BASE64 encoded!");
                                                        sdk.reportError("11003",
                                                                "使用自带对比源，传入参数错误(非base64)", "传入srcPhotoString不是base64 string");
                                                    } else if (sdk.sdkVersion.length() > 3000000) {
                                                        Logger.warn("WbCloudFaceVerifySdk",
                                                                "srcPhotoString is tooLarge，the length is " + sdk.sdkVersion.length());
                                                        sdk.reportError("11004",
                                                                "使用自带对比源，传入参数错误(超过3M)", "传入srcPhotoString超过3M，太大！");
                                                    } else {
                                                        Logger.info("WbCloudFaceVerifySdk",
                                                                "finish check srcPhotoType&srcPhotoString");
                                                        // With neither name nor user ID given, name and idNo
                                                        // are cleared to empty and verification starts
                                                        // against the source photo alone; if either is
                                                        // given, name and then idType are required in turn.
                                                        if (TextUtils.isEmpty(sdk.inputData.openApiName) &&
                                                                TextUtils.isEmpty(sdk.inputData.openApiUserId)) {
                                                            RequestParams.name = "";
                                                            RequestParams.idNo = "";
                                                            Logger.info("WbCloudFaceVerifySdk",
                                                                    "no sensitive info");
                                                            sdk.collectDeviceInfo(context);
                                                            sdk.requestLogin(context);
                                                        } else {
                                                            Logger.info("WbCloudFaceVerifySdk",
                                                                    "check img src info");
                                                            if (TextUtils.isEmpty(sdk.inputData.openApiName)) {
                                                                Logger.warn("WbCloudFaceVerifySdk", "userName is null!");
                                                                sdk.reportError("11000",
                                                                        "传入参数为空", "传入userName为空");
                                                            } else {
                                                                RequestParams.name = sdk.inputData.openApiName;
                                                                Logger.info("WbCloudFaceVerifySdk",
                                                                        "img src setName");
                                                                // As in the idCard branch, an empty idType reports
                                                                // 11000 naming idType.
                                                                if (!TextUtils.isEmpty(sdk.inputData.idType)) {
                                                                    RequestParams.idType = sdk.inputData.idType;
                                                                    Logger.info("WbCloudFaceVerifySdk",
                                                                            "img src setIdType");
                                                                    if (TextUtils.isEmpty(sdk.inputData.openApiUserId)) {
                                                                        Logger.warn("WbCloudFaceVerifySdk", "idNo is null!");
                                                                        sdk.reportError("11000",
                                                                                "传入参数为空", "传入idNo为空");
                                                                    } else {
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Logger.warn("WbCloudFaceVerifySdk",
                                                                            "idType is null!");
                                                                    sdk.reportError("11000",
                                                                            "传入参数为空", "传入idType为空");
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

    }
}
