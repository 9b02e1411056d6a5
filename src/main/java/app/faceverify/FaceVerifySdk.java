/*
 * Keeps one shared face-verification session in a lazily created singleton: public fields hold
 * thresholds, flags, the caller's InputData and the listener, and static RequestParams fields
 * carry values into requests. canStartFaceVerify scores the device for emulator traits and either
 * reports error 61000 to the listener or opens the protocol or verify screen. collectDeviceInfo
 * writes a device description into RequestParams and encodes the user's name and ID number with a
 * random key that is wrapped with an RSA public key. requestLogin checks nonce, user id and sign
 * in inputData, builds the login URL, chooses a request body from verifyType and posts it,
 * reporting results only through the listener. inputData must be set before either of the last two
 * methods runs, because both read it without a null check.
 */
package app.faceverify;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.widget.n_2;

import app.faceverify.report.ErrorLogger;
import app.handler.ActionHandler;
import app.http.Http;
import app.http.HttpRequest;

import com.lanbenex.face_check.ui.FaceVerifyActivity;
import com.lanbenex.susong.sz.R;
import com.webank.facelight.ui.FaceProtocalActivity;

import faceverify.VerifyErrorListener;

import logging.Logger;
import crypto.EncryptException;
import crypto.RsaEncryptor;
import net.FaceLoginRequestBody;
import model.CrashStrategy;
import ui.picker.ImageUtils;
import util.SystemProperties;
import verify.VerifyListener;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.SecureRandom;

import api.IdCardOrderRequest;
import api.IdCardLoginRequest;
import api.FaceLoginResponse;
import api.RequestParams;
import api.SourceImageRequest;

/**
 * Every field is public and written without locking, so callers share one mutable session;
 * threshold values are kept as strings and parsed only where they are used.
 */
public class FaceVerifySdk {
    public boolean canVerify;
    public boolean emulatorChecked;
    public boolean isCancelled;
    public boolean isCameraReady;
    public boolean isDebug;
    public boolean isLoading;
    public ActionHandler faceVerifyFlow;
    /**
     * Written only by getInstance; any FaceVerifySdk made with new is a separate object that
     * canStartFaceVerify still consults for its score limit.
     */
    public static FaceVerifySdk instance;
    public boolean isAuthorized;
    public boolean isFaceTaskRunning;
    public boolean isNetworkReady;
    public boolean isSdkReady;
    /**
     * In requestLogin this is tested after the "none" check but before the type checks, so when
     * set it picks the ID-card login body for every verifyType except "none".
     */
    public boolean isSimpleMode;
    public boolean isTestMode;
    public boolean isVerifyEnabled = true;
    public String sdkVersion = "";
    public String sizeThreshold = "150";
    public String scoreThreshold = "0.2";
    public String eyeThreshold = "0.5";
    public String yawMinLimit = "-15";
    public String yawMaxLimit = "15";
    public String pitchMinLimit = "-15";
    public String pitchMaxLimit = "15";
    public String rollMinLimit = "-10";
    public String rollMaxLimit = "10";
    public String brightnessThreshold = "0.5";
    public String blurThreshold = "0.5";
    /**
     * Parsed with Integer.parseInt during the emulator check; a value that is not a whole number
     * makes that check throw NumberFormatException.
     */
    public String emulatorScoreLimit = "3";
    public String sensorCountLimit = "10";
    public String lowThreshold;
    public String faceAngleThreshold;
    /**
     * "1" opens the protocol screen first; any other value opens the verify screen directly.
     */
    public String protocolMode = "0";
    public String userName;
    public String idNumber = "";
    public String bankCardNumber = "";
    public String phoneNumber = "";
    public String orderNo = "";
    public String extraData = "";
    /**
     * requestLogin calls equals on this, so it must be non-null once a login URL has been built;
     * "none", "idCard" and "sourceImage" select a body, and any other value sends nothing.
     */
    public String verifyType;
    public int retryLimit;
    public int retryCount;
    public String errorMessage = "";
    /**
     * Cast to VerifyErrorListener at every use, so another VerifyListener implementation fails
     * with ClassCastException on the first error or on launch.
     */
    public VerifyListener listener;
    /**
     * Dereferenced without a null check by collectDeviceInfo and requestLogin.
     */
    public InputData inputData;

