/*
 * Wraps OkHttpFinal's HttpRequest in static helpers for GET, POST (form map, JSON string, JSON
 * with headers, prebuilt params), multipart upload, file download and HTTPS POST. Every helper
 * first asks ConnectionDetector whether the device is online. When online, it logs the URL, stores
 * it in NetConstants.sNowLoadUrl and hands the request and callback to HttpRequest, which delivers
 * the result to the callback. When offline, it calls the callback's onFailure directly on the
 * caller's thread and shows a toast asking the user to enable the network. Callers pass a
 * CommonHttpRequestCallback to get its dialog and failure-toast handling.
 */
package com.lanbenex.ssfw_commonlib.net;

import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.RequestParams;

import com.lanbenex.ssfw_commonlib.util.ConnectionDetector;
import com.lanbenex.ssfw_commonlib.util.RequestUtil;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CommonHttp {
    private static final String TAG = "CommonHttp";
    /**
     * Error code passed to onFailure when the device is offline. It is not 1003, so
     * CommonHttpRequestCallback.onFailure still shows its failure toast. With no custom tip, that
     * toast shows code 10000, on top of the network toast shown here.
     */
    private static final int CALL_FAILURE_CODE = 10000;

    /**
     * Accepts any BaseHttpRequestCallback, so the dialog and toast handling of
     * CommonHttpRequestCallback applies only when such a subclass is passed.
     */
    public static void callGet(String url,BaseHttpRequestCallback callback){
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + url);
            // Every helper overwrites this before issuing its request, so it holds the URL most
            // recently issued, not necessarily the one whose result arrives next.
            NetConstants.sNowLoadUrl = url;
            HttpRequest.get(url,callback);
        } else {
            // Reported synchronously, and onStart and onFinish are not called on this path by this
            // code. A progress dialog held by the callback is therefore neither shown nor
            // dismissed here.
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    /**
     * Form POST: RequestUtil.getRequestParams builds the params from the map. The String overload
     * below passes a JSON string to a different getRequestParams overload instead.
     */
    public static void call(String url, Map<String, Object> params, final CommonHttpRequestCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + url);
            NetConstants.sNowLoadUrl = url;
            HttpRequest.post(url, RequestUtil.getRequestParams(params), callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    public static void call(String url, String jsonRequest, final CommonHttpRequestCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + url);
            NetConstants.sNowLoadUrl = url;
            HttpRequest.post(url, RequestUtil.getRequestParams(jsonRequest), callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    /**
     * 以json请求体并附带请求头进行请求
     *
     * @param url
     * @param jsonRequest
     * @param headers
     * @param callback
     */
    public static void call(String url, final String jsonRequest, final Map<String, String> headers, final CommonHttpRequestCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + url);
            NetConstants.sNowLoadUrl = url;
            // RequestUtil.getRequestParamsWithBody combines the JSON body and the headers into one
            // RequestParams.
            HttpRequest.post(url, RequestUtil.getRequestParamsWithBody(jsonRequest, headers), callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    /**
     * POST with caller-built RequestParams, passed through unchanged.
     */
    public static void call(String url, final RequestParams params, final CommonHttpRequestCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + url);
            NetConstants.sNowLoadUrl = url;
            HttpRequest.post(url, params, callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    /**
     * GET overload that takes a CommonHttpRequestCallback, unlike callGet.
     */
    public static void call(String url, final CommonHttpRequestCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + url);
            NetConstants.sNowLoadUrl = url;
            HttpRequest.get(url, callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    /**
     * Saves the body of downUrl into file through HttpRequest.download.
     */
    public static void download(String downUrl, File file, FileDownloadCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + downUrl);
            NetConstants.sNowLoadUrl = downUrl;
            HttpRequest.download(downUrl, file, callback);
        } else {
            // FileDownloadCallback's onFailure takes no arguments, so the offline case carries no
            // code or message, only the toast.
            callback.onFailure();
            UiUtils.showToastShort("请打开网络连接！");
        }
    }


    /**
     * Multipart POST whose parts are all built by RequestUtil.getUploadRequestParams from
     * formParams.
     */
    public static void upload(String url, Map<String, String> formParams, final CommonHttpRequestCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + url);
            NetConstants.sNowLoadUrl = url;
            RequestParams requestParams = RequestUtil.getUploadRequestParams(formParams);
            // A null result is reported as a file error with CALL_FAILURE_CODE. Unlike the offline
            // branch, no toast is shown here, and sNowLoadUrl has already been updated.
            if(requestParams == null){
                callback.onFailure(CALL_FAILURE_CODE, "文件异常");
                return;
            }
            HttpRequest.post(url, requestParams, callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    /**
     * Sends the file under the fixed part name "file".
     */
    public static void upload(String url, String filePath, Map<String, String> formParams, final CommonHttpRequestCallback callback) {
        upload(url, "file", filePath, formParams, callback);
    }

    /**
     * 上传单个文件，文件参数名为 fileParamName
     *
     * @param url
     * @param fileParamName
     * @param filePath
     * @param formParams
     * @param callback
     */
    public static void upload(String url, String fileParamName, String filePath, Map<String, String> formParams, final CommonHttpRequestCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + url);
            Log.i(TAG, "upload path:" + filePath);
            // The path is only wrapped in a File; whether it exists is not checked before the
            // request is built.
            File file = new File(filePath);
            RequestParams params = new RequestParams();
            // Text fields are added before the file part. formParams must be non-null, since
            // keySet is called on it directly.
            for (String key : formParams.keySet()) {
                Log.i(TAG, "upload params: key = " + key + ", value =" + formParams.get(key));
                params.addFormDataPart(key, formParams.get(key));
            }
            params.addFormDataPart(fileParamName, file);

            NetConstants.sNowLoadUrl = url;
            HttpRequest.post(url, params, callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    /**
     * 用于多文件上传
     *
     * @param url
     * @param filePaths
     * @param formParams
     * @param callback
     */
    public static void uploadMore(String url, Map<String, String> filePaths, Map<String, String> formParams, final CommonHttpRequestCallback callback) {
        // Each filePaths entry maps a part name to one path. Form fields go in first, then one
        // file part per entry, in the map's iteration order.
        if (ConnectionDetector.isConnectingToInternet()) {
            RequestParams params = new RequestParams();
            for (String key : formParams.keySet()) {
                Log.i(TAG, "upload params: key = " + key + ", value =" + formParams.get(key));
                params.addFormDataPart(key, formParams.get(key));
            }
            Log.i(TAG, "url = " + url);
            for (String key : filePaths.keySet()) {
                Log.i(TAG, "upload path:" + filePaths.get(key));
                params.addFormDataPart(key, new File(filePaths.get(key)));
            }
            NetConstants.sNowLoadUrl = url;
            HttpRequest.post(url, params, callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    /**
     * 多文件上传
     *
     * @param url
     * @param filePathLists
     * @param formParams
     * @param callback
     */
    public static void uploadListMore(String url, Map<String, List<String>> filePathLists, Map<String, String> formParams, final CommonHttpRequestCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            RequestParams params = new RequestParams();
            for (String key : formParams.keySet()) {
                Log.i(TAG, "upload params: key = " + key + ", value =" + formParams.get(key));
                params.addFormDataPart(key, formParams.get(key));
            }
            Log.i(TAG, "url = " + url);
            // Each key maps to a list of paths that are all sent under that same part name. The
            // list stored for a key must be non-null.
            for (String key : filePathLists.keySet()) {
                List<File> files = new ArrayList<>();
                for (String filePath : filePathLists.get(key)) {
                    Log.i(TAG, "upload path:" + filePathLists);
                    files.add(new File(filePath));
                }

                params.addFormDataPart(key, files, null);
            }
            NetConstants.sNowLoadUrl = url;
            HttpRequest.post(url, params, callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    /**
     * 使用https
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void callHttps(String url, final RequestParams params, final CommonHttpRequestCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + url);
            OkHttpClient.Builder sBuilder = OkHttpFinal.getInstance().getOkHttpClientBuilder();
            // 设定https证书
            sBuilder.connectTimeout(15, TimeUnit.SECONDS) //设置超时时间
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier());

            NetConstants.sNowLoadUrl = url;
            HttpRequest.post(url, params, sBuilder, callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }

    /**
     * 使用https 根据证书校验
     *
     * @param certStream
     * @param url
     * @param params
     * @param callback
     */
    public static void callHttps(final InputStream certStream, String url, final RequestParams params, final CommonHttpRequestCallback callback) {
        if (ConnectionDetector.isConnectingToInternet()) {
            Log.i(TAG, "url = " + url);
            OkHttpClient.Builder sBuilder = OkHttpFinal.getInstance().getOkHttpClientBuilder();
            // 设定https证书
            sBuilder.connectTimeout(15, TimeUnit.SECONDS) //设置超时时间
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(certStream))
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier());

            NetConstants.sNowLoadUrl = url;
            HttpRequest.post(url, params, sBuilder, callback);
        } else {
            callback.onFailure(CALL_FAILURE_CODE, "没有网络");
            UiUtils.showToastShort("请打开网络连接！");
        }
    }
}
