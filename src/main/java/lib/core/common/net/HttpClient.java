package lib.core.common.net;

import android.app.Dialog;
import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.util.RequestUtil;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * The screens' network layer: each call sends one request to a full url (the caller joins its
 * AppConfig address and the path) through cn.finalteam.okhttpfinal, and the answer reaches the
 * callback on the main thread: onStart, onSuccess with the body parsed into the callback's type
 * argument (or onFailure with the HTTP status or the library's error code), then onFinish.
 * A map of fields and a JSON text both go as a UTF-8 JSON body, as CommonHttp.call sends them.
 */
public class HttpClient {
    private static final String TAG = "HttpClient";

    public static void get(String url, BaseHttpRequestCallback<?> callback) {
        Log.i(TAG, "url = " + url);
        HttpRequest.get(url, callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback<?> callback) {
        Log.i(TAG, "url = " + url);
        HttpRequest.post(url, params, callback);
    }

    public static void post(String url, String json, BaseHttpRequestCallback<?> callback) {
        post(url, RequestUtil.getRequestParams(json), callback);
    }

    public static void post(String url, Map<String, ?> params, BaseHttpRequestCallback<?> callback) {
        post(url, JSON.toJSONString(params), callback);
    }

    /** The JSON body with these request headers. */
    public static void post(String url, String json, Map<String, String> headers, BaseHttpRequestCallback<?> callback) {
        post(url, RequestUtil.getRequestParamsWithBody(json, headers), callback);
    }

    public static void request(String url, Map<String, ?> params, BaseHttpRequestCallback<?> callback) {
        post(url, params, callback);
    }

    public static void request(String url, String json, BaseHttpRequestCallback<?> callback) {
        post(url, json, callback);
    }

    public static void requestJson(String url, String json, BaseHttpRequestCallback<?> callback) {
        post(url, json, callback);
    }

    public static void postJson(String url, String json, BaseHttpRequestCallback<?> callback) {
        post(url, json, callback);
    }

    public static void sendJson(String url, String json, BaseHttpRequestCallback<?> callback) {
        post(url, json, callback);
    }

    public static void postForm(String url, Map<String, ?> params, BaseHttpRequestCallback<?> callback) {
        post(url, params, callback);
    }

    public static void postParams(String url, Map<String, ?> params, BaseHttpRequestCallback<?> callback) {
        post(url, params, callback);
    }

    public static void sendForm(String url, Map<String, ?> params, BaseHttpRequestCallback<?> callback) {
        post(url, params, callback);
    }

    /**
     * A multipart form whose "wjnr" field names the file to send (RequestUtil.FILE_KEY); a missing
     * file name or a file over 3 MB fails with code 10000 and nothing is sent.
     */
    public static void uploadFile(String url, Map<String, String> params, BaseHttpRequestCallback<?> callback) {
        RequestParams requestParams = RequestUtil.getUploadRequestParams(params);
        if (requestParams == null) {
            callback.onFailure(10000, "文件异常");
            return;
        }
        post(url, requestParams, callback);
    }

    /** A multipart form: the fields, and the file at filePath as the part fileParamName. */
    public static void uploadFile(String url, String fileParamName, String filePath, Map<String, ?> params,
                                  BaseHttpRequestCallback<?> callback) {
        upload(url, Collections.singletonMap(fileParamName, filePath), params, callback);
    }

    /**
     * A multipart form: the fields, and for each part name of files the file at its path, or each
     * file of its list of paths.
     */
    public static void upload(String url, Map<String, ?> files, Map<String, ?> params, BaseHttpRequestCallback<?> callback) {
        RequestParams requestParams = new RequestParams();
        for (Map.Entry<String, ?> field : params.entrySet()) {
            requestParams.addFormDataPart(field.getKey(), String.valueOf(field.getValue()));
        }
        for (Map.Entry<String, ?> part : files.entrySet()) {
            if (part.getValue() instanceof List) {
                for (Object path : (List<?>) part.getValue()) {
                    // "" is the material lists' add tile, no file
                    if (!"".equals(path)) requestParams.addFormDataPart(part.getKey(), new File(String.valueOf(path)));
                }
            } else if (part.getValue() != null) {
                requestParams.addFormDataPart(part.getKey(), new File(String.valueOf(part.getValue())));
            }
        }
        post(url, requestParams, callback);
    }

    public static void download(String url, File file, FileDownloadCallback callback) {
        Log.i(TAG, "url = " + url);
        HttpRequest.download(url, file, callback);
    }

    /** Over HTTPS, trusting only the X.509 certificate(s) read from cert. */
    public static void postWithCert(InputStream cert, String url, RequestParams params, BaseHttpRequestCallback<?> callback) {
        OkHttpClient.Builder builder = OkHttpFinal.getInstance().getOkHttpClientBuilder();
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            int i = 0;
            for (Certificate certificate : CertificateFactory.getInstance("X.509").generateCertificates(cert)) {
                keyStore.setCertificateEntry("cert" + i++, certificate);
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new X509TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(context.getSocketFactory(), trustManager);
        } catch (Exception e) {
            Log.e(TAG, "certificate", e);
            callback.onFailure(10000, "证书异常");
            return;
        }
        Log.i(TAG, "url = " + url);
        HttpRequest.post(url, params, builder, callback);
    }

    /** Shows the dialog, if one is given, while the request runs. */
    static abstract class DialogCallback<T> extends BaseHttpRequestCallback<T> {
        private final Dialog dialog;

        DialogCallback(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onStart() {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }

        @Override
        public void onFinish() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /** The raw body, or the failure's message. */
    public static abstract class Callback extends DialogCallback<String> {
        public Callback() {
            this(null);
        }

        public Callback(Dialog loadingDialog) {
            super(loadingDialog);
        }

        @Override
        public abstract void onSuccess(String responseBodyString);

        public abstract void onFailed(String msg);

        @Override
        public void onFailure(int errorCode, String msg) {
            onFailed(msg);
        }
    }

    /** The raw body, or the failure's message. */
    public static abstract class HttpCallback extends DialogCallback<String> {
        public HttpCallback() {
            super(null);
        }

        @Override
        public abstract void onSuccess(String data);

        public abstract void onError(String msg);

        @Override
        public void onFailure(int errorCode, String msg) {
            onError(msg);
        }
    }

    /** The body parsed into T (String gives it raw), or the failure as an exception. */
    public static abstract class ResultCallback<T> extends DialogCallback<T> {
        public ResultCallback() {
            super(null);
        }

        @Override
        public abstract void onSuccess(T response);

        public abstract void onError(Exception e);

        @Override
        public void onFailure(int errorCode, String msg) {
            onError(new Exception(errorCode + ": " + msg));
        }
    }
}
