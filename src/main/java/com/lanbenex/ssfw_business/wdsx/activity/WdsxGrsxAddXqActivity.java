/*
 * A form for adding or editing a personal matter for one date. The Intent gives the type (1 add, 2
 * edit, default 1), an optional Item to edit, and the date as yyyy-MM-dd. initData fills the form
 * from that Item. submit checks the time text and the content, then posts either a WdsxAddRequest
 * or a WdsxEditRequest as JSON to its own endpoint, with a matching callback. The chosen time is
 * held only as the text of timeView, which the time picker and the all-day checkbox listeners
 * change.
 */
package com.lanbenex.ssfw_business.wdsx.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import lib.core.res.ColorRes;
import lib.core.res.LayoutIds;
import app.shared.module.StringIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpCallback;
import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdsx.bean.BaseWdsxResponse;
import com.lanbenex.ssfw_business.wdsx.bean.WdsxAddRequest;
import com.lanbenex.ssfw_business.wdsx.bean.WdsxEditRequest;
import com.lanbenex.ssfw_business.wdsx.bean.WdsxListBean;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.dialog.PickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 添加 / 编辑个人事项
 */
public class WdsxGrsxAddXqActivity extends BaseActivity implements View.OnClickListener {

    private EditText contentEdit;
    private CheckBox allDayCheck;
    TextView timeView;
    private TextView dateView;
    private UserInfo userInfo;
    private String selectedDate;
    private WdsxListBean.Item editItem;
    /**
     * 1 means add and 2 means edit; any other value leaves the title unset and makes submit return
     * without sending.
     */
    private int requestType;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_wdsx_calendar_add;
    }

    @Override
    protected void initView() {
        // 读取 Intent 参数
        if (getIntent() != null) {
            // Defaults to 1 (add) when the extra is missing.
            requestType = getIntent().getIntExtra("type", 1);
            // May be null, as when the calendar screen opens the add form; type 2 reads its uuid
            // in submit.
            editItem = (WdsxListBean.Item) getIntent().getSerializableExtra("data");
            selectedDate = getIntent().getStringExtra("date");
        }
        // initTitle depends on requestType, so the extras must be read first.
        initTitle();
        contentEdit = (EditText) findViewById(ViewIds.nrEt);
        allDayCheck = (CheckBox) findViewById(ViewIds.allDayCheckbox);
        timeView = (TextView) findViewById(ViewIds.timeTv);
        dateView = (TextView) findViewById(ViewIds.dateTv);
    }

    @Override
    protected void initData() {
        if (editItem != null) {
            contentEdit.setText(editItem.getSqnr());
            contentEdit.setSelection(contentEdit.getText().length());
            // An empty kssj means an all-day matter.
            if (TextUtils.isEmpty(editItem.getKssj())) {
                allDayCheck.setChecked(true);
                timeView.setText(StringIds.calendar_all_day);
            } else {
                allDayCheck.setChecked(false);
                timeView.setText(editItem.getKssj());
            }
        }
        // The date is shown in the calendar_add_date_format pattern; on a parse failure dateView
        // keeps its layout text.
        if (!TextUtils.isEmpty(selectedDate)) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).parse(selectedDate);
                dateView.setText(new SimpleDateFormat(getString(StringIds.calendar_add_date_format), Locale.CHINESE).format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // userInfo is created here and read by submit for the submitter's ID, name and ID number.
        userInfo = new UserInfo(this);
    }

    @Override
    protected void initListener() {
        findViewById(ViewIds.back).setOnClickListener(this);
        findViewById(ViewIds.timeLayout).setOnClickListener(this);
        allDayCheck.setOnCheckedChangeListener(new AllDayCheckListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 返回
        if (id == ViewIds.back) {
            finish();
        }

        // 右上角完成
        else if (id == ViewIds.funTv) {
            submit();
        }
        // 选择时间
        else if (id == ViewIds.timeLayout) {
            // The picker's listener writes the chosen time into timeView.
            PickerDialog.showTimePicker(this, new TimePickListener(this));
        }
    }

    /**
     * 提交事项到服务器
     */
    private void submit() {
        // 提示：请选择时间
        if (getString(StringIds.please_select).equals(timeView.getText().toString())) {
            ToastUtils.show(getString(StringIds.please_select_time));
            return;
        }
        // 提示：请输入事项内容
        else if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            ToastUtils.show(getString(StringIds.input_content));
            return;
        }
        String url;
        String json;
        HttpCallback<BaseWdsxResponse> callback;
        if (requestType == 1) {
            WdsxAddRequest requestParams = new WdsxAddRequest();
            requestParams.setCid(AppConfig.cid);
            requestParams.setFydm(AppConfig.fydm);
            requestParams.setDjr(userInfo.getUserId());
            requestParams.setDjrxm(userInfo.getUserName());
            requestParams.setSfzh(userInfo.getIdNumber());
            requestParams.setSxrq(selectedDate);
            // 全天事项时 事项时间传空
            if (getString(StringIds.calendar_all_day).equals(timeView.getText().toString())) {
                requestParams.setSxsj("");
            } else {
                requestParams.setSxsj(timeView.getText().toString());
            }
            requestParams.setSxnr(contentEdit.getText().toString());
            // Add requests go to grbwxz.
            url = AppConfig.serverUrl + "/ssfw_app/grbwxz";
            json = JSON.toJSONString(requestParams);
            callback = new AddRequestCallback(this, loadingDialog);
        } else if (requestType == 2) {
            WdsxEditRequest requestParams = new WdsxEditRequest();
            requestParams.setCid(AppConfig.cid);
            requestParams.setFydm(AppConfig.fydm);
            // Edit mode needs editItem; its uuid identifies the matter to update.
            requestParams.setUuid(editItem.getUuid());
            requestParams.setDjr(userInfo.getUserId());
            requestParams.setDjrxm(userInfo.getUserName());
            requestParams.setSfzh(userInfo.getIdNumber());
            requestParams.setSxrq(selectedDate);
            // 全天事项时 事项时间传空
            if (getString(StringIds.calendar_all_day).equals(timeView.getText().toString())) {
                requestParams.setSxsj("");
            } else {
                requestParams.setSxsj(timeView.getText().toString());
            }
            requestParams.setSxnr(contentEdit.getText().toString());
            // Edit requests go to grbwbj; the other fields are filled as in the add branch.
            url = AppConfig.serverUrl + "/ssfw_app/grbwbj";
            json = JSON.toJSONString(requestParams);
            callback = new EditRequestCallback(this, loadingDialog);
        } else {
            return;
        }
        // Both modes post the serialized JSON body with the callback chosen above.
        HttpClient.requestJson(url, json, callback);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        TextView titleView = (TextView) findViewById(ViewIds.title);
        // Only types 1 and 2 set a title.
        if (requestType == 1) {
            titleView.setText(StringIds.sx_add_title);
        } else if (requestType == 2) {
            titleView.setText(StringIds.sx_edit_title);
        }
        // The title bar's right text becomes the finish button, and its clicks reach onClick,
        // which calls submit.
        TextView funView = (TextView) findViewById(ViewIds.funTv);
        funView.setVisibility(View.VISIBLE);
        funView.setTextColor(getResources().getColor(ColorRes.finish_text_color));
        funView.setText(StringIds.finish);
        funView.setOnClickListener(this);
    }

}
