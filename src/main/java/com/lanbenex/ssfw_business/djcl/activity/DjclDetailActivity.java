/*
 * Shows one submitted-material record handed over by the list screen and lets the user download
 * its attachment. initView binds every TextView field. initData then reads the
 * DjclListResponse.DataBean from the "data" intent extra and copies its values into those views,
 * and initListener wires the download button. downloadAttachment builds its request from the
 * stored bean, so it needs initData to have run first, and it passes the response to a
 * FileDownloadCallback that is given this activity.
 */
package com.lanbenex.ssfw_business.djcl.activity;

import android.os.Environment;
import android.widget.TextView;

import lib.core.ui.R;
import lib.core.common.net.HttpClient;
import lib.core.common.util.UserInfo;

import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.djcl.bean.DjclListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DjclDetailActivity extends BaseActivity {

    private TextView cbbmText;
    private TextView cbrText;
    private TextView ahText;
    private TextView dsrText;
    private TextView fydmText;
    private TextView lshText;
    private TextView tjrqText;
    private TextView ztText;
    private TextView jsrText;
    private TextView jsrqText;
    private TextView btText;
    private TextView scrText;
    private TextView tjrText;
    private TextView scrqText;
    private TextView cllbmcText;
    private TextView clpcText;
    private TextView clclyjText;
    private TextView clclqkText;

    private TextView clxzButton;

    String filePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_djcl_detail;
    }

    @Override
    protected void initData() {
        userHelper = new UserInfo(context);
        // Set by DjclListActivity.onItemClick under the same "data" key; every setText below and
        // downloadAttachment dereference it, so the extra must be present.
        bean = (DjclListResponse.DataBean) getIntent().getSerializableExtra("data");
        lshText.setText(bean.getLsh());
        ahText.setText(bean.getAh());
        fydmText.setText(bean.getFydm());
        cbrText.setText(bean.getCbrxm());
        cbbmText.setText(bean.getCbbm());
        dsrText.setText(bean.getDsrmc());
        // Both submitter and uploader show the logged-in user's name from UserInfo rather than a
        // bean field, and the upload date below reuses tjrq.
        tjrText.setText(userHelper.getUserName());
        tjrqText.setText(bean.getTjrq());
        jsrText.setText(bean.getJsr());
        jsrqText.setText(bean.getJsrq());
        ztText.setText(bean.getZt());
        btText.setText(bean.getClmc());
        scrText.setText(userHelper.getUserName());
        scrqText.setText(bean.getTjrq());
        cllbmcText.setText(bean.getCllbmc());
        clpcText.setText(bean.getClpc());
        clclyjText.setText(bean.getClclyj());
        clclqkText.setText(bean.getClclqk());
    }

    @Override
    protected void initListener() {
        clxzButton.setOnClickListener(v -> {
            downloadAttachment();
        });
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });

        ((TextView) findViewById(R.id.title)).setText("材料详情");

        lshText = findViewById(R.id.bh);
        ahText = findViewById(R.id.ah);
        fydmText = findViewById(R.id.fy);
        cbrText = findViewById(R.id.cbr);
        cbbmText = findViewById(R.id.cbbm);
        dsrText = findViewById(R.id.dsrxm);
        tjrText = findViewById(R.id.tjrxm);
        tjrqText = findViewById(R.id.tjrq);
        jsrText = findViewById(R.id.jsr);
        jsrqText = findViewById(R.id.jsrq);
        btText = findViewById(R.id.bt);
        scrText = findViewById(R.id.scr);
        scrqText = findViewById(R.id.scrq);
        cllbmcText = findViewById(R.id.cllbmc);
        clpcText = findViewById(R.id.clpc);
        clclyjText = findViewById(R.id.clclyj);
        clclqkText = findViewById(R.id.clclqk);
        ztText = findViewById(R.id.zt);
        clxzButton = findViewById(R.id.clxz);

    }

    /**
     * Posts the attachment request with the material id and a format taken from the material
     * name's extension; the result is handled by FileDownloadCallback, which is given this
     * activity rather than the path.
     */
    final void downloadAttachment() {
        // Stored on the activity instead of in a local; the path sits in the appfiles folder of
        // external storage and uses clmc as the file name.
        filePath = Environment.getExternalStorageDirectory() + "/" + "appfiles/" + bean.getClmc();
        Map<String, String> params = new HashMap<>();
        params.put("cid", AppConfig.cid);
        params.put("fydm", AppConfig.fydm);
        params.put("clid", bean.getClid());
        // the file format is the extension of the material name
        String[] filePaths = new File(filePath).getName().split("\\.");
        // Example: clmc "notice.v2.pdf" splits into ["notice", "v2", "pdf"], so clgs is "pdf"; a
        // name without a dot is sent whole.
        String fileNameType = filePaths[filePaths.length - 1];
        params.put("clgs", fileNameType);


                        String url = AppConfig.baseUrl + "/ssfw_app/app/wjxz_dz";
                        HttpClient.sendForm(url, params, new FileDownloadCallback(this));
    }
    private UserInfo userHelper;

    private DjclListResponse.DataBean bean;
}
