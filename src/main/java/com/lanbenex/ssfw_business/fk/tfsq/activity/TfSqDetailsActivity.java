/*
 * Shows one refund application: it binds the back button, title and seven input views, then
 * requests the application's details. The row chosen on the list screen arrives as the
 * Serializable extra "data". Its fydm, ahdm and sqid, together with the user's id card value, form
 * the request map. The JSON text of that map is stored through FkUtil before the post, and
 * DetailsLoadCallback receives both this activity and the loading dialog.
 */
package com.lanbenex.ssfw_business.fk.tfsq.activity;

import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import com.lanbenex.ssfw_business.fk.FkUtil;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSONObject;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.fk.tfsq.bean.TfSqListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;

import java.util.HashMap;
import java.util.Map;

public class TfSqDetailsActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_tfsq_details;
    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(ViewIds.back);
        back.setOnClickListener(new DetailsBackListener(this));

        TextView title = (TextView) findViewById(ViewIds.title);
        title.setText("退费详情");

        // These views are package-private fields, so other classes in this package can set their
        // contents once the reply arrives. They are bound here, so any filling must happen after
        // initView.
        ahInput = (SingleInputView) findViewById(ViewIds.input_ah);
        jnjeInput = (SingleInputView) findViewById(ViewIds.input_jnje);
        cpfdjeInput = (SingleInputView) findViewById(ViewIds.input_cpfdje);
        tfjeInput = (SingleInputView) findViewById(ViewIds.input_tfje);
        lkdsrInput = (SingleInputView) findViewById(ViewIds.input_lkdsr);
        tfztInput = (SingleInputView) findViewById(ViewIds.input_tfzt);
        lxdhInput = (SingleInputView) findViewById(ViewIds.input_lxdh);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The cast assumes the starter put a TfSqListResponse.DsrtfsqlistBean under "data", as
        // TfSqListActivity.onItemClick does. If the extra is absent, data is null and the first
        // getter call throws a NullPointerException.
        TfSqListResponse.DsrtfsqlistBean data = (TfSqListResponse.DsrtfsqlistBean) getIntent().getSerializableExtra("data");
        UserInfo userInfo = new UserInfo(context);
        Map<String, Object> params = new HashMap<>();
        params.put("sfzhm", userInfo.getIdCard());
        params.put("fydm", data.getFydm());
        params.put("ahdm", data.getAhdm());
        params.put("sqid", data.getSqid());
        // The header value is the JSON of the same map that is posted, so it is set only after
        // every param is in place and before the post. A param added after this point would be
        // sent without appearing in the header.
        FkUtil.setHeaderData(new JSONObject(params).toJSONString());

        HttpClient.post(AppConfig.BASE_URL + "/api/v1/dsrsq/dsrtf/getdssrtfsq.do", params, new DetailsLoadCallback(this, loadingDialog));
    }

    SingleInputView ahInput;
    SingleInputView jnjeInput;
    SingleInputView cpfdjeInput;
    SingleInputView tfjeInput;
    SingleInputView lkdsrInput;
    SingleInputView tfztInput;
    SingleInputView lxdhInput;
}
