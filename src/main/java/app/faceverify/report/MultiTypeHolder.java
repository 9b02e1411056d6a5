/*
 * Holds one object whose role is fixed at construction by an integer kind, and each method casts
 * target to the type its role needs: a View for getView, a Set for removeItem, a JsonConverter for
 * fromJson, an activity for uploadLogs, and either a plain value or an option array for resolve.
 * Calling a method on a holder of the wrong kind fails at that cast. uploadLogs resets a shared
 * log reporter, gathers device and network details, reads stored log and event rows from SQLite,
 * and enqueues one HTTP report per row before showing a fragment. resolve either matches its value
 * by equality or tries chained options in order until one yields a result.
 */
package app.faceverify.report;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import camera.CameraOption;
import camerakey.Key;

import com.lanbenex.susong.sz.R;
import com.webank.facelight.ui.FaceVerifyActivity;
import com.webank.normal.tools.DBHelper;

import app.sybero.SybeRoFragment;

import app.http.BaseRequest;
import app.http.Http;

import json.JsonConverter;
import json.JsonException;

import listener.Listener;

import logreport.EventSendCallback;
import logreport.LogReportUtil;
import logreport.LogSendCallback;
import logging.Logger;
import logreport.MsgSendCallback;

import permission.PermissionManager;

import ui.ViewProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The three interfaces share no state beyond kind and target, and each method serves only the
 * kinds whose target type it casts to.
 */
public class MultiTypeHolder implements ViewProvider, PermissionManager.PermissionDialogCallback, CameraOption {
    // kind decides which role this holder plays; target holds the object for that role
    public final int kind;
    /**
     * Not final, so it can be replaced after construction; every method reads it through a cast
     * chosen by kind.
     */
    public Object target;

    /**
     * Kinds 1 and 2 both get a HashMap, 5 an insertion-ordered LinkedHashSet, and 10 a
     * JsonConverter. Every other number, including 0 or negatives, gets an ArrayDeque.
     */
    public MultiTypeHolder(int i) {
        this.kind = i;
        switch (i) {
            case 1:
            case 2:
                this.target = new HashMap<>();
                return;
            case 5:
                this.target = new LinkedHashSet<>();
                return;
            case 10:
                this.target = new JsonConverter();
                return;
            default:
                this.target = new ArrayDeque<>();
                return;
        }
    }

    /**
     * Kind 7 wraps any non-null value, which resolve then matches by equals. The field is assigned
     * before the null check, but a null argument still throws IllegalArgumentException.
     */
    public MultiTypeHolder(Object obj) {
        this.kind = 7;
        this.target = obj;
        if (obj == null) {
            throw new IllegalArgumentException("target cannot be null");
        }
    }

    /**
     * Kind 3 backs getView. There is no null check, so a null view makes getView return null.
     */
    public MultiTypeHolder(View view) {
        this.kind = 3;
        this.target = view;
    }

    /**
     * Kind 6 chains several options. A null or empty array is rejected, but null entries inside it
     * are allowed and are skipped by resolve.
     */
    public MultiTypeHolder(CameraOption[] cameraOptionArr) {
        this.kind = 6;
        this.target = cameraOptionArr;
        if (cameraOptionArr == null || cameraOptionArr.length == 0) {
            throw new IllegalArgumentException("priorities must 1 element at least");
        }
    }

    /**
     * Kind 9 stores the camera with no null check and no other setup.
     */
    public MultiTypeHolder(Camera camera) {
        this.kind = 9;
        this.target = camera;
    }

