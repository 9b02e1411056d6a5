/*
 * Opens a tapped message row in CommonWebViewActivity. The row is looked up in the activity's
 * items list, and its url and a fixed title are passed on.
 */
package com.lanbenex.susong.root.newmain.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lanbenex.ssfw_commonlib.activity.CommonWebViewActivity;
import com.lanbenex.ssfw_commonlib.util.UiUtils;

/** A tapped row opens its page. */
class XxItemClickListener implements AdapterView.OnItemClickListener {

    private final GuangchangXxListActivity activity;

    XxItemClickListener(GuangchangXxListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list's header row, if any, comes first
        int index = position - ((android.widget.ListView) parent).getHeaderViewsCount();
        // With one header, tapping the header gives position 0 and index -1. A position past the
        // end of items is also ignored.
        if (index < 0 || index >= activity.items.size()) {
            return;
        }
        String url = activity.items.get(index).getUrl();
        // A null or empty url shows a toast, and no page is opened.
        if (TextUtils.isEmpty(url)) {
            UiUtils.showToastShort("获取内容失败");
            return;
        }
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "消息");
        activity.startActivity(intent);
    }
}