    /**
     * Does nothing unless both canVerify and emulatorChecked are true. Each emulator sign adds to
     * a score i, and the score is compared with the singleton's emulatorScoreLimit. A pass clears
     * both flags, so a second call does nothing until they are set again. A fail leaves them set,
     * so the check can run again.
     */
    public static void canStartFaceVerify(FaceVerifySdk sdk, Context context) {
        Logger.debug("WbCloudFaceVerifySdk", "canStartFaceVerify");
        if (sdk.canVerify && sdk.emulatorChecked) {
            Logger.debug("WbCloudFaceVerifySdk", "checkEmulator");
            if (context == null) {
                // Rejects a null context before any system service or package manager lookup.
                throw new IllegalArgumentException("context must not be null");
            }
            // every emulator indicator found raises the score
            String baseband = SystemProperties.getProp("gsm.version.baseband");
            int i;
            if (!TextUtils.isEmpty(baseband) && !baseband.contains("1.0.0.0")) {
                i = 0;
            } else {
                Logger.error("Utils", "baseBandVersion error");
                i = 1;
            }
            String buildFlavor = SystemProperties.getProp("ro.build.flavor");
            if (TextUtils.isEmpty(buildFlavor) || buildFlavor.contains("vbox") || buildFlavor.contains("sdk_gphone")) {
                Logger.error("Utils", "buildFlavor error");
                i++;
            }
            String productBoard = SystemProperties.getProp("ro.product.board");
            if (TextUtils.isEmpty(productBoard) || productBoard.contains("android") || productBoard.contains("goldfish")) {
                Logger.error("Utils", "productBoard error");
                i++;
            }
            String boardPlatform = SystemProperties.getProp("ro.board.platform");
            if (TextUtils.isEmpty(boardPlatform) || boardPlatform.contains("android")) {
                Logger.error("Utils", "boardPlatform error");
                i++;
            }
            String hardware = SystemProperties.getProp("ro.hardware");
            // An empty, "goldfish" or "vbox86" hardware value adds one. A value containing "ttvm"
            // or "nox" in any case adds ten, which alone exceeds the default limit of 3.
            if (!TextUtils.isEmpty(hardware) && !hardware.equals("goldfish") && !hardware.equals("vbox86")) {
                if (hardware.toLowerCase().contains("ttvm")) {
                    Logger.error("Utils", "hardWare ttvm error");
                    i += 10;
                } else if (hardware.toLowerCase().contains("nox")) {
                    Logger.error("Utils", "hardWare nox error");
                    i += 10;
                }
            } else {
                Logger.error("Utils", "hardWare error");
                i++;
            }
            String fingerprint = Build.FINGERPRINT;
            // Build.FINGERPRINT, PRODUCT, DEVICE, MANUFACTURER and MODEL are each tested against
            // fixed emulator names, and each match adds one.
            if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
                Logger.error("Utils", "(Build.FINGERPRINT error");
                i++;
            }
            String product = Build.PRODUCT;
            if (product.equals("sdk") || product.equals("google_sdk") || product.equals("sdk_x86") || product.equals("vbox86p")) {
                Logger.error("Utils", "(Build.PRODUCT error");
                i++;
            }
            String device = Build.DEVICE;
            if (device.equals("generic") || device.equals("generic_x86") || device.equals("vbox86p")) {
                Logger.error("Utils", "(Build.DEVICE error");
                i++;
            }
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer.contains("unknown") || manufacturer.contains("Genymotion")) {
                Logger.error("Utils", "MANUFACTURER error");
                i++;
            }
            String model = Build.MODEL;
            if (model.equals("sdk") || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")) {
                Logger.error("Utils", "Build.MODEL error");
                i++;
            }
            // A device reporting no camera flash feature adds one; the result is also kept as text
            // for the log line.
            boolean hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
            if (!hasSystemFeature) {
                Logger.error("Utils", "is not SupportCameraFlash");
                i++;
            }
            String flashInfo = hasSystemFeature ? "support CameraFlash" : "unsupport CameraFlash";
            // This counts every sensor. A device with fewer than 8 scores one.
            int size = ((SensorManager) context.getSystemService("sensor")).getSensorList(Sensor.TYPE_ALL).size();
            if (size < 8) {
                Logger.error("Utils", "sensorSize < 8");
                i++;
            }
            // sensorInfo and userAppInfo are used only in the summary log below.
            String sensorInfo = n_2.a("sensorNum", size);
            String packageList = SystemProperties.runCommand("pm list package -3");
            int userAppSize;
            if (TextUtils.isEmpty(packageList)) {
                userAppSize = 0;
            } else {
                // Splitting on "package:" also yields the empty text before the first marker, so
                // output listing 4 packages gives 5 elements and passes, while 3 packages give 4
                // and add one; empty output counts as 0.
                userAppSize = packageList.split("package:").length;
            }
            if (userAppSize < 5) {
                Logger.error("Utils", "userAppSize < 5");
                i++;
            }
            String userAppInfo = n_2.a("userAppNum", userAppSize);
            // Only an empty result scores here; the cgroup text is otherwise just logged.
            String cgroup = SystemProperties.runCommand("cat /proc/self/cgroup");
            if (TextUtils.isEmpty(cgroup)) {
                Logger.error("Utils", "filter error");
                i++;
            }
            String operatorName = ((TelephonyManager) context.getSystemService("phone")).getNetworkOperatorName();
            Logger.debug("livili", "szOperatorName=" + operatorName);
            // Operator name "android" in any letter case adds one.
            if (operatorName.toLowerCase().equals("android")) {
                Logger.error("Utils", "szOperatorName error");
                i++;
            }
            String[] strArr = new String[]{"/dev/socket/qemud", "/dev/qemu_pipe"};
            // Each listed pipe file that exists adds one, so finding both adds two.
            for (int i3 = 0; i3 < 2; i3++) {
                if (new File(strArr[i3]).exists()) {
                    Logger.error("Utils", "Find pipes!");
                    i++;
                }
            }
            String[] strArr2 = new String[]{"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"};
            // Each of the three listed files that exists adds one.
            for (int i4 = 0; i4 < 3; i4++) {
                if (new File(strArr2[i4]).exists()) {
                    Logger.error("Utils", "Find Emulator Files!");
                    i++;
                }
            }
            // Passing a null receiver returns the last sticky battery broadcast without
            // registering anything. A missing extra defaults to 99999, which matches neither pair
            // below.
            Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int voltage = batteryIntent.getIntExtra("voltage", 99999);
            int intExtra = batteryIntent.getIntExtra("temperature", 99999);
            // Only voltage 0 with temperature 0, or voltage 10000 with temperature 0, adds one.
            if ((voltage == 0 && intExtra == 0) || (voltage == 10000 && intExtra == 0)) {
                Logger.error("Utils", "voltage & temperature error");
                i++;
            }
            // The summary log repeats the raw values gathered above, including the cgroup text,
            // between "|" separators.
            StringBuffer stringBuffer = new StringBuffer("check Emulator start|");
            stringBuffer.append(baseband);
            stringBuffer.append("|");
            stringBuffer.append(buildFlavor);
            stringBuffer.append("|");
            stringBuffer.append(productBoard);
            stringBuffer.append("|");
            stringBuffer.append(boardPlatform);
            stringBuffer.append("|");
            stringBuffer.append(hardware);
            stringBuffer.append("|");
            stringBuffer.append(flashInfo);
            stringBuffer.append("|");
            stringBuffer.append(sensorInfo);
            stringBuffer.append("|");
            stringBuffer.append(userAppInfo);
            stringBuffer.append("|");
            stringBuffer.append(cgroup);
            stringBuffer.append("|end");
            Logger.debug("Utils", stringBuffer.toString());
            boolean z2;
            // The test is strictly greater. With the default "3", a score of 3 passes and 4 fails;
            // one "nox" hardware match gives 10 and fails.
            if (i > Integer.parseInt(FaceVerifySdk.getInstance().emulatorScoreLimit)) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                Logger.error("WbCloudFaceVerifySdk", "check is emulor!");
                if (sdk.listener != null) {
                    // On an emulator result, error 61000 goes to the listener if there is one, and
                    // the method returns either way without launching anything.
                    CrashStrategy json = new CrashStrategy(5);
                    json.domain = "WBFaceErrorDomainDevices";
                    json.code = "61000";
                    json.desc = "不支持非手机环境中运行";
                    json.reason = "检测到运行环境为模拟器，需要在真机上进行识别！";
                    ((VerifyErrorListener) sdk.listener).onError(json);
                    return;
                }
                return;
            }
            Logger.debug("WbCloudFaceVerifySdk", "check emulator pass");
            if (sdk.listener != null) {
                VerifyErrorListener errorListener = (VerifyErrorListener) sdk.listener;
                int faceType = FaceVerifyActivity.NO_FACE_TYPE;
                // The waiting dialog is dismissed before the next screen starts.
                errorListener.activity.progressDialog.dismiss();
                // Launch state goes on the singleton, not on the sdk argument, and faceVerifyFlow
                // wraps the same error listener that receives failures.
                FaceVerifySdk instance = FaceVerifySdk.getInstance();
                Context activityContext = errorListener.activity.activity;
                instance.faceVerifyFlow = new ActionHandler(errorListener);
                Intent intent;
                Class<?> activityClass;
                if (instance.protocolMode.equals("1")) {
                    intent = new Intent();
                    activityClass = FaceProtocalActivity.class;
                } else {
                    intent = new Intent();
                    activityClass = com.webank.facelight.ui.FaceVerifyActivity.class;
                }
                intent.setClass(activityContext, activityClass);
                activityContext.startActivity(intent);
                // Both flags are cleared only after startActivity returns, so an exception while
                // launching leaves them set.
                sdk.canVerify = false;
                sdk.emulatorChecked = false;
            }
        }
    }

    static {
        // Runs once when the class is first initialised; if the native library cannot be loaded,
        // initialisation fails with UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("YTFaceReflect");
    }

    /**
     * Sends a parameter-domain error with the given code, description and reason; without a
     * listener it does nothing. requestLogin uses it with code "11000" for missing inputs.
     */
    public final void reportError(String errorCode, String errorMsg, String errorDetail) {
        if (this.listener != null) {
            CrashStrategy json = new CrashStrategy(5);
            json.domain = "WBFaceErrorDomainParams";
            json.code = errorCode;
            json.desc = errorMsg;
            json.reason = errorDetail;
            ((VerifyErrorListener) this.listener).onError(json);
        }
    }

    /**
     * Builds RequestParams.deviceInfo first, then replaces RequestParams.name and idNo with
     * encoded values. Failures in either part are logged, not thrown.
     */
    public final void collectDeviceInfo(Context context) {
        String imei = null;
        String randomLetters = "";
        try {
            // getDeviceId can throw SecurityException without phone-state permission; the catch
            // lets the empty-id fallback below take over.
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            Logger.debug("Utils", "IMEI is " + imei);
        } catch (Exception e) {
            ErrorLogger.log(e, new StringBuilder("getDeviceId() exception:"), "Utils");
        }
        if (TextUtils.isEmpty(imei)) {
            Logger.error("Utils", "getDeviceId() is null,get android id");
            try {
                // Falls back to ANDROID_ID, and uses "" if that is null or the lookup throws.
                imei = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                if (imei == null) {
                    imei = "";
                }
                Logger.debug("Utils", "IMEI is " + imei);
            } catch (Exception e2) {
                ErrorLogger.log(e2, new StringBuilder("get AndroidId exception:"), "Utils");
                imei = "";
            }
        }
        String androidVersion = Build.VERSION.SDK_INT + "";
        String deviceModel = Build.MODEL;
        Logger.debug("WbCloudFaceVerifySdk", "deviceModel=" + deviceModel);
        String gpsAddress = inputData.gps;
        String ipAddress = inputData.clientIp;
        // Stays "NETWORN_NONE" when there is no available active network or neither Wi-Fi nor
        // mobile is connected or connecting; a null context gives "".
        String networkType = "NETWORN_NONE";
        if (context == null) {
            Logger.error("Utils", "传入的context为空！");
            networkType = "";
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    // Wi-Fi is checked first, so it wins when both are up.
                    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo.State wifiState;
                    if (wifiInfo != null && (wifiState = wifiInfo.getState()) != null
                            && (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
                        networkType = "NETWORN_WIFI";
                    } else {
                        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        if (mobileInfo != null) {
                            NetworkInfo.State mobileState = mobileInfo.getState();
                            String subtypeName = mobileInfo.getSubtypeName();
                            if (mobileState != null
                                    && (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING)) {
                                // Mobile state is taken from the mobile NetworkInfo, but the
                                // subtype is read from the active network.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case TelephonyManager.NETWORK_TYPE_GPRS:
                                    case TelephonyManager.NETWORK_TYPE_EDGE:
                                    case TelephonyManager.NETWORK_TYPE_CDMA:
                                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    case TelephonyManager.NETWORK_TYPE_IDEN:
                                        networkType = "NETWORN_2G";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_UMTS:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    case TelephonyManager.NETWORK_TYPE_HSPA:
                                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        networkType = "NETWORN_3G";
                                        break;
                                    case TelephonyManager.NETWORK_TYPE_LTE:
                                        networkType = "NETWORN_4G";
                                        break;
                                    default:
                                        // For a subtype not listed above, the reported subtype
                                        // name decides: "TD-SCDMA", "WCDMA" or "CDMA2000" in any
                                        // case gives NETWORN_3G, any other name gives
                                        // NETWORN_MOBILE.
                                        if (!subtypeName.equalsIgnoreCase("TD-SCDMA")
                                                && !subtypeName.equalsIgnoreCase("WCDMA")
                                                && !subtypeName.equalsIgnoreCase("CDMA2000")) {
                                            networkType = "NETWORN_MOBILE";
                                            break;
                                        }
                                        networkType = "NETWORN_3G";
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The result is semicolon-separated. IP and GPS are added without keys, and a null value
        // is written as "null", e.g.
        // "di=<id>;dt=Android;dv=30;dm=<model>;<ip>;<gps>;st=NETWORN_WIFI;wv=v2.1.91".
        StringBuilder builder = new StringBuilder();
        builder.append("di=");
        builder.append(imei);
        builder.append(";dt=");
        builder.append("Android");
        builder.append(";dv=");
        builder.append(androidVersion);
        builder.append(";dm=");
        builder.append(deviceModel);
        builder.append(";");
        builder.append(ipAddress);
        builder.append(";");
        builder.append(gpsAddress);
        builder.append(";st=");
        builder.append(networkType);
        builder.append(";wv=");
        builder.append("v2.1.91");
        // Stored in a static field, so every later request that reads RequestParams sees this
        // value until the next call.
        RequestParams.deviceInfo = String.valueOf(builder);
        Logger.debug("WbCloudFaceVerifySdk", "deviceInfo=" + RequestParams.deviceInfo);

        Logger.debug("WbCloudFaceVerifySdk", "encryptUserInfo");
        String name = RequestParams.name;
        String idNo = RequestParams.idNo;
        String aesKey = null;
        // Encoding runs only when both name and ID number are non-empty; otherwise both
        // RequestParams fields keep their values.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNo)) {
            try {
                // the AES key is a random string with six random letters inserted at a random position
                String randomKey = ImageUtils.randomString(10);
                try {
                    SecureRandom instance = SecureRandom.getInstance("SHA1PRNG");
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < 6; i++) {
                        char c;
                        // nextInt() % 52 lies in -51..51, so abs gives 0..51. 0–25 map to 'A'–'Z'
                        // and 26–51 to 'a'–'z': 3 gives 'D' and 30 gives 'e'.
                        int abs = Math.abs(instance.nextInt() % 52);
                        if (abs >= 26) {
                            c = (char) (abs - 26);
                            stringBuffer.append((char) (c + 'a'));
                        } else {
                            c = (char) abs;
                            stringBuffer.append((char) (c + 'A'));
                        }
                    }
                    randomLetters = stringBuffer.toString();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                int i2 = 0;
                try {
                    // nextInt(6) gives an insert position from 0 to 5; it stays 0 if the generator
                    // cannot be created.
                    i2 = SecureRandom.getInstance("SHA1PRNG").nextInt(6);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                // With letters "AbCdEf" and position 2, the key is "Ab" + randomKey + "CdEf". If
                // letter generation failed, the letters are "", and any position above 0 makes
                // substring throw, leaving aesKey null.
                aesKey = randomLetters.substring(0, i2) + randomKey + randomLetters.substring(i2);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            Logger.debug("WbCloudFaceVerifySdk", "get AESKey");
            String encryptedAesKey = null;
            try {
                // The key's UTF-8 bytes are encrypted with the RSA public key from the raw
                // resource. Base64.DEFAULT wraps lines in the output.
                byte[] bytes = aesKey.getBytes("utf8");
                try {
                    RsaEncryptor encrytor = new RsaEncryptor();
                    encrytor.loadPublicKey(context.getResources().openRawResource(R.raw.idap_rsa_public_key));
                    encryptedAesKey = Base64.encodeToString(encrytor.encrypt(bytes), Base64.DEFAULT);
                } catch (Exception e6) {
                    e6.printStackTrace();
                    // Any load or encrypt failure is rethrown as EncryptException and caught just
                    // below, so every failure ends with a log entry and no key in RequestParams.
                    throw new EncryptException();
                }
                Logger.debug("WbCloudFaceVerifySdk", "get enAESKey");
                RequestParams.encryptedAesKey = encryptedAesKey;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("WbCloudFaceVerifySdk", "encryptClientRandomKey failed:" + e.getLocalizedMessage());
            }
            // Name and ID are encoded only when the key was wrapped, so the server can receive
            // that key alongside the encoded fields.
            if (encryptedAesKey != null) {
                Logger.debug("WbCloudFaceVerifySdk", "start encrypt");
                try {
                    // Each value is first Base64-encoded (flag 0 is Base64.DEFAULT). That text
                    // goes through a_2.a with the key bytes, and the output is Base64-encoded
                    // again.
                    name = Base64.encodeToString(name.getBytes("utf8"), 0);
                    idNo = Base64.encodeToString(idNo.getBytes("utf8"), 0);
                    name = Base64.encodeToString(android.support.v4.media.a_2.a(name, "utf8", aesKey.getBytes("utf8")), 0);
                    idNo = Base64.encodeToString(android.support.v4.media.a_2.a(idNo, "utf8", aesKey.getBytes("utf8")), 0);
                    Logger.debug("WbCloudFaceVerifySdk", "finish encrypt");
                    // Overwrites the shared fields, so a later call would take the already-encoded
                    // values as its input.
                    RequestParams.name = name;

                    RequestParams.idNo = idNo;

                    Logger.debug("WbCloudFaceVerifySdk", "param set encry info");
                } catch (Exception e7) {
                    e7.printStackTrace();
                    ErrorLogger.log(e7, new StringBuilder().append("encrypt exception:"), "WbCloudFaceVerifySdk");
                }
            }
        } else {
            Logger.debug("WbCloudFaceVerifySdk", "name and id are null,no need encrypt.");
        }
    }

    /**
     * Checks openApiNonce, then openApiUserId, then openApiSign. The first one that is null or
     * empty is reported as error 11000 and no request is made. app_id and version come from
     * RequestParams, not from inputData.
     */
    public final void requestLogin(Context context) {
        Logger.debug("WbCloudFaceVerifySdk", "validateAppPermission");
        Logger.debug("WbCloudFaceVerifySdk", "initLoginRequest");
        String loginPath = null;

        if (inputData.openApiNonce == null || inputData.openApiNonce.length() == 0) {
            Logger.error("WbCloudFaceVerifySdk", "openApiNonce is null!");

            reportError("11000","传入参数为空","传入openApiNonce为空");
        } else {
            String nonce = inputData.openApiNonce;
            Logger.debug("WbCloudFaceVerifySdk", "nonce ok");
            if (inputData.openApiUserId == null || inputData.openApiUserId.length() == 0) {
                Logger.error("WbCloudFaceVerifySdk", "openApiUserId is null!");
                reportError("11000","传入参数为空", "传入openApiUserId为空");
            } else {

                // userId is copied into RequestParams before sign is checked, so it stays updated
                // even when sign is missing.
                RequestParams.userId = inputData.openApiUserId;
                Logger.debug("WbCloudFaceVerifySdk", "user_id ok");
                if (inputData.openApiSign == null || inputData.openApiSign.length() == 0) {
                    Logger.error("WbCloudFaceVerifySdk", "openApiSign is null!");
                    reportError("11000","传入参数为空", "传入openApiSign为空");
                } else {
                    String sign = inputData.openApiSign;
                    Logger.debug("WbCloudFaceVerifySdk", "sign ok");
                    Logger.debug("WbCloudFaceVerifySdk", "return url");
                    // Values are joined into the query without URL encoding, e.g. nonce "abc"
                    // yields "...&nonce=abc&user_id=...".
                    String path = "api/idap/v2/ssoLogin" + "?app_id=" + RequestParams.appId + "&version=" +
                            RequestParams.appVersion + "&nonce=" + nonce + "&user_id=" + RequestParams.userId +
                            "&sign=" + sign;
                    loginPath = path;
                }
            }
        }
        if (loginPath != null) {
            Logger.debug("WbCloudFaceVerifySdk", "start login request");
            // verifyType is read once into a local, so later changes to the field do not affect
            // this request.
            String verifyType=this.verifyType;
            HttpRequest.HttpCallback response = new HttpRequest.HttpCallback() {

                @Override
                public void onFinish() {
                }

                @Override
                public void onStart(HttpRequest httpRequest) {
                }

                @Override
                public void onSuccess(HttpRequest httpRequest, Object baseResponse) {
                    FaceLoginResponse loginResponse = (FaceLoginResponse) baseResponse;
                    Logger.debug("WbCloudFaceVerifySdk", "login onSuccess");
                    CrashStrategy json;
                    // A non-null and a null response both end in error 21200 for the listener;
                    // only the reason text differs.
                    if (loginResponse != null) {
                        if (!TextUtils.isEmpty(null)) {
                            throw null;
                        }
                        Logger.warn("WbCloudFaceVerifySdk", "baseResponse.code is null!");
                        if (FaceVerifySdk.this.listener != null) {
                            json = new CrashStrategy(5);
                            json.domain = "WBFaceErrorDomainLoginNetwork";
                            json.code = "21200";
                            json.desc = "网络异常";
                            json.reason = "网络异常-baseResponse.code is null!";
                            ((VerifyErrorListener) FaceVerifySdk.this.listener).onError(json);
                            return;
                        }
                        return;
                    }
                    Logger.warn("WbCloudFaceVerifySdk", "baseResponse is null!");
                    if (FaceVerifySdk.this.listener != null) {
                        json = new CrashStrategy(5);
                        json.domain = "WBFaceErrorDomainLoginNetwork";
                        json.code = "21200";
                        json.desc = "网络异常";
                        json.reason = "网络异常-baseResponse is null!";
                        ((VerifyErrorListener) FaceVerifySdk.this.listener).onError(json);
                    }
                }

                @Override
                public void onFailed(HttpRequest httpRequest, int i, int code, String msg, IOException iOException) {
                    Logger.error("WbCloudFaceVerifySdk", "LoginRequest failed! " + msg);
                    if (FaceVerifySdk.this.listener != null) {
                        CrashStrategy json = new CrashStrategy(5);
                        json.domain = "WBFaceErrorDomainLoginNetwork";
                        json.code = "21100";
                        json.desc = "网络异常";
                        json.reason = "登陆时网络异常，onFail! code=" + code + "; msg=" + msg;
                        ((VerifyErrorListener) FaceVerifySdk.this.listener).onError(json);
                    }
                }
            };
            FaceLoginRequestBody loginRequest;
            String url;
            // Checked in order: "none", then isSimpleMode, then "idCard", then "sourceImage".
            // "none" and "sourceImage" both send SourceImageRequest. Tag_orderNo comes from the
            // new body's own orderNo. Any other type returns without a request or an error
            // callback.
            if(verifyType.equals("none")){
                SourceImageRequest sourceImageRequest = new SourceImageRequest();
                loginRequest= sourceImageRequest;
                url= loginPath+ "&Tag_orderNo="+sourceImageRequest.orderNo;
            }else if(isSimpleMode){
                IdCardLoginRequest idCardRequest = new IdCardLoginRequest();
                loginRequest= idCardRequest;
                url= loginPath+ "&Tag_orderNo="+idCardRequest.orderNo;
            }else if(verifyType.equals("idCard")) {
                IdCardOrderRequest idCardOrderRequest = new IdCardOrderRequest();
                loginRequest= idCardOrderRequest;
                url= loginPath+ "&Tag_orderNo="+idCardOrderRequest.orderNo;
            }else if(verifyType.equals("sourceImage")){
                SourceImageRequest sourceImageRequest = new SourceImageRequest();
                loginRequest= sourceImageRequest;
                url= loginPath+ "&Tag_orderNo="+sourceImageRequest.orderNo;
            }else{
                return;
            }
            // The method returns right after the request is started; all outcomes reach the caller
            // through the callback above.
            Http.post(url).body(
                   loginRequest
            ).execute(FaceLoginResponse.class,
                    response);
            return;
        }
    }

    /**
     * The second null check runs under the class lock, so two threads racing here still create
     * only one instance.
     */
    public static FaceVerifySdk getInstance() {
        if (instance == null) {
            synchronized (FaceVerifySdk.class) {
                if (instance == null) {
                    instance = new FaceVerifySdk();
                }
            }
        }
        return instance;
    }

    /**
     * The final fields are fixed by the constructor. faceId and the six fields after it stay
     * writable, and those six start as null.
     */
    public static class InputData implements Serializable {
        public final String clientIp;
        public final String agreementNo;
        public final String gps;
        public final String keyLicence;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiSign;
        public final String openApiUserId;
        public final com.webank.facelight.ui.a_2.c_2 verifyMode;
        public String faceId = null;
        // Read by faceverify.FaceIdCallback's checks (d3): it fills the first four from the fields above; no caller gives a name or id type
        public String appId;
        public String appVersion;
        public String licence;
        public String orderNo;
        public String openApiName;
        public String idType;

        /**
         * Nine of the eleven parameters are Strings, so arguments are easy to swap by position;
         * note that openApiUserId comes before openApiSign.
         */
        public InputData(String faceId, String agreementNo, String clientIp, String gps, String openApiAppId,
                  String openApiAppVersion, String openApiNonce, String openApiUserId, String openApiSign,
                  com.webank.facelight.ui.a_2.c_2 verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.clientIp = clientIp;
            this.gps = gps;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        /**
         * userName, idType and idNo always print as "null", and the nonce and sign are printed as
         * they are.
         */
        @Override
        public String toString() {
            return "InputData{" +
                    "userName='" + (String) null + '\'' +
                    ", idType='" + (String) null + '\'' +
                    ", idNo='" + (String) null + '\'' +
                    ", faceId='" + this.faceId + '\'' +
                    ", agreementNo='" + this.agreementNo + '\'' +
                    "，clientIp=" + this.clientIp + '\'' +
                    ", gps='" + this.gps + '\'' +
                    ", openApiAppId='" + this.openApiAppId + '\'' +
                    ", openApiAppVersion='" + this.openApiAppVersion + '\'' +
                    ", openApiNonce='" + this.openApiNonce + '\'' +
                    ", openApiUserId='" + this.openApiUserId + '\'' +
                    ", openApiSign='" + this.openApiSign + '\'' +
                    ", verifyMode=" + this.verifyMode +
                    ", keyLicence='" + this.keyLicence + '\'' +
                    '}';
        }
    }
}
