/*
 * Drives a form that picks a case and a litigant, takes a reason and attaches required materials,
 * then posts the application. initData creates the UserInfo and fetches basic information for the
 * "cssq" type. Choosing a case returns through onActivityResult, which resets the litigant and
 * refetches parties for that case. buildFieldViews turns each map in fieldList into a
 * MaterialSelectView that shares the picLists map. Uploads run on a separate thread through
 * CsSqUploadTask. submit sends whatever the attachments list holds at that moment, so validate
 * must pass first, as the submit button's listener enforces.
 */
package com.lanbenex.ssfw_business.wysq.cssq.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.res.LayoutIds;
import lib.core.res.ViewIds;
import lib.core.common.net.HttpClient;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_business.wysq.cssq.bean.CsSqRequest;
import com.lanbenex.ssfw_business.wysq.cssq.bean.CsrListRequest;
import com.lanbenex.ssfw_business.wysq.sssq.bean.SqBaseSelectDataRequest;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.ui.MaterialSelectView;
import com.lanbenex.ssfw_commonlib.ui.SingleInputView;
import com.lanbenex.ssfw_commonlib.ui.SingleSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CsSqActivity extends BaseActivity {
    static final String TAG = CsSqActivity.class.getSimpleName();
    SingleSelectView caseSelect;
    SingleSelectView litigantSelect;
    private SingleInputView reasonInput;
    private LinearLayout itemContainer;
    private TextView submitButton;

    private UserInfo userInfo;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which for an activity is the main thread.
     */
    Handler handler = new Handler();
    /**
     * Keyed by material name; each value is the picture list that the matching MaterialSelectView
     * shows and that validate counts.
     */
    Map<String, List<String>> picLists = new HashMap<>();
    /**
     * Each map describes one material field through its "name" and "isMust" keys, where "1" marks
     * it required.
     */
    List<HashMap<String, String>> fieldList = new ArrayList<>();
    ArrayList<CsSqRequest.CssqFjListBean> attachments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_cssq;
    }

    @Override
    protected void initData() {
        // userInfo must be set before loadBasicInfo, which reads the lawyer flag and identity
        // number from it.
        userInfo = new UserInfo(context);
        loadBasicInfo();
    }

    @Override
    protected void initListeners() {
        caseSelect.setOnViewClickListener(new CsSqCaseClickListener(this));

        litigantSelect.setOnViewClickListener(new CsSqLitigantClickListener(this));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    submit();
                }
            }
        });
    }

    public void loadBasicInfo() {

        SqBaseSelectDataRequest requestBean = new SqBaseSelectDataRequest();
        // The originating code depends on whether the user is a lawyer; the same choice is
        // repeated in submit and loadParties.
        requestBean.setOriginating(userInfo.isLawyer() ? "SSFWAPPLS" : "SSFWAPPDSR");
        requestBean.setType("cssq");
        requestBean.setIdentNo(userInfo.getIdentNo());
        loadingDialog.showLoading("获取数据中...");
        HttpClient.post(
                AppConfig.BASE_URL + "/appealApply/v1/getBasicInformation",
                JSON.toJSONString(requestBean),
                new CsSqBasicInfoCallback(this, loadingDialog)
        );
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(ViewIds.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(ViewIds.title)).setText("撤诉申请");
        submitButton = findViewById(ViewIds.btn_tj);
        caseSelect = findViewById(ViewIds.select_ah);
        litigantSelect = findViewById(ViewIds.select_csr);
        reasonInput = findViewById(ViewIds.input_csly);
        itemContainer = findViewById(ViewIds.ll_cl_root);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: case, reason, reason length,
     * litigant, then required materials.
     */
    final boolean validate(){
        if(!caseSelect.isValid()){
            return false;
        }else if(!reasonInput.isValid()){
            return false;
        }else if(reasonInput.getInputText().length()>50){
            ToastUtils.show("请求文字过长");
            return false;
        }
        else if(!litigantSelect.isValid()){
            return false;
        }else {

            // every required material needs an entry in its picture list
            for(HashMap<String, String> fieldItem:fieldList){
                final boolean mustUp = "1".equals(fieldItem.get("isMust"));
                List<String> uploadedList = picLists.get(fieldItem.get("name"));
                // A required field needs at least two entries in its list; a list of size 1 is
                // treated as nothing uploaded.
                if (mustUp && uploadedList.size() <= 1) {
                    ToastUtils.show("请上传"+fieldItem.get("name"));
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * The request combines user code, case code, litigant code and name, reason, the originating
     * code and the attachments list.
     */
    final void submit(){
        CsSqRequest request = new CsSqRequest();
        request.setCssqFjList(attachments);
        request.setYhdm(userInfo.getUserCode());
        request.setAhdm(caseSelect.getSelectCode());
        request.setFqly( userInfo.isLawyer()?"SSFWAPPLS":"SSFWAPPDSR");
        request.setCsrxh(litigantSelect.getSelectCode());
        request.setCsrxm(litigantSelect.getSelectText());
        request.setAhdm(caseSelect.getSelectCode());
        request.setCsqq(reasonInput.getInputText());
        loadingDialog.showLoading("申请中...");
        HttpClient.post(AppConfig.BASE_URL+"/cssq/saveCssqInfo", JSON.toJSONString(request), new CsSqSubmitCallback(this, loadingDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 for request code 101 is handled, and in that case data must carry a
        // serializable "select" case.
        if (resultCode == 100 && requestCode == 101) {
            WdajListResponse.DataBean selectCase = (WdajListResponse.DataBean) data.getSerializableExtra("select");
            caseSelect.setSelectValue(selectCase.getAh(), selectCase.getLsh());
            // The litigant is cleared because parties belong to the previously chosen case;
            // loadParties then fetches them for the new case code.
            litigantSelect.clearSelect();
            loadParties();
        }
    }


    final void buildFieldViews() {
        // Clearing the container first lets this method be called again without duplicating the
        // material views.
        itemContainer.removeAllViews();
        for (HashMap<String, String> item : fieldList) {
            final MaterialSelectView materialSelectView = new MaterialSelectView(this, item.get("name"), picLists, true);
            // Each material view is limited to single selection.
            materialSelectView.setIsCanDuoxuan(false);
            final boolean mustUp = "1".equals(item.get("isMust"));
            if (mustUp) {
                materialSelectView.markRequired();
            }
            // Each view gets its own select callback holding the view and its field map, so a
            // chosen file is tied to the right material.
            materialSelectView.setOnSelectItemCallBack(new CsSqSelectFileCallback(this, materialSelectView, item));

            materialSelectView.setOnDelItemCallBack(new CsSqDeleteFileCallback(this));

            List<String> uploadedList = picLists.get(item.get("name"));
            materialSelectView.setPicList(uploadedList);
            itemContainer.addView(materialSelectView);
        }
    }

    private void loadParties(){
        CsrListRequest listRequest = new CsrListRequest();
        listRequest.setAhdm(caseSelect.getSelectCode());
        listRequest.setIdentNo(userInfo.getIdentNo());
        listRequest.setFqly(userInfo.isLawyer()?"SSFWAPPLS":"SSFWAPPDSR");
        loadingDialog.showLoading("获取数据中...");
        HttpClient.post(AppConfig.BASE_URL+"/cssq/getDsrInfo",
                JSON.toJSONString(listRequest),
                new CsSqPartiesCallback(this, loadingDialog)
        );
    }

    /**
     * The loading dialog is shown before the worker thread starts, so it is already visible while
     * CsSqUploadTask runs off the UI thread.
     */
    final void uploadFile(final MaterialSelectView materialSelectView, final String fileName, final String filePath, final String fieldName) {
        loadingDialog.show();
        loadingDialog.showLoading("上传中...");
        // the upload runs off the UI thread
        Thread thread = new Thread(new CsSqUploadTask(this, fieldName, filePath, materialSelectView, fileName));
        thread.start();
    }
}
