/*
 * Form for filing a case-file review application. initData shows the user's name and requests the
 * dictionary with kind DZJFL. Tapping the case number opens WdajListActivity for a result. A
 * returned case stores its lsh in tv_ah's tag and triggers loadCaseInfo, after which showParties
 * turns the parties into picker items for SelectDialog. Chosen party and category codes are held
 * in view tags. submitApplication reads them with wdaj and userInfo, builds a JzcySqRequest and
 * posts it as JSON to wsyjsq. A case must therefore be picked before any party can be chosen.
 */
package com.lanbenex.ssfw_business.jzcy.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lib.core.common.net.HttpClient;
import base.core.util.common.EncodeUtil;
import lib.common.core.util.ToastUtils;
import lib.core.common.util.UserInfo;
import lib.shared.res.R;

import com.alibaba.fastjson.JSON;
import com.lanbenex.ssfw_business.common.AppConfig;
import com.lanbenex.ssfw_business.jzcy.bean.JzcySqRequest;
import com.lanbenex.ssfw_business.wdaj.activity.WdajListActivity;
import com.lanbenex.ssfw_business.wdaj.bean.WdajDetailsResponse;
import com.lanbenex.ssfw_business.wdaj.bean.WdajListResponse;
import com.lanbenex.ssfw_commonlib.activity.BaseActivity;
import com.lanbenex.ssfw_commonlib.bean.TsdmResponse;
import com.lanbenex.ssfw_commonlib.ui.LoadingDialog;
import com.lanbenex.ssfw_commonlib.ui.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JzcySqActivity extends BaseActivity{

    /**
     * Created in initData; at submit time it supplies the applicant code, the applicant name and
     * the lawyer flag.
     */
    private UserInfo userInfo;

    //申请人
    private TextView tv_sqr;

    //当事人
    TextView tv_dsr;

    //案号拾取的案件信息
    private WdajListResponse.DataBean wdaj;

    //案号
    TextView tv_ah;

    //申请内容类别
    TextView tv_fl;

    //申请内容
    private EditText et_sqnr;

    //提交
    private TextView btn_tj;

    //当事人列表接口请求来的数据
    List<TsdmResponse.DataBean> dsrList = new ArrayList<>();

    LoadingDialog progressDialog;

    /**
     * Party picker; a new instance is built on each tap so it shows the current dsrList.
     */
    SelectDialog selectDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jzcysq;
    }

    @Override
    protected void setListeners() {

        //选择当事人
        tv_dsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dsrList stays empty until a case has been picked and showParties has filled it,
                // so tapping before choosing a case only shows a toast.
                if(dsrList != null && dsrList.size() > 0) {
                    //拉起对话框
                    selectDialog = new SelectDialog(JzcySqActivity.this,dsrList);
                    selectDialog.show();
                    selectDialog.setCallback(new SelectDialog.Callback() {
                        @Override
                        public void dismiss(TsdmResponse.DataBean item) {
                            selectDialog.dismiss();
                            tv_dsr.setText(item.getMc());
                            // The party's code goes into the view tag, and submitApplication sends
                            // it as dsrxh.
                            tv_dsr.setTag(item.getCode());
                            selectDialog.dismiss();
                        }
                    });
                }else{
                    ToastUtils.show( "当事人数据为空");
                }

            }
        });

        //案号选择点击事件
        tv_ah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JzcySqActivity.this,WdajListActivity.class);
                // The flag opens the case list in selection mode; the chosen case comes back
                // through onActivityResult under request code 101.
                intent.putExtra("isJzcySelect",true);
                startActivityForResult(intent,101);
            }
        });

        tv_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectDialog dialog = new SelectDialog(JzcySqActivity.this,formItems);
                dialog.show();
                dialog.setCallback(new SelectDialog.Callback() {
                    @Override
                    public void dismiss(TsdmResponse.DataBean item) {
                        tv_fl.setText(item.getMc());
                        // The category code is kept in the tag; submitApplication sends it as fl.
                        tv_fl.setTag(item.getCode());
                        dialog.dismiss();
                    }
                });
            }
        });

        btn_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission only happens once every field passes validation.
                if(validateForm()){
                    submitApplication();
                }

            }
        });


    }

    @Override
    protected void initView() {
        ImageView iv_back = findViewById(R.id.back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();

            }
        });

        TextView tv_title = findViewById(R.id.title);
        tv_title.setText("卷宗查阅申请");

        tv_sqr = findViewById(R.id.et_sqr);
        tv_dsr = findViewById(R.id.tv_dsr);
        tv_ah = findViewById(R.id.tv_ah);
        tv_fl = findViewById(R.id.tv_fl);
        btn_tj = findViewById(R.id.btn_tj);
        et_sqnr = findViewById(R.id.et_sqnr);

    }

    @Override
    protected void initData() {
        userInfo = new UserInfo(JzcySqActivity.this);
        // userInfo must exist before submitApplication, which reads it without a check.
        tv_sqr.setText(userInfo.getUserName());
        loadDictionary();
    }

    /**
     * Options for the content category picker, passed straight to SelectDialog.
     */
    List<HashMap<String,String>>  formItems = new ArrayList<>();

    private void loadDictionary(){
        Map<String,String> map = new HashMap<>();
        map.put("cid", AppConfig.cid);
        map.put("fydm", AppConfig.fydm);
        map.put("kind","DZJFL");
        loadingDialog.show("加载中...");
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/tsdm",map,new DictionaryCallback(JzcySqActivity.this,loadingDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 100 for request 101 is handled; any other result, such as backing out
        // of the list, leaves the form unchanged.
        if(resultCode == 100 && requestCode == 101){
           wdaj = (WdajListResponse.DataBean) intent.getSerializableExtra("select");
           tv_ah.setText(wdaj.getAh());
           // lsh goes into the tag for loadCaseInfo, and wdaj is kept for submitApplication.
           tv_ah.setTag(wdaj.getLsh());
           //重新查询当事人
           tv_dsr.setText("请选择");
           loadCaseInfo();

        }
    }

    /**
     * 查询当事人
     */
    private void loadCaseInfo(){
        Map<String,String> map = new HashMap<>();
        map.put("cid", AppConfig.cid);
        map.put("fydm", AppConfig.fydm);
        map.put("type","3");
        // tv_ah's tag is only set in onActivityResult, so this request needs a case to have been
        // picked first.
        map.put("lsh",tv_ah.getTag().toString());
        HttpClient.request(AppConfig.baseUrl + "/ssfw_app/app/wajajxx",map,new CaseDetailCallback(JzcySqActivity.this,loadingDialog));
    }

    /**
     * 显示当事人列表
     */
    final void showParties(WdajDetailsResponse json){
        // Clearing first drops the parties of any previously chosen case. Each party becomes a
        // picker item with dsrxh as its code and xinm as its label.
        dsrList.clear();
        List<WdajDetailsResponse.DataBean.DsrBean> ds = json.getData().getDsr();
        if(ds != null && ds.size() >0){
            for (WdajDetailsResponse.DataBean.DsrBean dsr : ds){
                TsdmResponse.DataBean data = new TsdmResponse.DataBean();
                data.setCode(dsr.getDsrxh());
                data.setMc(dsr.getXinm());
                dsrList.add(data);
            }

        }else{
            ToastUtils.show( "当事人数据为空");
        }
    }


    /**
     * 数据校验
     */
    final boolean validateForm(){
        // Checks run in form order and stop at the first failure, so only one toast shows. 请选择
        // counts as empty, while the content is only checked for emptiness, so whitespace-only
        // content passes.
        if(TextUtils.isEmpty(tv_ah.getText().toString()) || "请选择".equals(tv_ah.getText().toString())){
            ToastUtils.show( "请选择案号");
            return false;
        } else if(TextUtils.isEmpty(tv_dsr.getText().toString()) || "请选择".equals(tv_dsr.getText().toString())){
            ToastUtils.show( "请选择当事人");
            return false;
        } else if (TextUtils.isEmpty(tv_fl.getText().toString()) || "请选择".equals(tv_fl.getText().toString())) {
            ToastUtils.show( "请选择申请内容类别");
            return false;
        } else if (TextUtils.isEmpty(et_sqnr.getText().toString())) {
            ToastUtils.show( "申请内容不能为空");
            return false;
        }
        return true;
    }

    /**
     * 提交申请
     */
    final void submitApplication(){
        JzcySqRequest jzcySqRequest = new JzcySqRequest();
        jzcySqRequest.setCid(AppConfig.cid);
        jzcySqRequest.setFydm(AppConfig.fydm);
        jzcySqRequest.setSjly("SSFWAPP");
        JzcySqRequest.SqxxBean sqxxInfo = new JzcySqRequest.SqxxBean();
        // Applicant type is "1" by default and "2" when the user is a lawyer.
        String type = "1";
        if(userInfo.isLawyer()){
            type = "2";
        }
        sqxxInfo.setType(type);
        // wdaj comes from the case pick and the party code from tv_dsr's tag; validateForm has
        // already rejected placeholder text in both fields.
        sqxxInfo.setLsh(wdaj.getLsh());
        sqxxInfo.setDsrxh(tv_dsr.getTag().toString());
        sqxxInfo.setSqr(userInfo.getUserCode());
        sqxxInfo.setSqrmc(userInfo.getUserName());
        sqxxInfo.setFl((String) tv_fl.getTag());//申请内容分类
        // Only the content text goes through EncodeUtil.encode before sending.
        sqxxInfo.setSqnr(EncodeUtil.encode(et_sqnr.getText().toString()));
        jzcySqRequest.setSqxx(sqxxInfo);

        // An empty attachment list is sent rather than none.
        List<JzcySqRequest.ClxxBean> clxx =  new ArrayList<>();
        jzcySqRequest.setClxx(clxx);


        loadingDialog.show("提交中...");
        // Unlike the form-style requests above, this posts the whole request serialized by
        // fastjson as a JSON string.
        HttpClient.requestJson(AppConfig.baseUrl + "/ssfw_app/app/wsyjsq", JSON.toJSONString(jzcySqRequest),new SubmitCallback(JzcySqActivity.this,loadingDialog));
    }
}