    /**
     * Kind 4 is the only kind uploadLogs can run on.
     */
    public MultiTypeHolder(FaceVerifyActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    /**
     * Kind 8 stores the key as is.
     */
    public MultiTypeHolder(Key key) {
        this.kind = 8;
        this.target = key;
    }

    @Override
    public View getView() {
        // The cast does not check kind, so a holder whose target is not a View throws
        // ClassCastException.
        return (View) this.target;
    }

    /**
     * Only valid for kind 4, where target is a FaceVerifyActivity. It resets the shared
     * LogReportUtil, builds device info, re-sends every stored log and event row, then shows
     * SybeRoFragment.
     */
    public void uploadLogs(String[] strArr) {
        // The cast throws ClassCastException unless this holder was built from a
        // FaceVerifyActivity. strArr is never read.
        Activity activity = (FaceVerifyActivity) this.target;
        Logger.debug("FaceVerifyActivity", "updateUI");
        // The shared instance is created lazily. Later calls reuse it, but the steps below
        // overwrite its database helper, params and record lists each time.
        if (LogReportUtil.instance == null) {
            LogReportUtil.instance = new LogReportUtil();
        }
        LogReportUtil logReportUtil = LogReportUtil.instance;
        Context applicationContext = activity.getApplicationContext();
        Objects.requireNonNull(logReportUtil);
        logReportUtil.dbHelper = new DBHelper(applicationContext);
        // Both lists are cleared first so that records loaded by an earlier call are not sent
        // again when the rows are queried below.
        logReportUtil.logRecords.clear();
        logReportUtil.eventRecords.clear();
        logReportUtil.appId = "YOUR_APP_ID";
        logReportUtil.account = "cloud-faceverify";
        // When the system property is set, it replaces only the base address; the path is always
        // appended.
        logReportUtil.reportUrl = System.getProperty("court.service.ip", "https://trace.webank.com") + "/rcrm-codcs/wb-rcrm-codcs";
        try {
            // The lookup may throw, for example when permission is missing. That failure is only
            // logged, and the empty check below then falls back to the Android ID and finally to
            // an empty string, so deviceId is non-null after that block.
            logReportUtil.deviceId = ((TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            ExceptionLogger.log(e, new StringBuilder().append("getDeviceId() exception:"), "LogReportUtil");
        }
        if (TextUtils.isEmpty(logReportUtil.deviceId)) {
            Logger.warn("LogReportUtil", "getDeviceId() is null,get android id");
            try {
                logReportUtil.deviceId = Settings.Secure.getString(applicationContext.getApplicationContext().getContentResolver(), "android_id");
                if (logReportUtil.deviceId == null) {
                    logReportUtil.deviceId = "";
                }
            } catch (Exception e2) {
                ExceptionLogger.log(e2, new StringBuilder().append("get AndroidId exception:"), "LogReportUtil");
                logReportUtil.deviceId = "";
            }
        }
        Logger.debug("LogReportUtil", "IMEI is " + logReportUtil.deviceId);
        // deviceInfo is built as a JSON object string by hand, with each value inserted as is.
        StringBuilder sb = new StringBuilder();
        sb.append("{\"brand\":\"");
        StringAppender.appendAll(sb, Build.BRAND, "\",\"SDKVersion\":\"", "v4.0.0", "\",\"network\":\"");
        // The label stays NONE when there is no connectivity service or no available active
        // network.
        String str = "NONE";
        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        if (connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null && activeNetworkInfo.isAvailable()) {
            // WIFI is chosen if the type 1 network entry is connected or connecting. Otherwise the
            // telephony network type code is bucketed: 13 gives 4G, 7 gives 2G, and a code outside
            // every listed set, such as 0, gives MOBILE.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
            NetworkInfo.State state;
            if (networkInfo != null && (state = networkInfo.getState()) != null
                    && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                str = "WIFI";
            } else {
                int networkType = ((TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
                if (networkType == 7 || networkType == 11 || networkType == 1 || networkType == 2 || networkType == 4) {
                    str = "2G";
                } else if (networkType == 3 || networkType == 5 || networkType == 6 || networkType == 8 || networkType == 9 || networkType == 10 || networkType == 12 || networkType == 14 || networkType == 15) {
                    str = "3G";
                } else if (networkType == 13) {
                    str = "4G";
                } else {
                    str = "MOBILE";
                }
            }
        }
        logReportUtil.deviceInfo = sb.append(str).append("\",\"phoneVersion\":\"").append(Build.VERSION.RELEASE)
                .append("\",\"name\":\"").append(Build.MODEL).append("\",\"fingerPrint\":\"")
                .append(Build.FINGERPRINT).append("\"}").toString();
        // logParams and eventParams start with the same five entries. Because they become request
        // headers, both kinds of report carry the device id and deviceInfo.
        logReportUtil.logParams = new HashMap<>();
        logReportUtil.logParams.put("appId", logReportUtil.appId);
        logReportUtil.logParams.put("account", logReportUtil.account);
        logReportUtil.logParams.put("openId", logReportUtil.deviceId);
        logReportUtil.logParams.put("field_y_8", logReportUtil.deviceId);
        logReportUtil.logParams.put("field_y_9", logReportUtil.deviceInfo);
        logReportUtil.eventParams = new HashMap<>();
        logReportUtil.eventParams.put("appId", logReportUtil.appId);
        logReportUtil.eventParams.put("account", logReportUtil.account);
        logReportUtil.eventParams.put("openId", logReportUtil.deviceId);
        logReportUtil.eventParams.put("field_y_8", logReportUtil.deviceId);
        logReportUtil.eventParams.put("field_y_9", logReportUtil.deviceInfo);
        Logger.debug("LogReportUtil", "queryLog");
        SQLiteDatabase writableDatabase;
        // If the database cannot be opened, the error is logged and the list stays empty, so the
        // send loop below does nothing.
        try {
            writableDatabase = logReportUtil.dbHelper.getWritableDatabase();
        } catch (Exception e3) {
            e3.printStackTrace();
            ExceptionLogger.log(e3, new StringBuilder().append("getWritableDatabase error:"), "LogReportUtil");
            writableDatabase = null;
        }
        if (writableDatabase != null) {
            // Columns are read by position (0 as time, 1 as type, 2 as Base64 content), so this
            // read depends on the table's column order.
            Cursor rawQuery = writableDatabase.rawQuery("select * from t_report_log", null);
            while (rawQuery.moveToNext()) {
                LogReportUtil.LogRecord logRecord = logReportUtil.new LogRecord();
                logRecord.time = rawQuery.getLong(0);
                logRecord.type = rawQuery.getInt(1);
                logRecord.content = rawQuery.getString(2);
                Logger.debug("LogReportUtil", "queryLog ," + rawQuery.getLong(0) + " ," + rawQuery.getInt(1) + " ," + rawQuery.getString(2));
                logReportUtil.logRecords.add(logRecord);
            }
            rawQuery.close();
            writableDatabase.close();
        }
        for (int i = 0; i < logReportUtil.logRecords.size(); i++) {
            // Each stored log is decoded from Base64 with default flags and turned into text with
            // the platform charset. Type 1 goes out as a _log header and any other type as _msg.
            String str2 = new String(Base64.decode(logReportUtil.logRecords.get(i).content, 0));
            Logger.debug("LogReportUtil", "processLocalLog base64 decode  ,log=" + str2);
            if (logReportUtil.logRecords.get(i).type == 1) {
                long j = logReportUtil.logRecords.get(i).time;
                Logger.debug("LogReportUtil", "sendLog logStr=" + str2);
                // The buffer is appended to and then cleared after each send. The first request
                // therefore also carries any text left over in the buffer, and each later request
                // carries only its own record.
                logReportUtil.logBuffer = logReportUtil.logBuffer + str2;
                Logger.debug("LogReportUtil", "sendLog >= STR_MAX_LEN");
                String str3 = logReportUtil.logBuffer;
                BaseRequest baseRequest = Http.get(logReportUtil.reportUrl);
                baseRequest.addHeaders(logReportUtil.logParams);
                // The header value is the current time as yyyy-MM-dd HH:mm:ss plus a trailing
                // space, followed by the text. The record's stored time goes only to the callback.
                baseRequest.addHeader("_log", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ").format(new Date(System.currentTimeMillis())) + str3);
                LogSendCallback logSendCallback = new LogSendCallback(logReportUtil, true, j, str3);
                // Requests are enqueued, not awaited, so the loop ends before any response
                // arrives.
                baseRequest.enqueue(LogReportUtil.ReportCallback.class, logSendCallback);
                logReportUtil.logBuffer = "";
            } else {
                long j2 = logReportUtil.logRecords.get(i).time;
                BaseRequest baseRequest2 = Http.get(logReportUtil.reportUrl);
                baseRequest2.addHeaders(logReportUtil.logParams);
                baseRequest2.addHeader("_msg", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ").format(new Date(System.currentTimeMillis())) + str2);
                MsgSendCallback msgSendCallback = new MsgSendCallback(logReportUtil, true, j2, str2);
                baseRequest2.enqueue(LogReportUtil.ReportCallback.class, msgSendCallback);
            }
        }
        Logger.debug("LogReportUtil", "queryEvent");
        SQLiteDatabase writableDatabase2;
        try {
            writableDatabase2 = logReportUtil.dbHelper.getWritableDatabase();
        } catch (Exception e4) {
            e4.printStackTrace();
            ExceptionLogger.log(e4, new StringBuilder().append("getWritableDatabase error:"), "LogReportUtil");
            writableDatabase2 = null;
        }
        if (writableDatabase2 != null) {
            Cursor rawQuery2 = writableDatabase2.rawQuery("select * from t_report_event", null);
            while (rawQuery2.moveToNext()) {
                LogReportUtil.EventRecord eventRecord = logReportUtil.new EventRecord();
                // Event columns are looked up by name, unlike the positional read of the log
                // table.
                eventRecord.time = rawQuery2.getLong(rawQuery2.getColumnIndex("time"));
                eventRecord.name = rawQuery2.getString(rawQuery2.getColumnIndex("defined_name"));
                eventRecord.value = rawQuery2.getString(rawQuery2.getColumnIndex("defined_value"));
                eventRecord.info = rawQuery2.getString(rawQuery2.getColumnIndex("defined_info"));
                Logger.debug("LogReportUtil", "queryEvent ," + rawQuery2.getString(rawQuery2.getColumnIndex("defined_name")) + " ," + rawQuery2.getString(rawQuery2.getColumnIndex("defined_value")) + " ," + rawQuery2.getString(rawQuery2.getColumnIndex("defined_info")));
                logReportUtil.eventRecords.add(eventRecord);
            }
            rawQuery2.close();
            writableDatabase2.close();
        }
        for (int i2 = 0; i2 < logReportUtil.eventRecords.size(); i2++) {
            long j3 = logReportUtil.eventRecords.get(i2).time;
            String str4 = logReportUtil.eventRecords.get(i2).name;
            String str5 = logReportUtil.eventRecords.get(i2).value;
            String str6 = logReportUtil.eventRecords.get(i2).info;
            // eventParams is reused across passes: each pass overwrites the three defined_ keys
            // and then calls addHeaders with the same map.
            logReportUtil.eventParams.put("defined_name", str4);
            logReportUtil.eventParams.put("defined_value", str5);
            logReportUtil.eventParams.put("defined_info", str6);
            BaseRequest baseRequest3 = Http.get(logReportUtil.reportUrl);
            baseRequest3.addHeaders(logReportUtil.eventParams);
            EventSendCallback eventSendCallback = new EventSendCallback(logReportUtil, true, j3, str4, str5, str6);
            baseRequest3.enqueue(LogReportUtil.ReportCallback.class, eventSendCallback);
        }
        // The fragment is added into wbcf_fragment_container only after every request has been
        // enqueued. commit schedules the transaction rather than running it at once.
        SybeRoFragment sybeRoFragment = new SybeRoFragment();
        activity.getFragmentManager().beginTransaction().add(R.id.wbcf_fragment_container, sybeRoFragment).commit();
    }

    @Override // camera.CameraOption
    public Object resolve(List list, Key key) {
        // Any kind other than 6 acts as a single option that matches by equality, while kind 6
        // delegates to its array.
        int i = this.kind;
        if (i != 6) {
            // returns the target when the list holds an element equal to it
            if (list == null || list.size() == 0) {
                // A null or empty list means no match.
                return null;
            }
            for (Object item : list) {
                if (this.target.equals(item)) {
                    return this.target;
                }
            }
            return null;
        }
        // Options are tried in array order and the first non-null result wins. For example, with
        // [a, null, b], if a returns null, the null slot is skipped and b's result is returned.
        for (CameraOption cameraOption : (CameraOption[]) this.target) {
            if (cameraOption != null) {
                Object resolved = cameraOption.resolve(list, key);
                if (resolved != null) {
                    return resolved;
                }
            }
        }
        return null;
    }

    /**
     * Synchronized on this holder. This works only where target is a Set, which among the int
     * kinds is kind 5 alone. Removing a listener that is not present does nothing.
     */
    public synchronized void removeItem(Listener listener) {
        ((Set) this.target).remove(listener);
    }

    /**
     * Needs the kind 10 JsonConverter target. A null string returns null and a null class throws.
     * Because the text is trimmed, leading whitespace before [ or { is accepted.
     */
    public <T> T fromJson(String str, Class<T> cls) throws JsonException {
        JsonConverter jsonConverter = (JsonConverter) this.target;
        Objects.requireNonNull(jsonConverter);
        if (str != null) {
            if (cls != null) {
                String trim = str.trim();
                // For array input, parse errors are wrapped in JsonException with the cause's
                // message appended. A null parse result falls through to the class error below.
                if (trim.startsWith("[")) {
                    T t;
                    try {
                        JSONArray jSONArray = new JSONArray(trim);
                        t = (T) jsonConverter.parseArray(jSONArray, cls, null);
                    } catch (Exception e) {
                        StringBuilder append = new StringBuilder().append("json 解析错误");
                        append.append(e.getMessage());
                        throw new JsonException(append.toString(), e);
                    }
                    if (t != null) {
                        return t;
                    }
                } else if (trim.startsWith("{")) {
                    try {
                        JSONObject jSONObject = new JSONObject(trim);
                        return (T) jsonConverter.parseObject(jSONObject, cls, cls);
                    } catch (Exception e2) {
                        StringBuilder append2 = new StringBuilder().append("json 解析错误:");
                        append2.append(e2.getMessage());
                        throw new JsonException(append2.toString(), e2);
                    }
                }
                // Reached when the trimmed text starts with neither bracket, such as "42", or when
                // array parsing returned null.
                throw new JsonException("classOfT 指定错误");
            } else {
                throw new JsonException("必须指定classOfT");
            }
        }
        return null;
    }
}
