/*
 * Builds okhttpfinal RequestParams in three shapes: a JSON body from a string, a JSON body with
 * extra headers, or a multipart form that carries one file. The map overload serializes with
 * fastjson and passes the text to the string overload, so both JSON paths encode the same way. The
 * upload builder returns null when its input is unusable, so callers must check for null.
 */
package com.lanbenex.ssfw_commonlib.util;

import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestUtil {
    private static final String TAG = RequestUtil.class.getSimpleName();
    private static final int BYTE_SIZE = 1024;
    /**
     * Form key whose value is read as a local file path and sent as a file part; every other key
     * is sent as plain text.
     */
    public static final String FILE_KEY = "wjnr";

    public static RequestParams getRequestParams(String params){
        Log.i(TAG, "params = " + params);
        RequestParams requestParams = new RequestParams();
        try {
            // The body is the UTF-8 bytes tagged application/json; only the encoding exception is
            // caught, so a null params string throws NullPointerException.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.getBytes("UTF-8"));
            requestParams.setCustomRequestBody(requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return requestParams;
    }

    public static RequestParams getRequestParamsWithBody(String params, Map<String,String> head){
        Log.i(TAG, "params = " + params);
        RequestParams requestParams = new RequestParams();

        // Each entry becomes one header, added before the body is attached; a null or empty map
        // sends only the body.
        if(head != null && head.size() > 0){
            Iterator it = head.entrySet().iterator();

            while(it.hasNext()){
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                String val = (String) entry.getValue();

                requestParams.addHeader(key,val);

            }
        }

        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.getBytes("UTF-8"));
            requestParams.setCustomRequestBody(requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return requestParams;
    }

    public static RequestParams getRequestParams(Map<String, Object> params) {
        // Example: a map {a=1} becomes the text {"a":1}, which is sent as the JSON body.
        JSONObject jsRequestParams = new JSONObject(params);
        String pramString = jsRequestParams.toJSONString();
        return getRequestParams(pramString);
    }

    public static RequestParams getUploadRequestParams(Map<String, String> params) {
        RequestParams requestParams = new RequestParams();
        // Without a non-empty value under FILE_KEY no params are built.
        if (params == null || TextUtils.isEmpty(params.get(FILE_KEY))) return null;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (FILE_KEY.equals(entry.getKey())) {
                File file = new File(entry.getValue());
                requestParams.addFormDataPart(entry.getKey(), file);
                // The limit is 1024 * 1024 * 3 = 3,145,728 bytes; a larger file makes the call
                // return null and drops the parts already added, while a missing file has length 0
                // and passes.
                if (file.length() > BYTE_SIZE * BYTE_SIZE * 3) {
                    Log.e(TAG, "文件大小超过3M");
                    return null;
                }
            } else {
                requestParams.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return requestParams;
    }
}
