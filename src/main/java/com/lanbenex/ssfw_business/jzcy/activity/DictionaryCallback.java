/*
 * Fills JzcySqActivity.formItems from a code-table answer, and each entry becomes a map with the
 * keys "mc" and "code". A bad code or missing data shows msg and leaves the old items untouched.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;

import java.util.HashMap;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/** The court's content categories (code table DZJFL) into the form's category choices. */
class DictionaryCallback extends HttpClient.Callback {
    private final JzcySqActivity activity;

    DictionaryCallback(JzcySqActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        TsdmResponse response = JSON.parseObject(responseBodyString, TsdmResponse.class);
        if (!"0".equals(response.getCode()) || response.getData() == null) {
            ToastUtils.show(response.getMsg());
            return;
        }
        // Cleared first so that a repeated load replaces the items rather than appending
        // duplicates; this only runs once the answer has passed the check above.
        activity.formItems.clear();
        for (TsdmResponse.DataBean item : response.getData()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mc", item.getMc());
            map.put("code", item.getCode());
            activity.formItems.add(map);
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show("获取申请内容类别失败");
    }
}
