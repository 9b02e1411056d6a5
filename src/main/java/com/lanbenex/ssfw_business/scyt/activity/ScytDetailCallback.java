/*
 * Turns the details JSON into a two-level list. fastjson parses the body into ScytDetailResponse,
 * each page from getZxccjdMxs becomes a group headed by getZlbbt, and its answers become the child
 * rows. The new adapter replaces any earlier one on expandListView, and every group is expanded.
 * Rejected or empty responses go through onFailed, which toasts the server's msg or a default.
 */
package com.lanbenex.ssfw_business.scyt.activity;

import android.app.Dialog;
import android.widget.SimpleExpandableListAdapter;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.scyt.bean.ScytDetailResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

/**
 * An application's details: each page of the survey with its questions and the answers given,
 * all open.
 */
class ScytDetailCallback extends HttpClient.Callback {
    private final ScytDetailActivity activity;

    ScytDetailCallback(ScytDetailActivity activity, Dialog dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBodyString) {
        ScytDetailResponse response = JSON.parseObject(responseBodyString, ScytDetailResponse.class);
        // The response must succeed, carry data and report hasData. Otherwise the server's msg
        // goes to onFailed, or null, which selects the default text.
        if (response == null || !response.isSuccess() || response.getData() == null || !response.getData().hasData()) {
            onFailed(response == null ? null : response.getMsg());
            return;
        }
        // groups and children are filled in step: children.get(i) holds the rows of groups.get(i),
        // as SimpleExpandableListAdapter expects.
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (ScytDetailResponse.Question page : response.getData().getZxccjdMxs()) {
            groups.add(Collections.singletonMap("text", page.getZlbbt()));
            List<Map<String, String>> rows = new ArrayList<>();
            // A page with no answer list still adds an empty row list below, which keeps both
            // lists the same length. For example, pages with 3 answers and with a null list give
            // groups of size 2 and children holding 3 rows and 0 rows.
            if (page.getWdlist() != null) {
                for (ScytDetailResponse.Answer answer : page.getWdlist()) {
                    rows.add(Collections.singletonMap("text", answer.getWtnr() + "：" + answer.getHdnr()));
                }
            }
            children.add(rows);
        }
        // Group and child rows share one key and one TextView id, since both kinds of map hold
        // their text under "text".
        String[] from = {"text"};
        int[] to = {android.R.id.text1};
        activity.expandListView.setAdapter(new SimpleExpandableListAdapter(activity, groups,
                android.R.layout.simple_expandable_list_item_1, from, to, children,
                android.R.layout.simple_list_item_1, from, to));
        // Expanding needs the adapter, so this loop comes after setAdapter.
        for (int i = 0; i < groups.size(); i++) {
            activity.expandListView.expandGroup(i);
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(msg == null ? "获取详情失败" : msg);
    }
}
