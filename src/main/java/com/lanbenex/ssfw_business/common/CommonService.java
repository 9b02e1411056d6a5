/*
 * Turns a String map into form name/value pairs and passes them with the URL to
 * CustomerHttpClient.post, returning its response string unchanged.
 */
package com.lanbenex.ssfw_business.common;

import com.lanbenex.ssfw_commonlib.net.CustomerHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 公用的接口请求
 */

public class CommonService {

    /**
     * @param url    请求地址
     * @param params 请求参数
     * @return 返回
     */
    public static String postRequest(String url, Map<String, String> params) throws RuntimeException {
        String response = null;
        //将请求数据封装到List<NameValuePair>中
        List<NameValuePair> pairList = new ArrayList<NameValuePair>();
        // A null map sends the request with no parameters instead of failing here. The pair order
        // follows the map's own key order.
        if (params != null) {
            for (String key : params.keySet()) {
                pairList.add(new BasicNameValuePair(key, params.get(key)));
            }
        }
        response = CustomerHttpClient.post(url, pairList);
        return response;
    }
}
