/*
 * Form for applying for post-judgment Q&A on a case. The case comes back from another screen
 * through onActivityResult with request 101 and result 100. It fills selectedCase and the case
 * number shown. checkInput rejects a missing case, empty content, or an empty or wrong captcha.
 * submitApply posts the form map to SubmitCallback with the loading dialog. submitApply reads
 * selectedCase, so a case must have been picked first.
 */
package com.lanbenex.ssfw_business.phdy.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.res.ViewIds;
import lib.core.res.LayoutIds;
import lib.core.common.util.UserInfo;
import lib.common.core.util.ToastUtils;
import lib.core.common.net.HttpClient;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.CaptchaHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 判后答疑申请页
 */
public class PhdySqActivity extends BaseActivity{

    private TextView tvAh;
    private TextView btnTj;
    private EditText contentEdit;
    CaptchaHelper captcha;
    ImageView   yzmImage;
    EditText   yzmEdit;

    private UserInfo userHelper;
    /**
     * Assigned only in onActivityResult. submitApply throws a NullPointerException if this is
     * still null.
     */
    private WdajListResponse.DataBean selectedCase;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_phdysq;
    }

    @Override
    protected void initData() {
        userHelper=new UserInfo(this);
        Handler handler = new Handler();
        // The Handler is created on the main thread, so DelayedInitRunnable runs on that thread
        // 500 ms after initData.
        handler.postDelayed(new DelayedInitRunnable(this), 500L);
    }

    @Override
    protected void initEvent() {
        tvAh.setOnClickListener(new CaseSelectListener(this));
        yzmImage.setOnClickListener(new CaptchaRefreshListener(this));
        btnTj.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void initView() {
        ImageView back = (ImageView) findViewById(ViewIds.back);
        back.setOnClickListener(new SqBackListener(this));
        TextView title = (TextView) findViewById(ViewIds.title);
        title.setText("答疑申请");
        loadingDialog.show("申请中...");

        tvAh = (TextView) findViewById(ViewIds.tv_ah);
        btnTj = (TextView) findViewById(ViewIds.btn_tj);
        contentEdit = (EditText) findViewById(ViewIds.et_dynr);
        yzmImage = (ImageView) findViewById(ViewIds.img_yzm);
        yzmEdit = (EditText) findViewById(ViewIds.et_yzm);
        // The helper draws its code into yzmImage. checkInput compares the user's entry against
        // getCode().
        captcha = new CaptchaHelper(this, yzmImage, 4, 4, 20.0F);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. If they do but data is null, getSerializableExtra throws a
        // NullPointerException.
        if(resultCode==100 && requestCode==101){
            selectedCase = (WdajListResponse.DataBean) data.getSerializableExtra("select");
            tvAh.setText(selectedCase.getAh());
        }
    }

    /**
     * 判断用户填写的申请，不能提交空申请
     */
    final boolean checkInput(){
        // The non-short-circuit | evaluates both checks. Neither has side effects, so the result
        // equals ||. "请选择" is the text shown while no case is picked.
        if(TextUtils.isEmpty(tvAh.getText().toString()) | "请选择".equals(tvAh.getText().toString())){
            ToastUtils.show("请选择案号");
            return false;
        }
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            ToastUtils.show("答疑内容不能为空");
            return false;
        }
        if (TextUtils.isEmpty(yzmEdit.getText().toString())) {
            ToastUtils.show("验证码不能为空");
            return false;
        }
        // The comparison ignores case, so an entry "ab3k" matches a code "AB3K". On a mismatch the
        // entry is cleared and a new code is drawn, so the old code cannot be retried.
        if (!captcha.getCode().equalsIgnoreCase(yzmEdit.getText().toString())) {
            ToastUtils.show("验证码不正确！");
            yzmEdit.setText("");
            captcha.refresh();
            return false;
        }
        return true;
    }

    /**
     * 提交答疑申请
     */
    final void submitApply(){
        // The court code comes from AppConfig and the data source is the fixed string "SSFWAPP".
        // The ID card comes from the stored user info.
        Map<String,String> map =new HashMap<>();
        map.put("lsh",selectedCase.getLsh());
        map.put("fydm",AppConfig.fydm);
        map.put("sjly","SSFWAPP");
        map.put("sfzjhm",userHelper.getIdCard());
        map.put("sqnr",contentEdit.getText().toString());
        // Posted as a form map. SubmitCallback holds this activity and the loading dialog.
        HttpClient.post(AppConfig.apiUrl+ "/phdy/addPhdy",map, new SubmitCallback(this, loadingDialog));
    }
}
